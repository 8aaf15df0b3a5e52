package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

/**
 * Binds the live-cast preview layout to a PrevLiveActivityVM. The four texts and images come from
 * the room and the caller's own membership; remoteVideoView is found by id and handed to the cast
 * SDK by the activity.
 */
public class ActivityPrevLiveBindingImpl extends ActivityPrevLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views carry no binding tag; mapBindings finds them by id and puts each at the
        // index given here.
        sViewsWithIds.put(R.id.remoteVideoView, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    private OnClickListenerImpl mVmBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmGoLiveAndroidViewViewOnClickListener;

    public ActivityPrevLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: indices 0 to 6 come from the root and the tagged views, the rest from
        // sViewsWithIds. Every bindings[] index used below stays under 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPrevLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the view model, which setVm
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
            , (org.webrtc.SurfaceViewRenderer) bindings[7]
            );
        // Clears the tags mapBindings used to find each bound view, so the views carry no leftover
        // tag values.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.makeramen.roundedimageview.RoundedImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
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
            setVm((chat.friendsapp.qtalk.vms.PrevLiveActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.PrevLiveActivityVM Vm) {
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
                return onChangeVm((chat.friendsapp.qtalk.vms.PrevLiveActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the field ids tracked here, which marks a rebind: 93→0x2 (background),
     * 90→0x4 (roomName), 34→0x8 (ownerAvatar), 120→0x10 (ownerName). Any other id returns false
     * and the views stay as they are.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.PrevLiveActivityVM Vm, int fieldId) {
        // 0: all fields
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 93: background
        else if (fieldId == BR.background) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 90: roomName
        else if (fieldId == BR.roomName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 34: ownerAvatar
        else if (fieldId == BR.ownerAvatar) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 120: ownerName
        else if (fieldId == BR.ownerName) {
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
        chat.friendsapp.qtalk.vms.PrevLiveActivityVM vm = mVm;
        java.lang.String vmBackground = null;
        java.lang.String vmRoomName = null;
        java.lang.String vmOwnerAvatar = null;
        java.lang.String vmOwnerName = null;
        OnClickListenerImpl vmBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmGoLiveAndroidViewViewOnClickListener = null;

        // 0x3f is any of the pending bits; with none set, no getter on vm is called.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x21L) != 0) {
                // These reads depend on the view model alone. With a null model they stay null, so
                // the listeners below are cleared.
                if (vm != null) {
                    // read vm::back
                    vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::goLive
                    vmGoLiveAndroidViewViewOnClickListener = (((mVmGoLiveAndroidViewViewOnClickListener == null) ? (mVmGoLiveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmGoLiveAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            // 0x23 = vm (0x1) + background (0x2) + rebind all (0x20).
            if ((dirtyFlags & 0x23L) != 0) {

                    if (vm != null) {
                        // read vm.background
                        vmBackground = vm.getBackground();
                    }
            }
            // 0x25 = vm (0x1) + roomName (0x4) + rebind all (0x20).
            if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.roomName
                        vmRoomName = vm.getRoomName();
                    }
            }
            // 0x29 = vm (0x1) + ownerAvatar (0x8) + rebind all (0x20).
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.ownerAvatar
                        vmOwnerAvatar = vm.getOwnerAvatar();
                    }
            }
            // 0x31 = vm (0x1) + ownerName (0x10) + rebind all (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.ownerName
                        vmOwnerName = vm.getOwnerName();
                    }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView2.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(vmGoLiveAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            chat.friendsapp.qtalk.adapter.ViewAdapter.normalGlide(this.mboundView1, vmBackground);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmRoomName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            chat.friendsapp.qtalk.adapter.ViewAdapter.glideForAvatar(this.mboundView4, vmOwnerAvatar);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmOwnerName);
        }
    }
    // Listener Stub Implementations
    /**
     * A single instance is reused across passes; setValue points it at the current vm instead of
     * allocating a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.PrevLiveActivityVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.PrevLiveActivityVM value) {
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
        private chat.friendsapp.qtalk.vms.PrevLiveActivityVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.PrevLiveActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goLive(arg0); 
        }
    }
    // 0x1 vm, 0x2 background, 0x4 roomName, 0x8 ownerAvatar, 0x10 ownerName, 0x20 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
