/*
 * Keeps a drawer title row (a LinearLayout root, a RelativeLayout and a TextView) in step with a
 * DrawerTitleItemVM. setVm and the vm's change notices, which arrive through onFieldChange, only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, then writes the title text and a click listener to the views. Clicks on
 * the RelativeLayout go through one reused OnClickListenerImpl to the vm's showDetail. The
 * constructor ends with invalidateAll, so the first pass writes every view.
 */
package chat.friendsapp.qtalk.databinding;

import chat.friendsapp.qtalk.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDrawerTitleBindingImpl extends ItemDrawerTitleBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mVmShowDetailAndroidViewViewOnClickListener;

    public ItemDrawerTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views of the layout into the array that the private
        // constructor reads by index; there are no includes and no id-only views, so both static
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDrawerTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 holds the vm, matching
        // updateRegistration(0, ...) in setVm and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit in the flag mapping. It lies inside both the 0x5 and
                // 0x7 masks in executeBindings, so a full pass rewrites both the listener and the
                // text.
                mDirtyFlags = 0x4L;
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
        // BR.vm is the id of the vm variable. Any other id returns false, so the caller knows it was
        // not accepted here.
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.item.DrawerTitleItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable chat.friendsapp.qtalk.vms.item.DrawerTitleItemVM Vm) {
        // Moves the observer at slot 0 from the previous vm to this one, so title changes on the
        // new vm reach onFieldChange.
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
                return onChangeVm((chat.friendsapp.qtalk.vms.item.DrawerTitleItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.item.DrawerTitleItemVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            // Only the text depends on title. 0x2 falls inside the 0x7 mask but not inside 0x5, so
            // a title change resets the TextView and leaves the click listener as it is.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        chat.friendsapp.qtalk.vms.item.DrawerTitleItemVM vm = mVm;
        android.view.View.OnClickListener vmShowDetailAndroidViewViewOnClickListenerOnClickEvent = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null vm the title stays null, so the TextView is cleared instead of
                // keeping the previous title.
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
        // Example: setVm sets 0x1, and 0x1 & 0x5 is nonzero, so the listener is rebuilt for the
        // new vm. With a null vm the local stays null, and setOnClickListener(null) removes the
        // old listener.
        if ((dirtyFlags & 0x5L) != 0) {

                if (vm != null) {
                    // read vm::showDetail
                    vmShowDetailAndroidViewViewOnClickListenerOnClickEvent = (((mVmShowDetailAndroidViewViewOnClickListener == null) ? (mVmShowDetailAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowDetailAndroidViewViewOnClickListener).setValue(vm));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(vmShowDetailAndroidViewViewOnClickListenerOnClickEvent);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm whose showDetail receives clicks; each setValue call replaces it.
         */
        private chat.friendsapp.qtalk.vms.item.DrawerTitleItemVM value;
        /**
         * Returning null for a null value makes the caller install no listener, rather than one
         * whose onClick would call through a null vm.
         */
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.item.DrawerTitleItemVM value) {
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
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): null
    flag mapping end*/
}
