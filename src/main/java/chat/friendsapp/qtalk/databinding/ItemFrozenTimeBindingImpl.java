package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.item.FrozenTimeItemVM;

/**
 * Binds a FrozenTimeItemVM to one hour cell: the number goes into the TextView, the highlight
 * layer follows select, and toggleFlag goes on the whole cell.
 */
public class ItemFrozenTimeBindingImpl extends ItemFrozenTimeBinding {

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
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mVmToggleFlagAndroidViewViewOnClickListener;

    public ItemFrozenTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views at indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFrozenTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the vm.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((FrozenTimeItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FrozenTimeItemVM Vm) {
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
                return onChangeVm((FrozenTimeItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FrozenTimeItemVM Vm, int fieldId) {
        // toggleFlag notifies id 2 (select), which sets only the highlight bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.select) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.number) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A change arriving while the views update sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmSelect = false;
        java.lang.String vmNumber = null;
        int vmSelectViewVISIBLEViewGONE = 0;
        FrozenTimeItemVM vm = mVm;
        OnClickListenerImpl vmToggleFlagAndroidViewViewOnClickListener = null;

        // 0xfL covers every input bit. If none is set, nothing is read from the vm.
        if ((dirtyFlags & 0xfL) != 0) {

            // The listeners depend only on which vm is bound, so only a new vm or a full
            // invalidate (0x9L) points them at it again.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (vm != null) {
                        // read vm::toggleFlag
                        vmToggleFlagAndroidViewViewOnClickListener = (((mVmToggleFlagAndroidViewViewOnClickListener == null) ? (mVmToggleFlagAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmToggleFlagAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.select
                        vmSelect = vm.isSelect();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmSelect) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read vm.select ? View.VISIBLE : View.GONE
                    vmSelectViewVISIBLEViewGONE = ((vmSelect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.number
                        vmNumber = vm.getNumber();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(vmToggleFlagAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setVisibility(vmSelectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmNumber);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FrozenTimeItemVM value;
        public OnClickListenerImpl setValue(FrozenTimeItemVM value) {
            this.value = value;
            // Returns null for a null vm, so the view drops its listener instead of holding one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleFlag(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.select
        flag 2 (0x4L): vm.number
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.select ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.select ? View.VISIBLE : View.GONE
    flag mapping end*/
}
