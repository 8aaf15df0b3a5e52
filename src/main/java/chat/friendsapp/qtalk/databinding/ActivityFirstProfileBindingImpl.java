package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

/**
 * Binds the first-profile layout to a FirstProfileActivityVM: the picked avatar, and the two
 * "start" buttons that the keyboard state swaps. Both buttons call goToMain.
 */
public class ActivityFirstProfileBindingImpl extends ActivityFirstProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views carry no binding tag; mapBindings finds them by id and puts each at the
        // index given here.
        sViewsWithIds.put(R.id.firstProfileTextView, 5);
        sViewsWithIds.put(R.id.firstProfileNameField, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    private OnClickListenerImpl mVmGetImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmGoToMainAndroidViewViewOnClickListener;

    public ActivityFirstProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: indices 0 to 4 come from the root and the tagged views, the rest from
        // sViewsWithIds. Every bindings[] index used below stays under 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFirstProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the view model, which setVm
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find each bound view, so the views carry no leftover
        // tag values.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every bound view is filled even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone is inside every mask tested in
                // executeBindings, so it refreshes all views.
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
            setVm((chat.friendsapp.qtalk.vms.FirstProfileActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.FirstProfileActivityVM Vm) {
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
                return onChangeVm((chat.friendsapp.qtalk.vms.FirstProfileActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the field ids tracked here, which marks a rebind: 27→0x2
     * (showKeyboard), 79→0x4 (image). Any other id returns false and the views stay as they are.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.FirstProfileActivityVM Vm, int fieldId) {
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
        // 79: image
        else if (fieldId == BR.image) {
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
        // Snapshot and clear happen under the same lock the setters use. A change marked while
        // this pass runs is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        chat.friendsapp.qtalk.vms.FirstProfileActivityVM vm = mVm;
        boolean vmIsShowKeyboard = false;
        java.lang.String vmImage = null;
        int vmIsShowKeyboardViewGONEViewVISIBLE = 0;
        int vmIsShowKeyboardViewVISIBLEViewGONE = 0;
        OnClickListenerImpl vmGetImageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmGoToMainAndroidViewViewOnClickListener = null;

        // 0xf is any of the pending bits; with none set, no getter on vm is called.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                // These reads depend on the view model alone. With a null model they stay null, so
                // the listeners below are cleared.
                if (vm != null) {
                    // read vm::getImage
                    vmGetImageAndroidViewViewOnClickListener = (((mVmGetImageAndroidViewViewOnClickListener == null) ? (mVmGetImageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGetImageAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::goToMain
                    vmGoToMainAndroidViewViewOnClickListener = (((mVmGoToMainAndroidViewViewOnClickListener == null) ? (mVmGoToMainAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmGoToMainAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            // 0xb = vm (0x1) + showKeyboard (0x2) + rebind all (0x8).
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.showKeyboard
                        vmIsShowKeyboard = vm.isShowKeyboard();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmIsShowKeyboard) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read vm.isShowKeyboard ? View.GONE : View.VISIBLE
                    vmIsShowKeyboardViewGONEViewVISIBLE = ((vmIsShowKeyboard) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.isShowKeyboard ? View.VISIBLE : View.GONE
                    vmIsShowKeyboardViewVISIBLEViewGONE = ((vmIsShowKeyboard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd = vm (0x1) + image (0x4) + rebind all (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.image
                        vmImage = vm.getImage();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setOnClickListener(vmGetImageAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmGoToMainAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmGoToMainAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView3.setVisibility(vmIsShowKeyboardViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(vmIsShowKeyboardViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            chat.friendsapp.qtalk.adapter.ViewAdapter.glideForAvatar(this.mboundView2, vmImage);
        }
    }
    // Listener Stub Implementations
    /**
     * A single instance is reused across passes; setValue points it at the current vm instead of
     * allocating a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.FirstProfileActivityVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.FirstProfileActivityVM value) {
            this.value = value;
            // Returns null for a null value, so the listener is only handed out when onClick has
            // an object to call getImage() on.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getImage(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.FirstProfileActivityVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.FirstProfileActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToMain(arg0); 
        }
    }
    // 0x1 vm, 0x2 showKeyboard, 0x4 image, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
