package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

/**
 * Binds the room-ad detail layout to a DetailAdActivityVM. setRoomAd notifies title, description
 * and image together, so one new ad sets three dirty bits.
 */
public class ActivityDetailAdBindingImpl extends ActivityDetailAdBinding {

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
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // variables
    private OnClickListenerImpl mVmBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmShowDetailAndroidViewViewOnClickListener;

    public ActivityDetailAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array to slots 0 to 5. There is no id table, so each view
        // is found by its position tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDetailAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the view model, which setVm
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
            );
        // Clears the tags mapBindings used to find each bound view, so the views carry no leftover
        // tag values.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every bound view is filled even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone is inside every mask tested in
                // executeBindings, so it refreshes all views.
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
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.DetailAdActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.DetailAdActivityVM Vm) {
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
                return onChangeVm((chat.friendsapp.qtalk.vms.DetailAdActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the field ids tracked here, which marks a rebind: 114→0x2 (title),
     * 113→0x4 (description), 79→0x8 (image). Any other id returns false and the views stay as they
     * are.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.DetailAdActivityVM Vm, int fieldId) {
        // 0: all fields
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 114: title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 113: description
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 79: image
        else if (fieldId == BR.image) {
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
        // Snapshot and clear happen under the same lock the setters use. A change marked while
        // this pass runs is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        chat.friendsapp.qtalk.vms.DetailAdActivityVM vm = mVm;
        java.lang.String vmTitle = null;
        java.lang.String vmDescription = null;
        java.lang.String vmImage = null;
        OnClickListenerImpl vmBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmShowDetailAndroidViewViewOnClickListener = null;

        // 0x1f is any of the pending bits; with none set, no getter on vm is called.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {
                // These reads depend on the view model alone. With a null model they stay null, so
                // the listeners below are cleared.
                if (vm != null) {
                    // read vm::back
                    vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::showDetail
                    vmShowDetailAndroidViewViewOnClickListener = (((mVmShowDetailAndroidViewViewOnClickListener == null) ? (mVmShowDetailAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmShowDetailAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            // 0x13 = vm (0x1) + title (0x2) + rebind all (0x10).
            if ((dirtyFlags & 0x13L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
            }
            // 0x15 = vm (0x1) + description (0x4) + rebind all (0x10).
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.description
                        vmDescription = vm.getDescription();
                    }
            }
            // 0x19 = vm (0x1) + image (0x8) + rebind all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.image
                        vmImage = vm.getImage();
                    }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView1.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmShowDetailAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmDescription);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            chat.friendsapp.qtalk.adapter.ViewAdapter.glide(this.mboundView2, vmImage);
        }
    }
    // Listener Stub Implementations
    /**
     * A single instance is reused across passes; setValue points it at the current vm instead of
     * allocating a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.DetailAdActivityVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.DetailAdActivityVM value) {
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
        private chat.friendsapp.qtalk.vms.DetailAdActivityVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.DetailAdActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showDetail(arg0); 
        }
    }
    // 0x1 vm, 0x2 title, 0x4 description, 0x8 image, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
