/*
 * Binds a drawer user row to a DrawerUserItemVM. The row has a name TextView, two
 * RoundedImageViews whose visibility flips on the vm's added state, an avatar image loaded through
 * ViewAdapter.glideForAvatar, and a clickable LinearLayout. Changes to added, avatar and name each
 * set their own dirty bit through onFieldChange, while setVm sets the vm bit that covers all of
 * them. executeBindings reads only the properties whose mask hits the current bits and writes only
 * the matching views.
 */
package chat.friendsapp.qtalk.databinding;

import chat.friendsapp.qtalk.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDrawerUserBindingImpl extends ItemDrawerUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mVmShowDetailAndroidViewViewOnClickListener;

    public ItemDrawerUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the count of tagged views. Indices 0 to 4 in the array line up with mboundView0 to
        // mboundView4 assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDrawerUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and every mask in executeBindings (0x11, 0x13, 0x15,
                // 0x19) contains it. The pass after construction or invalidateAll therefore sets
                // visibility, avatar, name and listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the vm variable id, the same id the other item bindings use for their vm.
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.item.DrawerUserItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable chat.friendsapp.qtalk.vms.item.DrawerUserItemVM Vm) {
        // Slot 0 is the only observed field (the 1 passed to super). Registering the new vm there
        // makes its later added, avatar and name notices arrive in onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.item.DrawerUserItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.item.DrawerUserItemVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            // An all-properties notice is treated like a new vm: 0x1 lies in every mask, so all
            // views are rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.added) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.avatar) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set by a change during this pass survive
            // for the next one.
            mDirtyFlags = 0;
        }
        int vmAddedViewGONEViewVISIBLE = 0;
        boolean vmAdded = false;
        int vmAddedViewVISIBLEViewGONE = 0;
        java.lang.String vmAvatar = null;
        java.lang.String vmName = null;
        chat.friendsapp.qtalk.vms.item.DrawerUserItemVM vm = mVm;
        android.view.View.OnClickListener vmShowDetailAndroidViewViewOnClickListenerOnClickEvent = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 means vm, added or catch-all. Example: added turns true, so the bits are 0x2.
            // 0x2 & 0x13 is nonzero, so mboundView2 becomes GONE and mboundView3 VISIBLE. 0x2
            // misses 0x15, 0x19 and 0x11, so avatar, name and listener are untouched.
            if ((dirtyFlags & 0x13L) != 0) {

                    // With a null vm, vmAdded stays false, so mboundView2 is shown and mboundView3
                    // is hidden.
                    if (vm != null) {
                        // read vm.added
                        vmAdded = vm.isAdded();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(vmAdded) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read vm.added ? View.GONE : View.VISIBLE
                    vmAddedViewGONEViewVISIBLE = ((vmAdded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.added ? View.VISIBLE : View.GONE
                    vmAddedViewVISIBLEViewGONE = ((vmAdded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // The avatar is read only for the vm, avatar or catch-all bits. A null vm passes a null
        // avatar on to glideForAvatar.
        if ((dirtyFlags & 0x15L) != 0) {



                if (vm != null) {
                    // read vm.avatar
                    vmAvatar = vm.getAvatar();
                }
        }
        // Same pattern for the name under mask 0x19. A null vm leaves the TextView with null text.
        if ((dirtyFlags & 0x19L) != 0) {



                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
        }
        // The listener depends only on which vm is bound, so mask 0x11 has no property bit and
        // property changes do not rebuild it.
        if ((dirtyFlags & 0x11L) != 0) {

                if (vm != null) {
                    // read vm::showDetail
                    vmShowDetailAndroidViewViewOnClickListenerOnClickEvent = (((mVmShowDetailAndroidViewViewOnClickListener == null) ? (mVmShowDetailAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowDetailAndroidViewViewOnClickListener).setValue(vm));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView1.setOnClickListener(vmShowDetailAndroidViewViewOnClickListenerOnClickEvent);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The two images get opposite values, so one is VISIBLE and the other GONE after this
            // step.
            this.mboundView2.setVisibility(vmAddedViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(vmAddedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The avatar loads into mboundView2, the image that is visible when added is false.
            chat.friendsapp.qtalk.adapter.ViewAdapter.glideForAvatar(this.mboundView2, vmAvatar);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.item.DrawerUserItemVM value;
        /**
         * Returns null for a null vm, so the LinearLayout gets no listener instead of one whose
         * onClick would call through null.
         */
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.item.DrawerUserItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showDetail(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.added
        flag 2 (0x4L): vm.avatar
        flag 3 (0x8L): vm.name
        flag 4 (0x10L): null
    flag mapping end*/
}
