/*
 * Connects three clickable containers of the phone-number auth layout to the view model's back,
 * sendCode and completeAuth methods. The constructor maps the view tree into an 11-slot array. It
 * passes the seven id'd views up to the parent and keeps the four views in slots 0 to 3 itself,
 * then marks everything dirty. setVm and view-model change notifications set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, then
 * reuses or creates the listener objects and assigns them. Bit 0x1 means the vm changed and bit
 * 0x2 means a full invalidation.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

public class ActivityAuthPhoneNumberBindingImpl extends ActivityAuthPhoneNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array (4 to 10); the bound views at slots 0 to
     * 3 are absent, and the constructor reads them from the same array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputStep, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.authNumberEditText, 6);
        sViewsWithIds.put(R.id.focusInput, 7);
        sViewsWithIds.put(R.id.authStep, 8);
        sViewsWithIds.put(R.id.authNumber, 9);
        sViewsWithIds.put(R.id.authCodeEditText, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1, mboundView2 and mboundView3 receive the back, sendCode and completeAuth click
     * listeners respectively in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    private OnClickListenerImpl2 mVmBackAndroidViewViewOnClickListener;
    /**
     * Listener objects are created once and kept, so later rebinds only retarget them through
     * setValue instead of allocating new ones.
     */
    private OnClickListenerImpl mVmCompleteAuthAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmSendCodeAndroidViewViewOnClickListener;

    public ActivityAuthPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAuthPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the vm is the only observed object, registered at index
        // 0 in setVm.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Spinner) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        // After the captured views' tags are cleared, setRootTag stores this binding on the root
        // so it can later be found from that view.
        setRootTag(root);
        // Forces a first binding pass even before setVm; with vm still null, that pass assigns
        // null listeners to all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x2 alone already passes the
                // 0x3 test in executeBindings, so everything is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the same id setVm notifies with; any other id is reported as not set.
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if the object is not an
            // AuthPhoneNumberActivityVM; null passes through and clears the vm.
            setVm((chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM Vm) {
        // Registers Vm as observed object 0, replacing any earlier one, so its notifications
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its vm property changed, separately from
        // the rebind request below.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only case 0 exists because the local field count is 1.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM Vm, int fieldId) {
        // Only a whole-object notification marks the binding dirty; a single-property notification
        // returns false and causes no rebind, since executeBindings reads no vm properties, only
        // method references.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means bits set while binding runs are kept
        // and handled in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmCompleteAuthAndroidViewViewOnClickListener = null;
        chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM vm = mVm;
        android.view.View.OnClickListener vmSendCodeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmBackAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits: after setVm the flags are 0x1, and 0x1 & 0x3 = 1, so the listeners
        // are rebuilt; after invalidateAll, 0x2 & 0x3 = 2 does the same.
        if ((dirtyFlags & 0x3L) != 0) {

                // When vm is null, all three locals stay null, so the assignments below remove any
                // listeners the views had.
                if (vm != null) {
                    // read vm::completeAuth
                    vmCompleteAuthAndroidViewViewOnClickListener = (((mVmCompleteAuthAndroidViewViewOnClickListener == null) ? (mVmCompleteAuthAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmCompleteAuthAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::sendCode
                    vmSendCodeAndroidViewViewOnClickListener = (((mVmSendCodeAndroidViewViewOnClickListener == null) ? (mVmSendCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmSendCodeAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::back
                    vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmSendCodeAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmCompleteAuthAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM value) {
            this.value = value;
            // Returning null for a null target lets a caller assign no listener instead of one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on to the view model's completeAuth.
            this.value.completeAuth(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendCode(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM value;
        public OnClickListenerImpl2 setValue(chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
