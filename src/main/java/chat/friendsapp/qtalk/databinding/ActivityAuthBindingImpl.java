package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

/**
 * Binds the account-link layout to an AuthActivityVM: focus drives the two input borders, the
 * keyboard hides the notice, loading shows the progress cover. mDirtyFlags records what changed,
 * so executeBindings only touches the affected views.
 */
public class ActivityAuthBindingImpl extends ActivityAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // variables
    private OnClickListenerImpl mVmBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmGoAuthAndroidViewViewOnClickListener;

    public ActivityAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array to slots 0 to 6. There is no id table, so each view
        // is found by its position tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the view model, which setVm
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        // Clears the tags mapBindings used to find each bound view, so the views carry no leftover
        // tag values.
        this.bithaoId.setTag(null);
        this.bithaoKey.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every bound view is filled even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 alone is inside every mask tested in
                // executeBindings, so it refreshes all views.
                mDirtyFlags = 0x20L;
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
            setVm((chat.friendsapp.qtalk.vms.AuthActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.AuthActivityVM Vm) {
        // Moves the property listener in slot 0 to the new value; a null value only drops the old
        // listener.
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
                return onChangeVm((chat.friendsapp.qtalk.vms.AuthActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the field ids tracked here, which marks a rebind: 27→0x2
     * (showKeyboard), 6→0x4 (firstFocus), 88→0x8 (secondFocus), 21→0x10 (loading). Any other id
     * returns false and the views stay as they are.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.AuthActivityVM Vm, int fieldId) {
        // 0: all fields
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 27: showKeyboard
        else if (fieldId == BR.showKeyboard) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 6: firstFocus
        else if (fieldId == BR.firstFocus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 88: secondFocus
        else if (fieldId == BR.secondFocus) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 21: loading
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock the setters use. A change marked while
        // this pass runs is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        chat.friendsapp.qtalk.vms.AuthActivityVM vm = mVm;
        boolean vmIsShowKeyboard = false;
        boolean vmIsFirstFocus = false;
        boolean vmIsSecondFocus = false;
        boolean vmIsLoading = false;
        android.graphics.drawable.Drawable vmIsFirstFocusBithaoIdBorderInputBoxFocusBorderInputBox = null;
        android.graphics.drawable.Drawable vmIsSecondFocusBithaoKeyBorderInputBoxFocusBorderInputBox = null;
        int vmIsShowKeyboardViewGONEViewVISIBLE = 0;
        int vmIsLoadingViewVISIBLEViewGONE = 0;
        OnClickListenerImpl vmBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmGoAuthAndroidViewViewOnClickListener = null;

        // 0x3f is any of the pending bits; with none set, no getter on vm is called.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x21L) != 0) {
                // These reads depend on the view model alone. With a null model they stay null, so
                // the listeners below are cleared.
                if (vm != null) {
                    // read vm::back
                    vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::goAuth
                    vmGoAuthAndroidViewViewOnClickListener = (((mVmGoAuthAndroidViewViewOnClickListener == null) ? (mVmGoAuthAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmGoAuthAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            // 0x23 = vm (0x1) + showKeyboard (0x2) + rebind all (0x20).
            if ((dirtyFlags & 0x23L) != 0) {

                    if (vm != null) {
                        // read vm.showKeyboard
                        vmIsShowKeyboard = vm.isShowKeyboard();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(vmIsShowKeyboard) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read vm.isShowKeyboard ? View.GONE : View.VISIBLE
                    vmIsShowKeyboardViewGONEViewVISIBLE = ((vmIsShowKeyboard) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x25 = vm (0x1) + firstFocus (0x4) + rebind all (0x20).
            if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.firstFocus
                        vmIsFirstFocus = vm.isFirstFocus();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(vmIsFirstFocus) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read vm.isFirstFocus ? @drawable/border_input_box_focus : @drawable/border_input_box
                    vmIsFirstFocusBithaoIdBorderInputBoxFocusBorderInputBox = ((vmIsFirstFocus) ? (getDrawableFromResource(bithaoId, R.drawable.border_input_box_focus)) : (getDrawableFromResource(bithaoId, R.drawable.border_input_box)));
            }
            // 0x29 = vm (0x1) + secondFocus (0x8) + rebind all (0x20).
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.secondFocus
                        vmIsSecondFocus = vm.isSecondFocus();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(vmIsSecondFocus) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read vm.isSecondFocus ? @drawable/border_input_box_focus : @drawable/border_input_box
                    vmIsSecondFocusBithaoKeyBorderInputBoxFocusBorderInputBox = ((vmIsSecondFocus) ? (getDrawableFromResource(bithaoKey, R.drawable.border_input_box_focus)) : (getDrawableFromResource(bithaoKey, R.drawable.border_input_box)));
            }
            // 0x31 = vm (0x1) + loading (0x10) + rebind all (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmIsLoading = vm.isLoading();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(vmIsLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read vm.isLoading ? View.VISIBLE : View.GONE
                    vmIsLoadingViewVISIBLEViewGONE = ((vmIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView1.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmGoAuthAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView4.setVisibility(vmIsShowKeyboardViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bithaoId, vmIsFirstFocusBithaoIdBorderInputBoxFocusBorderInputBox);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bithaoKey, vmIsSecondFocusBithaoKeyBorderInputBoxFocusBorderInputBox);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView6.setVisibility(vmIsLoadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    /**
     * A single instance is reused across passes; setValue points it at the current vm instead of
     * allocating a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.AuthActivityVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.AuthActivityVM value) {
            this.value = value;
            // Returns null for a null value, so the listener is only handed out when onClick has
            // an object to call back() on.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.AuthActivityVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.AuthActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goAuth(arg0); 
        }
    }
    // 0x1 vm, 0x2 showKeyboard, 0x4 firstFocus, 0x8 secondFocus, 0x10 loading, 0x20 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
