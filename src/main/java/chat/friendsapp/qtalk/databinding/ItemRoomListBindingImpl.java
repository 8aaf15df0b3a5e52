/*
 * Keeps one room-list row in step with its RoomListItemVM through a bitmask of dirty flags. setVm
 * and the property-change callbacks from the observed vm only set bits and request a rebind.
 * executeBindings later takes and clears the bits, reads just the vm properties whose own bit, the
 * new-vm bit or the invalidate bit is set, and pushes them into the matching views. The flags are
 * shared between whichever thread reports changes and the thread that binds, and every access to
 * them is synchronized. Two reusable listener objects carry the current vm to the row's click and
 * long-click handlers.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.item.RoomListItemVM;

/**
 * Binds a RoomListItemVM to a row of my room list: image, name, verified mark, member count,
 * star, last message and unread count. A tap calls goToChat and a long press showRoomMenu, whose
 * result decides whether the long press counts as handled.
 */
public class ItemRoomListBindingImpl extends ItemRoomListBinding {

    /**
     * Both stay null: the layout has no included layouts and no views found only by id, so
     * mapBindings locates every view through its binding tag.
     */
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
    /**
     * Index 1, the room image, given to the app's glide binding adapter.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    /**
     * Index 3, shown or hidden by vm.verify.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Index 4, the member count text.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Index 5, whose visibility follows vm.star.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Index 6, the last message text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mVmGoToChatAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created lazily on the first bind with a non-null vm and then
     * reused, with setValue pointing them at each new vm.
     */
    private OnLongClickListenerImpl mVmShowRoomMenuAndroidViewViewOnLongClickListener;

    public ItemRoomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight tagged views at indexes 0 to 7. roomListTitle (2) and roomUnreadCount (7) also
        // have ids, so they are fields of the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRoomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the vm.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Each tagged view is cast from its index and has its binding tag cleared; roomListTitle
        // and roomUnreadCount were already assigned by the superclass constructor, so they only
        // have their tags cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.roomListTitle.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.roomUnreadCount.setTag(null);
        // setRootTag stores this binding on the root view so the bind methods can find it for that
        // view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending bits are replaced by 0x200, which is part of
                // every mask in executeBindings, so all views are rebound anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, until executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm variable exists here; any other id returns false so the caller knows it was
        // not applied, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((RoomListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RoomListItemVM Vm) {
        // updateRegistration moves the observer in slot 0 from the old vm to the new one, or to
        // none for null, so later property changes reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new vm rereads all properties and rebinds
            // the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id is ignored and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((RoomListItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notified property id to one dirty bit; returning true asks the framework to
     * schedule a rebind, while an id not listed returns false and changes nothing. BR._all maps to
     * 0x1, the same bit as a new vm, so a whole-object change rereads everything.
     */
    private boolean onChangeVm(RoomListItemVM Vm, int fieldId) {
        // setUnread notifies id 35, which sets only the unread bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.verify) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.memberCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.star) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.lastMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.unreadCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.unread) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change reported while binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmImage = null;
        java.lang.String vmName = null;
        boolean vmVerify = false;
        java.lang.String vmMemberCount = null;
        boolean vmStar = false;
        java.lang.String vmLastMessage = null;
        java.lang.String vmUnreadCount = null;
        boolean vmUnread = false;
        int vmVerifyViewVISIBLEViewGONE = 0;
        int vmStarViewVISIBLEViewGONE = 0;
        int vmUnreadViewVISIBLEViewGONE = 0;
        // The vm is read once into a local, so one pass uses a single vm even if setVm runs
        // meanwhile.
        RoomListItemVM vm = mVm;
        OnClickListenerImpl vmGoToChatAndroidViewViewOnClickListener = null;
        OnLongClickListenerImpl vmShowRoomMenuAndroidViewViewOnLongClickListener = null;

        // 0x3ffL covers every input bit. If none is set, nothing is read from the vm.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The listeners depend only on which vm is bound, so only a new vm or a full
            // invalidate (0x201L) points them at it again.
            if ((dirtyFlags & 0x201L) != 0) {
                    // With a null vm the listener locals stay null and the row loses both
                    // listeners below.
                    if (vm != null) {
                        // read vm::goToChat
                        vmGoToChatAndroidViewViewOnClickListener = (((mVmGoToChatAndroidViewViewOnClickListener == null) ? (mVmGoToChatAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGoToChatAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::showRoomMenu
                        vmShowRoomMenuAndroidViewViewOnLongClickListener = (((mVmShowRoomMenuAndroidViewViewOnLongClickListener == null) ? (mVmShowRoomMenuAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mVmShowRoomMenuAndroidViewViewOnLongClickListener).setValue(vm));
                    }
            }
            // Each property mask is its own bit plus 0x1 and 0x200. Example: a name change sets
            // 0x4; 0x4 & 0x205 is non-zero so the title is rebound, while 0x4 & 0x203 is zero so
            // the image is not reloaded.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (vm != null) {
                        // read vm.image
                        vmImage = vm.getImage();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
            }
            // With a null vm vmVerify stays false, so the verify mark is GONE; star and unread
            // follow the same rule.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (vm != null) {
                        // read vm.verify
                        vmVerify = vm.isVerify();
                    }
                if((dirtyFlags & 0x209L) != 0) {
                    if(vmVerify) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read vm.verify ? View.VISIBLE : View.GONE
                    vmVerifyViewVISIBLEViewGONE = ((vmVerify) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (vm != null) {
                        // read vm.memberCount
                        vmMemberCount = vm.getMemberCount();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (vm != null) {
                        // read vm.star
                        vmStar = vm.isStar();
                    }
                if((dirtyFlags & 0x221L) != 0) {
                    if(vmStar) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read vm.star ? View.VISIBLE : View.GONE
                    vmStarViewVISIBLEViewGONE = ((vmStar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (vm != null) {
                        // read vm.lastMessage
                        vmLastMessage = vm.getLastMessage();
                    }
            }
            // The count arrives as a String and is shown exactly as the vm gives it, with no
            // number formatting here.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (vm != null) {
                        // read vm.unreadCount
                        vmUnreadCount = vm.getUnreadCount();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vm != null) {
                        // read vm.unread
                        vmUnread = vm.isUnread();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(vmUnread) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read vm.unread ? View.VISIBLE : View.GONE
                    vmUnreadViewVISIBLEViewGONE = ((vmUnread) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x201L) != 0) {

            // Null listeners clear the handlers, so a row bound to a null vm reacts to neither tap
            // nor long press.
            this.mboundView0.setOnClickListener(vmGoToChatAndroidViewViewOnClickListener);
            this.mboundView0.setOnLongClickListener(vmShowRoomMenuAndroidViewViewOnLongClickListener);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // The image string, null when the vm or its image is null, is passed as is to the
            // app's glide adapter with the rounded image view.
            chat.friendsapp.qtalk.adapter.ViewAdapter.glide(this.mboundView1, vmImage);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same name leaves the view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomListTitle, vmName);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.mboundView3.setVisibility(vmVerifyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMemberCount);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView5.setVisibility(vmStarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmLastMessage);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomUnreadCount, vmUnreadCount);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The badge shows only while the room had unread messages when the row was built.
            this.roomUnreadCount.setVisibility(vmUnreadViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm of the latest bind; setValue replaces it each time.
         */
        private RoomListItemVM value;
        public OnClickListenerImpl setValue(RoomListItemVM value) {
            this.value = value;
            // Returns null for a null vm, so the view drops its listener instead of holding one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check: the listener is attached only after setValue returned it, which
            // happens only for a non-null vm.
            this.value.goToChat(arg0); 
        }
    }
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private RoomListItemVM value;
        public OnLongClickListenerImpl setValue(RoomListItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // Passes the long-pressed view to showRoomMenu and hands its boolean straight back to
            // the framework.
            return this.value.showRoomMenu(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.image
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): vm.verify
        flag 4 (0x10L): vm.memberCount
        flag 5 (0x20L): vm.star
        flag 6 (0x40L): vm.lastMessage
        flag 7 (0x80L): vm.unreadCount
        flag 8 (0x100L): vm.unread
        flag 9 (0x200L): null
        flag 10 (0x400L): vm.verify ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.verify ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.star ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.star ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.unread ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): vm.unread ? View.VISIBLE : View.GONE
    flag mapping end*/
}
