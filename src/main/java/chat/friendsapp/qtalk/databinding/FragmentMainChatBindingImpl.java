/*
 * Concrete binding for fragment_main_chat that copies state from a MainChatFragmentVM into
 * thirteen looked-up views. setVm registers the view model as an observable on slot 0 and marks it
 * dirty. Later property notifications arrive in onFieldChange, which turns each known BR id into
 * one bit of mDirtyFlags. executeBindings runs on the library's rebind schedule: it takes and
 * clears those bits under the object lock, reads only the getters whose bits are set, then writes
 * only the matching views. Two cached click listeners forward taps back to the view model.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

public class FragmentMainChatBindingImpl extends FragmentMainChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mainNav has no binding expression, so it is found by id and placed at index 12 of the
        // bindings array, after the tagged views at indices 0 through 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainNav, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // cached click listeners
    private chat.friendsapp.qtalk.databinding.FragmentMainChatBindingImpl.OnClickListenerImpl mVmGoRootAndroidViewViewOnClickListener;
    private chat.friendsapp.qtalk.databinding.FragmentMainChatBindingImpl.OnClickListenerImpl1 mVmAddRoomAndroidViewViewOnClickListener;

    public FragmentMainChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-slot array from the views' binding
        // tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMainChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, slot 0, which holds the view model;
        // bindings 12, 11, 6 and 8 become mainNav, previewLoading, roomListTitle and
        // roomUnreadCount.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag on each bound view so the view's tag is free for other use;
        // mainNav was found by id and never carried such a tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.makeramen.roundedimageview.RoundedImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.previewLoading.setTag(null);
        this.roomListTitle.setTag(null);
        this.roomUnreadCount.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the invalidate-all bit and every mask in executeBindings includes it,
                // so the next pass refreshes every view; assigning instead of OR-ing drops the
                // all-ones starting value.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits raised by onChangeVm since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.vm is vm. Any other id returns false so the caller can tell this layout has no such
     * variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.MainChatFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable chat.friendsapp.qtalk.vms.MainChatFragmentVM Vm) {
        // Moves the slot-0 observer from the old view model to Vm, so Vm's later property
        // notifications reach onFieldChange; passing null only detaches.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so a new view model, or null, rewrites
            // every bound view. With null each getter is skipped and the defaults false and null
            // are bound: texts go blank, views shown by a true flag are hidden, and the listeners,
            // adapter and layout manager are cleared.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm variable changed, then schedules a pass
        // instead of binding at once.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.MainChatFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.MainChatFragmentVM Vm, int fieldId) {
        // Each recognised property id sets one dirty bit and returns true so the library schedules
        // a rebind; BR._all stands for every property and sets the vm bit 0x1. For example, a
        // change to unreadCount sets 0x100, and only the blocks masked with 0x901 then match, so
        // just the unread count text is rewritten. Unknown ids return false and cause no rebind.
        if (fieldId == BR._all) {
            // vm
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.createdPermission) {
            // vm.createdPermission
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emptyRoot) {
            // vm.emptyRoot
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.rootImage) {
            // vm.rootImage
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.verify) {
            // vm.verify
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.rootName) {
            // vm.rootName
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.memberCount) {
            // vm.memberCount
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.unread) {
            // vm.unread
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.unreadCount) {
            // vm.unreadCount
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.rootLastMessage) {
            // vm.rootLastMessage
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            // vm.loading
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock so that a change notified while views are
        // being written raises fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals hold what is bound when vm is null: false, null or 0. Each masked block fills
        // only its own locals, and the write phase below uses the same masks, so a skipped block's
        // default is never written.
        boolean vmUnread = false;
        java.lang.String vmUnreadCount = null;
        boolean vmCreatedPermission = false;
        java.lang.String vmRootName = null;
        java.lang.String vmMemberCount = null;
        boolean vmEmptyRoot = false;
        androidx.recyclerview.widget.RecyclerView.Adapter vmAdapter = null;
        boolean vmVerify = false;
        androidx.recyclerview.widget.RecyclerView.LayoutManager vmLayoutManager = null;
        chat.friendsapp.qtalk.vms.MainChatFragmentVM vm = mVm;
        chat.friendsapp.qtalk.databinding.FragmentMainChatBindingImpl.OnClickListenerImpl vmGoRootAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable vmUnreadRoomUnreadCountBackground = null;
        java.lang.String vmRootLastMessage = null;
        int vmUnreadViewVisibleViewGone = 0;
        chat.friendsapp.qtalk.databinding.FragmentMainChatBindingImpl.OnClickListenerImpl1 vmAddRoomAndroidViewViewOnClickListener = null;
        java.lang.String vmRootImage = null;
        int vmCreatedPermissionViewVisibleViewGone = 0;
        boolean vmLoading = false;
        int vmLoadingViewVisibleViewGone = 0;
        int mboundView5Visibility = 0;
        int vmEmptyRootViewGoneViewVisible = 0;
        int vmEmptyRootViewVisibleViewGone = 0;

        // Mask 0x811 is vm (0x1) plus verify (0x10) plus invalidate-all (0x800); every mask below
        // except 0x801 adds one property bit to 0x801 in the same way.
        if ((dirtyFlags & 0x811L) != 0) {


                if (vm != null) {
                    // read vm.verify
                    vmVerify = vm.isVerify();
                }
            if((dirtyFlags & 0x811L) != 0) {
                if(vmVerify) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read vm.verify ? View.VISIBLE : View.GONE
                mboundView5Visibility = ((vmVerify) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa01L) != 0) {


                if (vm != null) {
                    // read vm.rootLastMessage
                    vmRootLastMessage = vm.getRootLastMessage();
                }
        }
        if ((dirtyFlags & 0x901L) != 0) {


                if (vm != null) {
                    // read vm.unreadCount
                    vmUnreadCount = vm.getUnreadCount();
                }
        }
        if ((dirtyFlags & 0x809L) != 0) {


                if (vm != null) {
                    // read vm.rootImage
                    vmRootImage = vm.getRootImage();
                }
        }
        // The adapter, layout manager and both listeners have no property bit of their own. They
        // are re-read only when the view model itself is set or everything is invalidated, so a
        // property notification alone does not bring in a new adapter.
        if ((dirtyFlags & 0x801L) != 0) {


                // setValue points the cached listener at vm and returns it; the listener is
                // created lazily, so each binding keeps one instance per listener type.
                if (vm != null) {
                    // read vm.getAdapter()
                    vmAdapter = vm.getAdapter();
                    // read vm::goRoot
                    vmGoRootAndroidViewViewOnClickListener = (((mVmGoRootAndroidViewViewOnClickListener == null) ? (mVmGoRootAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGoRootAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.getLayoutManager()
                    vmLayoutManager = vm.getLayoutManager();
                    // read vm::addRoom
                    vmAddRoomAndroidViewViewOnClickListener = (((mVmAddRoomAndroidViewViewOnClickListener == null) ? (mVmAddRoomAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmAddRoomAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x821L) != 0) {


                if (vm != null) {
                    // read vm.rootName
                    vmRootName = vm.getRootName();
                }
        }
        // unread drives two things on roomUnreadCount: its visibility and which background
        // drawable it gets, both loaded from that view's resources.
        if ((dirtyFlags & 0x881L) != 0) {


                if (vm != null) {
                    // read vm.unread
                    vmUnread = vm.isUnread();
                }
            if((dirtyFlags & 0x881L) != 0) {
                if(vmUnread) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                }
            }
                // read vm.unread ? View.VISIBLE : View.GONE
                vmUnreadViewVisibleViewGone = ((vmUnread) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.unread ? @drawable/item_unread_count : @drawable/item_unread_count_disable
                vmUnreadRoomUnreadCountBackground = (vmUnread) ? (getDrawableFromResource(roomUnreadCount, R.drawable.item_unread_count)) : (getDrawableFromResource(roomUnreadCount, R.drawable.item_unread_count_disable)) ;
        }
        // mboundView1, which also carries the addRoom listener, is visible only while
        // vm.isCreatedPermission() is true.
        if ((dirtyFlags & 0x803L) != 0) {


                if (vm != null) {
                    // read vm.createdPermission
                    vmCreatedPermission = vm.isCreatedPermission();
                }
            if((dirtyFlags & 0x803L) != 0) {
                if(vmCreatedPermission) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read vm.createdPermission ? View.VISIBLE : View.GONE
                vmCreatedPermissionViewVisibleViewGone = ((vmCreatedPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x841L) != 0) {


                if (vm != null) {
                    // read vm.memberCount
                    vmMemberCount = vm.getMemberCount();
                }
        }
        // emptyRoot yields two opposite visibilities: true shows mboundView3 and hides mboundView4
        // and mboundView7, and false does the reverse. Example: with emptyRoot false the pass sets
        // mboundView3 to GONE and the image and member count to VISIBLE.
        if ((dirtyFlags & 0x805L) != 0) {


                if (vm != null) {
                    // read vm.emptyRoot
                    vmEmptyRoot = vm.isEmptyRoot();
                }
            if((dirtyFlags & 0x805L) != 0) {
                if(vmEmptyRoot) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read vm.emptyRoot ? View.GONE : View.VISIBLE
                vmEmptyRootViewGoneViewVisible = ((vmEmptyRoot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.emptyRoot ? View.VISIBLE : View.GONE
                vmEmptyRootViewVisibleViewGone = ((vmEmptyRoot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // previewLoading is visible only while vm.isLoading() is true.
        if ((dirtyFlags & 0xc01L) != 0) {


                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.isLoading();
                }
            if((dirtyFlags & 0xc01L) != 0) {
                if(vmLoading) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read vm.loading ? View.VISIBLE : View.GONE
                vmLoadingViewVisibleViewGone = ((vmLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Write phase: a view is touched only when its mask matched above, so views whose inputs
        // are unchanged keep their state and skip redundant calls.
        if ((dirtyFlags & 0x801L) != 0) {

            this.mboundView1.setOnClickListener(vmAddRoomAndroidViewViewOnClickListener);
            // The adapter is set before the layout manager; with a null vm both become null and
            // the list loses its adapter.
            this.mboundView10.setAdapter(vmAdapter);
            this.mboundView10.setLayoutManager(vmLayoutManager);
            this.mboundView2.setOnClickListener(vmGoRootAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x803L) != 0) {

                this.mboundView1.setVisibility(vmCreatedPermissionViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x805L) != 0) {

                this.mboundView3.setVisibility(vmEmptyRootViewVisibleViewGone);
                this.mboundView4.setVisibility(vmEmptyRootViewGoneViewVisible);
                this.mboundView7.setVisibility(vmEmptyRootViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x809L) != 0) {

                // Passes the view and the vm.getRootImage() string to the app's ViewAdapter.glide
                // binding method; with a null vm the string is null.
                chat.friendsapp.qtalk.adapter.ViewAdapter.glide(this.mboundView4, vmRootImage);
        }
        if ((dirtyFlags & 0x811L) != 0) {

                this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x841L) != 0) {

                // TextViewBindingAdapter.setText skips the update when the new text equals the
                // current one.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmMemberCount);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmRootLastMessage);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                this.previewLoading.setVisibility(vmLoadingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x821L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomListTitle, vmRootName);
        }
        if ((dirtyFlags & 0x881L) != 0) {

                // Background is set before visibility, and both come from the same unread flag.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.roomUnreadCount, vmUnreadRoomUnreadCountBackground);
                this.roomUnreadCount.setVisibility(vmUnreadViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x901L) != 0) {

                // The count text has its own bit, 0x100, so a count change does not redo the
                // background or visibility.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomUnreadCount, vmUnreadCount);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on mboundView2 to vm.goRoot with the clicked view.
         */
        private chat.friendsapp.qtalk.vms.MainChatFragmentVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.MainChatFragmentVM value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the view's listener instead of
            // installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goRoot(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl, forwarding clicks on mboundView1 to vm.addRoom.
         */
        private chat.friendsapp.qtalk.vms.MainChatFragmentVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.MainChatFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addRoom(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
