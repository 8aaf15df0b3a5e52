/*
 * Connects a live-stream screen's views to a LiveActivityVM. The constructor picks the views out
 * of the inflated layout, setVm registers the view model, and executeBindings copies its values
 * and click handlers onto the views. A long bitmask, mDirtyFlags, is the state every method
 * shares: setVm, invalidateAll and onChangeVm set bits under a lock, and executeBindings reads and
 * clears them, then updates only the views whose bits are set. Property change events from the
 * view model arrive through onFieldChange, which maps each property id to one bit. Five small
 * listener classes forward clicks on views to the view model's methods.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

/**
 * Keeps fourteen views of its own beyond the ones the superclass holds; each is written only from
 * executeBindings, and each is driven by one or two of the view model's values, as noted on its
 * field.
 */
public class ActivityLiveBindingImpl extends ActivityLiveBinding  {

    /**
     * Null here, so mapBindings has no included layouts to resolve and gets this value unchanged.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view resource ids to fixed slots in the array that mapBindings fills; the private
     * constructor reads those slots to hand these views to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 17 to 20 sit after the indexes 0 to 16 used by the other views, which is why
        // mapBindings is asked for 21 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 17);
        sViewsWithIds.put(R.id.liveEditText, 18);
        sViewsWithIds.put(R.id.liveChatRightMenu, 19);
        sViewsWithIds.put(R.id.liveChatSendButton, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the view model's buttonText, set whenever mask 0x881 is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Visible only while isSelectedEmoticon is true, otherwise GONE.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    /**
     * Its click calls the view model's cancelSelect.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    /**
     * Its click calls the view model's showDialog.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    /**
     * Emoticon list; gets the emoticon adapter and layout manager, and is visible only while
     * isEmoticon is true.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView16;
    /**
     * Receives the owner image through ViewAdapter.glideForAvatar.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;
    /**
     * Shows ownerName.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows startDate.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows liveInfo.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Its click calls toggleActiveChat.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Shows icon_chat_on or icon_chat_off depending on isActiveChat.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Visible only for the owner, and its click calls changeCamera.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    /**
     * Its click calls finishLive; its background is item_default_active_button for the owner and
     * item_live_exit_button for anyone else.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    private OnClickListenerImpl mVmFinishLiveAndroidViewViewOnClickListener;
    /**
     * Like the finishLive listener above, each listener field starts null, is created the first
     * time executeBindings needs it, and is then reused with only its view model swapped by
     * setValue.
     */
    private OnClickListenerImpl1 mVmToggleActiveChatAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmChangeCameraAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmCancelSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmShowDialogAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and returns a 21-slot array of views; the slots for the four ids in
     * sViewsWithIds are fixed, and the private constructor casts each slot to its view type.
     */
    public ActivityLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the superclass is the number of observed local fields: only the view model,
     * watched at local id 0, is registered.
     */
    private ActivityLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (org.webrtc.SurfaceViewRenderer) bindings[17]
            );
        // mapBindings located the bound views by the tags they carried in the layout; each tag is
        // cleared once the view is stored so the view's tag is left free.
        this.chatBottomParent.setTag(null);
        this.liveRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.recyclerview.widget.RecyclerView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.sampleImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first full pass, so every view is written even before setVm is called; with
        // no view model the views get the defaults described in executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 0x800 rather than OR-ing it in. Flag 11 is part of every mask in executeBindings
     * (for example 0x881 & 0x800 is non-zero), so the next pass rewrites all views.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because setVm and property callbacks may write it while
        // executeBindings reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending, including the all-ones value the field starts with.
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
        // BR.vm is the id this binding accepts for vm; notifyPropertyChanged uses the same id. Any
        // other id returns false, so the caller knows the variable was not taken.
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.LiveActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; executeBindings then leaves every read value at its default, which clears
     * text, hides the conditional views and detaches listeners and adapters.
     */
    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.LiveActivityVM Vm) {
        // Stops watching the previous view model at local id 0 and starts watching Vm, so its
        // later property changes reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new view model refreshes all views
            // and rebuilds the listener values.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm variable changed; requestRebind then
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Returning true tells the superclass a rebind is needed; local id 0 is the only registered
     * field, the view model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.LiveActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one property id into one dirty bit. For BR.ownerName the bit is 0x8, and in
     * executeBindings only mask 0x809 contains it, so the next pass reads ownerName and sets
     * mboundView3 alone. BR._all sets 0x1, the same bit as a new view model. Unknown ids return
     * false and cause no rebind.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.LiveActivityVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.activeChat) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.ownerImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.ownerName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.startDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.liveInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.owner) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.buttonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.selectedEmoticon) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.emoticonUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.emoticon) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads from the view model every value whose mask intersects the
     * dirty bits, then it writes those values to the views under the same masks.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With vm null every local keeps the default below: strings and adapters null, booleans
        // false. Views then become GONE, the chat icon shows icon_chat_off and the exit view gets
        // item_live_exit_button.
        java.lang.String vmEmoticonUrl = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager vmEmoticonLayoutManager = null;
        java.lang.String vmOwnerImage = null;
        java.lang.String vmLiveInfo = null;
        androidx.recyclerview.widget.RecyclerView.Adapter vmEmoticonAdapter = null;
        androidx.recyclerview.widget.LinearLayoutManager vmLayoutManager = null;
        boolean vmIsSelectedEmoticon = false;
        androidx.recyclerview.widget.RecyclerView.Adapter vmAdapter = null;
        java.lang.String vmStartDate = null;
        chat.friendsapp.qtalk.vms.LiveActivityVM vm = mVm;
        boolean vmIsActiveChat = false;
        android.graphics.drawable.Drawable vmIsActiveChatDrawableIconChatAndroidViewViewGetContextDrawableIconChatOffMboundView7AndroidViewViewGetContextDrawableIconChatOn = null;
        java.lang.String vmOwnerName = null;
        java.lang.String vmButtonText = null;
        boolean vmIsEmoticon = false;
        boolean vmIsOwner = false;
        android.graphics.drawable.Drawable vmIsOwnerDrawableItemDefaultActiveButtonMboundView9AndroidViewViewGetContextDrawableItemDefaultActiveButtonItemLiveExitButtonMboundView9AndroidViewViewGetContextDrawableItemLiveExitButton = null;
        int vmIsActiveChatViewVISIBLEViewGONE = 0;
        int mboundView11VmIsSelectedEmoticonVISIBLEViewGONE = 0;
        int mboundView16VmIsEmoticonVISIBLEViewGONE = 0;
        int mboundView8VmIsOwnerVISIBLEViewGONE = 0;
        OnClickListenerImpl vmFinishLiveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmToggleActiveChatAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmChangeCameraAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmCancelSelectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmShowDialogAndroidViewViewOnClickListener = null;

        // 0xfff covers flags 0 to 11, the bits that onChangeVm, setVm and invalidateAll can set.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Mask 0x881 joins flag 0 (vm), flag 7 (buttonText) and flag 11 (all).
            if ((dirtyFlags & 0x881L) != 0) {



                    if (vm != null) {
                        // read vm::buttonText
                        vmButtonText = vm.getButtonText();
                    }
            }
            // Mask 0x901 joins vm, isSelectedEmoticon and all.
            if ((dirtyFlags & 0x901L) != 0) {



                    if (vm != null) {
                        // read vm::isSelectedEmoticon
                        vmIsSelectedEmoticon = vm.isSelectedEmoticon();
                    }
                if((dirtyFlags & 0x901L) != 0) {
                    if(vmIsSelectedEmoticon) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read vmIsSelectedEmoticon ? View.VISIBLE : View.GONE
                    mboundView11VmIsSelectedEmoticonVISIBLEViewGONE = ((vmIsSelectedEmoticon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc01 joins vm, isEmoticon and all.
            if ((dirtyFlags & 0xc01L) != 0) {



                    if (vm != null) {
                        // read vm::isEmoticon
                        vmIsEmoticon = vm.isEmoticon();
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(vmIsEmoticon) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read vmIsEmoticon ? View.VISIBLE : View.GONE
                    mboundView16VmIsEmoticonVISIBLEViewGONE = ((vmIsEmoticon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xa01 joins vm, emoticonUrl and all.
            if ((dirtyFlags & 0xa01L) != 0) {



                    if (vm != null) {
                        // read vm::emoticonUrl
                        vmEmoticonUrl = vm.getEmoticonUrl();
                    }
            }
            // Mask 0x801 has no property bit, so listeners, adapters and layout managers are read
            // again only after setVm, BR._all or invalidateAll; a property change alone does not
            // swap a new adapter in.
            if ((dirtyFlags & 0x801L) != 0) {



                    // setValue returns null when vm is null, so a missing view model leaves the
                    // views with null listeners.
                    if (vm != null) {
                        // read vm::finishLive
                        vmFinishLiveAndroidViewViewOnClickListener = (((mVmFinishLiveAndroidViewViewOnClickListener == null) ? (mVmFinishLiveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mVmFinishLiveAndroidViewViewOnClickListener)).setValue(vm));
                        // read vm::toggleActiveChat
                        vmToggleActiveChatAndroidViewViewOnClickListener = (((mVmToggleActiveChatAndroidViewViewOnClickListener == null) ? (mVmToggleActiveChatAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : (mVmToggleActiveChatAndroidViewViewOnClickListener)).setValue(vm));
                        // read vm::changeCamera
                        vmChangeCameraAndroidViewViewOnClickListener = (((mVmChangeCameraAndroidViewViewOnClickListener == null) ? (mVmChangeCameraAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : (mVmChangeCameraAndroidViewViewOnClickListener)).setValue(vm));
                    }
                    if (vm != null) {
                        // read vm::adapter
                        vmAdapter = vm.getAdapter();
                    }
                    if (vm != null) {
                        // read vm::emoticonAdapter
                        vmEmoticonAdapter = vm.getEmoticonAdapter();
                    }
                    if (vm != null) {
                        // read vm::layoutManager
                        vmLayoutManager = vm.getLayoutManager();
                    }
                    if (vm != null) {
                        // read vm::cancelSelect
                        vmCancelSelectAndroidViewViewOnClickListener = (((mVmCancelSelectAndroidViewViewOnClickListener == null) ? (mVmCancelSelectAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : (mVmCancelSelectAndroidViewViewOnClickListener)).setValue(vm));
                        // read vm::showDialog
                        vmShowDialogAndroidViewViewOnClickListener = (((mVmShowDialogAndroidViewViewOnClickListener == null) ? (mVmShowDialogAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : (mVmShowDialogAndroidViewViewOnClickListener)).setValue(vm));
                    }

                    if (vm != null) {
                        // read vm::emoticonLayoutManager
                        vmEmoticonLayoutManager = vm.getEmoticonLayoutManager();
                    }
            }
            // Mask 0x821 joins vm, liveInfo and all.
            if ((dirtyFlags & 0x821L) != 0) {



                    if (vm != null) {
                        // read vm::liveInfo
                        vmLiveInfo = vm.getLiveInfo();
                    }
            }
            // Mask 0x811 joins vm, startDate and all.
            if ((dirtyFlags & 0x811L) != 0) {



                    if (vm != null) {
                        // read vm::startDate
                        vmStartDate = vm.getStartDate();
                    }
            }
            // Mask 0x803 joins vm, activeChat and all; one value drives both the chat area
            // visibility and the chat icon.
            if ((dirtyFlags & 0x803L) != 0) {

                    if (vm != null) {
                        // read vm::isActiveChat
                        vmIsActiveChat = vm.isActiveChat();
                    }
                if((dirtyFlags & 0x803L) != 0) {
                    if(vmIsActiveChat) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read vmIsActiveChat ? View.VISIBLE : View.GONE
                    vmIsActiveChatViewVISIBLEViewGONE = ((vmIsActiveChat) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vmIsActiveChat ? @drawable/icon_chat_on : @drawable/icon_chat_off
                    vmIsActiveChatDrawableIconChatAndroidViewViewGetContextDrawableIconChatOffMboundView7AndroidViewViewGetContextDrawableIconChatOn = ((vmIsActiveChat) ? (getDrawableFromResource(mboundView7, R.drawable.icon_chat_on)) : (getDrawableFromResource(mboundView7, R.drawable.icon_chat_off)));
            }
            // Mask 0x809 joins vm, ownerName and all.
            if ((dirtyFlags & 0x809L) != 0) {

                    if (vm != null) {
                        // read vm::ownerName
                        vmOwnerName = vm.getOwnerName();
                    }
            }
            // Mask 0x841 joins vm, the BR.owner bit 0x40 and all.
            if ((dirtyFlags & 0x841L) != 0) {



                    if (vm != null) {
                        // read vm::isOwner
                        vmIsOwner = vm.isOwner();
                    }
                if((dirtyFlags & 0x841L) != 0) {
                    if(vmIsOwner) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read vmIsOwner ? View.VISIBLE : View.GONE
                    mboundView8VmIsOwnerVISIBLEViewGONE = ((vmIsOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vmIsOwner ? @drawable/item_default_active_button : @drawable/item_live_exit_button
                    vmIsOwnerDrawableItemDefaultActiveButtonMboundView9AndroidViewViewGetContextDrawableItemDefaultActiveButtonItemLiveExitButtonMboundView9AndroidViewViewGetContextDrawableItemLiveExitButton = ((vmIsOwner) ? (getDrawableFromResource(mboundView9, R.drawable.item_default_active_button)) : (getDrawableFromResource(mboundView9, R.drawable.item_live_exit_button)));
            }
            // Mask 0x805 joins vm, ownerImage and all.
            if ((dirtyFlags & 0x805L) != 0) {



                    if (vm != null) {
                        // read vm::ownerImage
                        vmOwnerImage = vm.getOwnerImage();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x841L) != 0) {
            // Writes use the same masks as the reads, so each value set on a view was computed
            // earlier in this same pass.
            this.mboundView8.setVisibility(mboundView8VmIsOwnerVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, vmIsOwnerDrawableItemDefaultActiveButtonMboundView9AndroidViewViewGetContextDrawableItemDefaultActiveButtonItemLiveExitButtonMboundView9AndroidViewViewGetContextDrawableItemLiveExitButton);
        }
        // Every listener, adapter and layout manager assigned here is null when vm is null, which
        // detaches them from the views.
        if ((dirtyFlags & 0x801L) != 0) {
            // androidx.recyclerview.widget.RecyclerView.Adapter
            this.liveRecyclerView.setAdapter(vmAdapter);
            // androidx.recyclerview.widget.RecyclerView.LayoutManager
            this.liveRecyclerView.setLayoutManager(vmLayoutManager);
            // android.view.View.OnClickListener
            this.mboundView12.setOnClickListener(vmCancelSelectAndroidViewViewOnClickListener);
            // android.view.View.OnClickListener
            this.mboundView15.setOnClickListener(vmShowDialogAndroidViewViewOnClickListener);
            // androidx.recyclerview.widget.RecyclerView.Adapter
            this.mboundView16.setAdapter(vmEmoticonAdapter);
            // androidx.recyclerview.widget.RecyclerView.LayoutManager
            this.mboundView16.setLayoutManager(vmEmoticonLayoutManager);
            // android.view.View.OnClickListener
            this.mboundView6.setOnClickListener(vmToggleActiveChatAndroidViewViewOnClickListener);
            // android.view.View.OnClickListener
            this.mboundView8.setOnClickListener(vmChangeCameraAndroidViewViewOnClickListener);
            // android.view.View.OnClickListener
            this.mboundView9.setOnClickListener(vmFinishLiveAndroidViewViewOnClickListener);
        }
        // The bottom chat area and the chat list share one visibility value, so they are shown and
        // hidden together.
        if ((dirtyFlags & 0x803L) != 0) {
            this.chatBottomParent.setVisibility(vmIsActiveChatViewVISIBLEViewGONE);
            this.liveRecyclerView.setVisibility(vmIsActiveChatViewVISIBLEViewGONE);
            // android.widget.ImageView
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, vmIsActiveChatDrawableIconChatAndroidViewViewGetContextDrawableIconChatOffMboundView7AndroidViewViewGetContextDrawableIconChatOn);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmButtonText);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.mboundView11.setVisibility(mboundView11VmIsSelectedEmoticonVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.mboundView16.setVisibility(mboundView16VmIsEmoticonVISIBLEViewGONE);
        }
        // Hands the emoticon URL, null when there is no view model, to ViewAdapter.normalGlide for
        // sampleImage.
        if ((dirtyFlags & 0xa01L) != 0) {
            // chat.friendsapp.qtalk.adapter.ViewAdapter
            chat.friendsapp.qtalk.adapter.ViewAdapter.normalGlide(this.sampleImage, vmEmoticonUrl);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmStartDate);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmLiveInfo);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmOwnerName);
        }
        // Hands the owner image value to ViewAdapter.glideForAvatar for mboundView2.
        if ((dirtyFlags & 0x805L) != 0) {
            // chat.friendsapp.qtalk.adapter.ViewAdapter
            chat.friendsapp.qtalk.adapter.ViewAdapter.glideForAvatar(this.mboundView2, vmOwnerImage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model the click goes to; it is replaced on each pass of mask 0x801.
         */
        private chat.friendsapp.qtalk.vms.LiveActivityVM value;
        /**
         * Returning null for a null model lets executeBindings give the view a null listener
         * rather than one with no target.
         */
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.LiveActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to finishLive.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.finishLive(arg0); 
        }
    }
    /**
     * Forwards clicks to toggleActiveChat; setValue follows the same null rule as
     * OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.LiveActivityVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.LiveActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.toggleActiveChat(arg0); 
        }
    }
    /**
     * Forwards clicks to changeCamera, with the same setValue rule.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.LiveActivityVM value;
        public OnClickListenerImpl2 setValue(chat.friendsapp.qtalk.vms.LiveActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.changeCamera(arg0); 
        }
    }
    /**
     * Forwards clicks to cancelSelect, with the same setValue rule.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.LiveActivityVM value;
        public OnClickListenerImpl3 setValue(chat.friendsapp.qtalk.vms.LiveActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.cancelSelect(arg0); 
        }
    }
    /**
     * Forwards clicks to showDialog, with the same setValue rule.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.LiveActivityVM value;
        public OnClickListenerImpl4 setValue(chat.friendsapp.qtalk.vms.LiveActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.showDialog(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.activeChat
        flag 2 (0x4L): vm.ownerImage
        flag 3 (0x8L): vm.ownerName
        flag 4 (0x10L): vm.startDate
        flag 5 (0x20L): vm.liveInfo
        flag 6 (0x40L): vm.isOwner
        flag 7 (0x80L): vm.buttonText
        flag 8 (0x100L): vm.isSelectedEmoticon
        flag 9 (0x200L): vm.emoticonUrl
        flag 10 (0x400L): vm.isEmoticon
        flag 11 (0x800L): all bindings
        flag 12 (0x1000L): vm.isEmoticon ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.isEmoticon ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.isSelectedEmoticon ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): vm.isSelectedEmoticon ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): vm.activeChat ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): vm.activeChat ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): vm.isOwner ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): vm.isOwner ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): vm.isOwner ? @drawable/item_default_active_button : @drawable/item_live_exit_button
        flag 21 (0x200000L): vm.isOwner ? @drawable/item_default_active_button : @drawable/item_live_exit_button
        flag 22 (0x400000L): vm.activeChat ? @drawable/icon_chat_on : @drawable/icon_chat_off
        flag 23 (0x800000L): vm.activeChat ? @drawable/icon_chat_on : @drawable/icon_chat_off
    flag mapping end*/
}
