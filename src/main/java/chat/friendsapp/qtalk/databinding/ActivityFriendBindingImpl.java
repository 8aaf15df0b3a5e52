/*
 * Binds a FriendActivityVM to the friend screen layout. It shows the view model's name, room
 * influence and user influence as text, loads its avatar into a rounded image, and sends clicks on
 * three views to the view model's close, createRoom and showAvatar methods. setVm observes the
 * view model as field 0, so its property-change notifications reach onFieldChange and onChangeVm,
 * which set one bit per property in mDirtyFlags. executeBindings later takes and clears those bits
 * under the lock, then rereads and rewrites only the views whose bits are set. invalidateAll sets
 * a separate bit that makes every view be rewritten.
 */
package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.ViewAdapter;
import chat.friendsapp.qtalk.vms.FriendActivityVM;

import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("unchecked")
public class ActivityFriendBindingImpl extends ActivityFriendBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only emptySpace is found by its id, at slot 7; slots 0 to 6 are found through the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptySpace, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final RoundedImageView mboundView6;
    // listeners
    private OnClickListenerImpl mVmCreateRoomAndroidViewViewOnClickListener;
    /**
     * Like the createRoom listener above, these are created on first need in executeBindings and
     * then kept, so later passes only point them at the current view model.
     */
    private OnClickListenerImpl1 mVmCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmShowAvatarAndroidViewViewOnClickListener;

    public ActivityFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indexes 0 to 6 are the bound views cast below, and index 7 is emptySpace,
        // which goes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the view model, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing each tag removes the marker that located the view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RoundedImageView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No property notification sets 0x20, but every mask checked in executeBindings
                // contains it, so all views are rewritten. Assigning instead of OR-ing drops older
                // bits, because this pass covers them anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a property change not yet applied, means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id returns false and leaves the binding
        // unchanged.
        if (BR.vm == variableId) {
            setVm((FriendActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FriendActivityVM Vm) {
        // Observes the new view model as local field 0 in place of the previous one, so its
        // notifications come back through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 means the whole view model changed, and every mask in executeBindings
            // contains it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the view model registered in setVm.
                return onChangeVm((FriendActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FriendActivityVM Vm, int fieldId) {
        // BR._all means any property may have changed, so it sets the same bit as replacing the
        // view model. Each named property has its own bit; a name change, for example, sets 0x2 so
        // that only the name text is rewritten. An unknown property returns false, meaning nothing
        // needs rebinding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.roomInfluence) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.userInfluence) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.avatar) {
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
        // Bits are read and cleared under the lock, so a notification that arrives during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmUserInfluence = null;
        String vmName = null;
        String vmRoomInfluence = null;
        FriendActivityVM vm = mVm;
        String vmAvatar = null;
        OnClickListenerImpl1 vmCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl vmCreateRoomAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmShowAvatarAndroidViewViewOnClickListener = null;

        // 0x3f covers all six bits. Each mask below joins one property's bit with 0x1 (view model)
        // and 0x20 (full pass). Example: after only a name change dirtyFlags is 0x2, so 0x23
        // matches and the name is read, while 0x21, 0x25, 0x29 and 0x31 fail and the other views
        // keep their values.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x21L) != 0) {

                // With a null view model the three listeners stay null, so the setOnClickListener
                // calls below clear the click handlers.
                if (vm != null) {
                    // read vm::createRoom
                    vmCreateRoomAndroidViewViewOnClickListener = (((mVmCreateRoomAndroidViewViewOnClickListener == null) ? (mVmCreateRoomAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmCreateRoomAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::close
                    vmCloseAndroidViewViewOnClickListener = (((mVmCloseAndroidViewViewOnClickListener == null) ? (mVmCloseAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmCloseAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::showAvatar
                    vmShowAvatarAndroidViewViewOnClickListener = (((mVmShowAvatarAndroidViewViewOnClickListener == null) ? (mVmShowAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmShowAvatarAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (vm != null) {
                    // read vm.roomInfluence
                    vmRoomInfluence = vm.getRoomInfluence();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (vm != null) {
                    // read vm.avatar
                    vmAvatar = vm.getAvatar();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.userInfluence
                    vmUserInfluence = vm.getUserInfluence();
                }
            }
        }
        // Listeners change only when the view model is replaced or a full pass runs; a single
        // property change never touches them.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView1.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmCreateRoomAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(vmShowAvatarAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vmRoomInfluence);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, vmUserInfluence);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The project's ViewAdapter helper loads the image from the avatar value, which is
            // null when there is no view model.
            ViewAdapter.glideForAvatar(this.mboundView6, vmAvatar);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FriendActivityVM value;
        /**
         * Returns null for a null view model so that no listener gets set; otherwise it returns
         * this same instance, which now forwards to value.
         */
        public OnClickListenerImpl setValue(FriendActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the view model's createRoom.
            this.value.createRoom(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private FriendActivityVM value;
        public OnClickListenerImpl1 setValue(FriendActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the view model's close.
            this.value.close(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private FriendActivityVM value;
        public OnClickListenerImpl2 setValue(FriendActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the view model's showAvatar.
            this.value.showAvatar(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
