/*
 * Binds a MainActivityVM to the main layout, where the only data-driven attribute is the
 * visibility of the loading overlay. setVm and property notifications from the registered vm set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the mask under the
 * lock, then reads isLoading: true shows the overlay, false hides it. The remaining views are only
 * located through sViewsWithIds and handed to the base class.
 */
package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 and 1 (root and mainLoading)
        // are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainViewPager, 2);
        sViewsWithIds.put(R.id.mainTabParent, 3);
        sViewsWithIds.put(R.id.mainTab, 4);
        sViewsWithIds.put(R.id.fixedTab, 5);
        sViewsWithIds.put(R.id.mainWallet, 6);
        sViewsWithIds.put(R.id.mainShop, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root, mainLoading and the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the vm slot; arguments follow the base constructor's order, not
        // the slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mainLoading.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit, inside the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.MainActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.MainActivityVM Vm) {
        // Registers the vm as local field 0 so its notifications reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 satisfies the 0x7 mask, so a new vm re-reads isLoading.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the vm, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.MainActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for _all and loading; other property ids leave the mask unchanged.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.MainActivityVM Vm, int fieldId) {
        // 0: all fields
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 21: loading
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so changes made during this pass trigger another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIsLoadingMainLoadingAndroidViewViewVISIBLEViewGONE = 0;
        boolean vmIsLoading = false;
        chat.friendsapp.qtalk.vms.MainActivityVM vm = mVm;

        // 0x7 is vm, loading and rebind-all. Example: a loading notification sets 0x2; 0x2 & 0x7
        // is nonzero, and isLoading true yields VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read vm.isLoading
                    vmIsLoading = ((vm != null) ? vm.isLoading() : false);
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmIsLoading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read vm.isLoading ? View.VISIBLE : View.GONE
                    vmIsLoadingMainLoadingAndroidViewViewVISIBLEViewGONE = ((vmIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Same mask as the read, so the overlay is touched only when its value was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mainLoading.setVisibility(vmIsLoadingMainLoadingAndroidViewViewVISIBLEViewGONE);
        }
    }
    // 0x1 vm, 0x2 loading, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
