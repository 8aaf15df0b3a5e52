/*
 * Binds an observable chat-drawer view model to the views of a drawer layout: room title, tags,
 * notice bar, star, push toggle, owner-only buttons, background image and an event list. setVm
 * registers the model as observed field 0, so each property change it reports flows through
 * onFieldChange and onChangeVm. Those set one bit per property in mDirtyFlags and let the base
 * class schedule a rebind. executeBindings then takes and clears the flags under the object lock,
 * reads only the model values whose bits are set, and writes them to the views. Clicks go through
 * nine small listener classes, each holding the current model and forwarding a click to one of its
 * methods.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.ViewAdapter;

/**
 * The superclass holds six of the views. The rest are private fields here, taken by index from the
 * bindings array in the constructor, so each index must match the slot that mapBindings filled for
 * that view.
 */
public class FragmentChatDrawerBindingImpl extends FragmentChatDrawerBinding {

    /**
     * Null because this layout declares no included bound layouts; it is only handed to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have ids but no binding
     * expressions, so mapBindings still places them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three slots, 16 to 18, follow the bound views at 0 to 15; that makes 19 slots in
        // all, the size passed to mapBindings in the public constructor.
        sViewsWithIds.put(R.id.drawerHeader, 16);
        sViewsWithIds.put(R.id.chatNoticeIcon, 17);
        sViewsWithIds.put(R.id.noticeRightArrow, 18);
    }
    // views
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final RelativeLayout emptyImageLayout;
    @NonNull
    private final RelativeLayout noticeLayout;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final RelativeLayout eventListLayout;
    @NonNull
    private final RelativeLayout createEventLayout;
    @NonNull
    private final LinearLayout leaveRoomLayout;
    @NonNull
    private final TextView roomTitleView;
    @NonNull
    private final TextView tagsView;
    @NonNull
    private final ImageView goAdImage;
    @NonNull
    private final ImageView goFreezingImage;
    @NonNull
    private final ImageView togglePushImage;
    @NonNull
    private final ImageView editRoomImage;
    // variables
    private OnClickListenerImpl mVmShowNoticeAndroidViewViewOnClickListener;
    /**
     * Each listener is created on first need in executeBindings and then reused, with only its
     * model swapped through setValue. The field names end in the model method each listener
     * reaches.
     */
    private OnClickListenerImpl1 mVmGoAdAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmStarAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmTogglePushAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmCreateEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmLeaveRoomAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mVmEditRoomAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mVmGoFreezingAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mVmShowEventListAndroidViewViewOnClickListener;

    /**
     * Collects the 19 views of the inflated root into an array and passes it to the private
     * constructor. A new bound view would need a new slot here, in sViewsWithIds or in the casts
     * below.
     */
    public FragmentChatDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentChatDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks: only the model, at local
        // id 0, which matches the single case in onFieldChange. The six views after it go to the
        // superclass by array index, in the order its constructor takes them.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            );
        // Bound views carry tags that mapBindings uses to find them; once a view is stored in its
        // field, its tag is cleared.
        this.drawerBackgroundImage.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.emptyImageLayout = (android.widget.RelativeLayout) bindings[1];
        this.emptyImageLayout.setTag(null);
        this.noticeLayout = (android.widget.RelativeLayout) bindings[10];
        this.noticeLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.recyclerView.setTag(null);
        this.eventListLayout = (android.widget.RelativeLayout) bindings[13];
        this.eventListLayout.setTag(null);
        this.createEventLayout = (android.widget.RelativeLayout) bindings[14];
        this.createEventLayout.setTag(null);
        this.leaveRoomLayout = (android.widget.LinearLayout) bindings[15];
        this.leaveRoomLayout.setTag(null);
        this.roomTitleView = (android.widget.TextView) bindings[4];
        this.roomTitleView.setTag(null);
        this.tagsView = (android.widget.TextView) bindings[5];
        this.tagsView.setTag(null);
        this.goAdImage = (android.widget.ImageView) bindings[6];
        this.goAdImage.setTag(null);
        this.goFreezingImage = (android.widget.ImageView) bindings[7];
        this.goFreezingImage.setTag(null);
        this.togglePushImage = (android.widget.ImageView) bindings[8];
        this.togglePushImage.setTag(null);
        this.editRoomImage = (android.widget.ImageView) bindings[9];
        this.editRoomImage.setTag(null);
        this.noticeText.setTag(null);
        this.roomStar.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // Schedules the first full bind. The field initializer sets mDirtyFlags to all ones, but
        // invalidateAll overwrites that with the single full-refresh bit 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. That is enough because 0x400 is part of every mask
                // that executeBindings tests, so it already covers any bits that were set before.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the full-refresh bit from invalidateAll.
     * A new binding therefore reports pending work until executeBindings has run.
     */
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
        // BR.vm is the vm variable id. Any other id returns false so the caller knows the variable
        // was not handled here.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the observed model, sets bit 0x1 so every value is read again, and schedules a rebind.
     * Null is accepted: executeBindings then leaves every value at its default, such as null text,
     * false flags and null listeners.
     */
    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM Vm) {
        // Moves the change observer at local id 0 from the old model to the new one. onFieldChange
        // only handles id 0, so a different id here would drop every property change.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own vm property.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed object reports a change, with localFieldId being
     * the slot given to updateRegistration. True means a dirty bit was set and a rebind follows.
     * False, for an unknown slot or property, leaves the views untouched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM) object, fieldId);
        }
        return false;
    }
    // Each observed property of vm marks its own dirty bit
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM Vm, int fieldId) {
        // BR._all sets 0x1, the same bit setVm uses, so every value is re-read. The property bits
        // are emptyImage 0x2, image 0x4, imageresourcestar 0x8, roomTitle 0x10, tags 0x20, owner
        // 0x40, toggle 0x80, showNotice 0x100 and noticeText 0x200. Any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.emptyImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.imageresourcestar) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.roomTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.tags) {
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
        else if (fieldId == BR.toggle) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showNotice) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.noticeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each view update is guarded by a mask made of its property's bit, plus 0x1 for a changed
     * model and 0x400 for a full refresh. For example, noticeText uses 0x601 = 0x200 | 0x1 |
     * 0x400, so a change to noticeText alone reads and sets only that text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change reported while views are being
        // written sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTags = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmImageresourcestar = 0;
        android.graphics.drawable.Drawable roomStarAndroidDrawableVmImageresourcestar = null;
        boolean vmIsEmptyImage = false;
        androidx.recyclerview.widget.RecyclerView.Adapter vmAdapter = null;
        // The model field is read once, so the whole pass works from one reference.
        chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM vm = mVm;
        java.lang.String vmRoomTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsOwnerViewGONEViewVISIBLE = 0;
        boolean vmShowNotice = false;
        java.lang.String vmNoticeText = null;
        java.lang.String vmImage = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager vmLayoutManager = null;
        int vmIsEmptyImageInt0View8Int = 0;
        boolean vmIsOwner = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmShowNoticeViewGONEViewVISIBLE = 0;
        boolean vmToggle = false;
        android.view.View.OnClickListener vmShowNoticeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmGoAdAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmStarAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTogglePushAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmCreateEventAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmLeaveRoomAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmEditRoomAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmGoFreezingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmShowEventListAndroidViewViewOnClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsEmptyImageViewGONEViewVISIBLE = 0;

        // 0x7ff covers bits 0x1 through 0x400. If none of them is set, every local keeps its
        // default, and the view updates below are skipped because their masks also lie inside
        // 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Listeners, adapter and layout manager depend only on the model reference. They are
            // rebuilt on 0x1 or 0x400 and never on a single property change. With a null model the
            // local stays null.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (vm != null) {
                        // read vm::showNotice(vm)
                        vmShowNoticeAndroidViewViewOnClickListener = (((mVmShowNoticeAndroidViewViewOnClickListener == null) ? (mVmShowNoticeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowNoticeAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {


                    if (vm != null) {
                        // read vm.tags
                        vmTags = vm.getTags();
                    }
            }
            // The star image id is turned into a Drawable here, using the root view's context, so
            // the view update further down only assigns it.
            if ((dirtyFlags & 0x409L) != 0) {


                if (vm != null) {
                    // read vm.imageresourcestar
                    androidxDatabindingViewDataBindingSafeUnboxVmImageresourcestar = vm.getImageresourcestar();
                }


                    // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), vm.imageresourcestar)
                    roomStarAndroidDrawableVmImageresourcestar = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxVmImageresourcestar);
            }
            // Visibility values are the Android constants 0 for View.VISIBLE and 8 for View.GONE.
            // If isEmptyImage is true, the empty layout gets 0 and the background gets 8; if
            // false, it is the reverse. With a null model isEmptyImage stays false, so the
            // background shows and the empty layout hides.
            if ((dirtyFlags & 0x403L) != 0) {


                if (vm != null) {
                    // read vm.isEmptyImage
                    vmIsEmptyImage = vm.isEmptyImage();
                }
                // The high bits set here record which branch was taken. They go only into the
                // local copy, not into mDirtyFlags.
                if((dirtyFlags & 0x403L) != 0) {
                    if(vmIsEmptyImage) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read vm.isEmptyImage ? View.VISIBLE : View.GONE
                    vmIsEmptyImageInt0View8Int = ((vmIsEmptyImage) ? (0) : (8));
                    // read vm.isEmptyImage ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxVmIsEmptyImageViewGONEViewVISIBLE = ((vmIsEmptyImage) ? (8) : (0));
            }
            if ((dirtyFlags & 0x401L) != 0) {


                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.getAdapter();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {


                if (vm != null) {
                    // read vm.noticeText
                    vmNoticeText = vm.getNoticeText();
                }
            }
            if ((dirtyFlags & 0x401L) != 0) {

                    if (vm != null) {
                        // read vm::goAd(vm)
                        vmGoAdAndroidViewViewOnClickListener = (((mVmGoAdAndroidViewViewOnClickListener == null) ? (mVmGoAdAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmGoAdAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x401L) != 0) {


                if (vm != null) {
                    // read vm.layoutManager
                    vmLayoutManager = vm.getLayoutManager();
                }
            }
            if ((dirtyFlags & 0x401L) != 0) {

                    if (vm != null) {
                        // read vm::showEventList(vm)
                        vmShowEventListAndroidViewViewOnClickListener = (((mVmShowEventListAndroidViewViewOnClickListener == null) ? (mVmShowEventListAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mVmShowEventListAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x401L) != 0) {

                    if (vm != null) {
                        // read vm::createEvent(vm)
                        vmCreateEventAndroidViewViewOnClickListener = (((mVmCreateEventAndroidViewViewOnClickListener == null) ? (mVmCreateEventAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmCreateEventAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x401L) != 0) {

                    if (vm != null) {
                        // read vm::leaveRoom(vm)
                        vmLeaveRoomAndroidViewViewOnClickListener = (((mVmLeaveRoomAndroidViewViewOnClickListener == null) ? (mVmLeaveRoomAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmLeaveRoomAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // If showNotice is true, the notice layout gets 0 (VISIBLE). If it is false, or the
            // model is null, the layout gets 8 (GONE).
            if ((dirtyFlags & 0x501L) != 0) {


                if (vm != null) {
                    // read vm.showNotice
                    vmShowNotice = vm.isShowNotice();
                }
                if((dirtyFlags & 0x501L) != 0) {
                    if(vmShowNotice) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read vm.showNotice ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmShowNoticeViewGONEViewVISIBLE = ((vmShowNotice) ? (0) : (8));
            }
            if ((dirtyFlags & 0x401L) != 0) {

                    if (vm != null) {
                        // read vm::editRoom(vm)
                        vmEditRoomAndroidViewViewOnClickListener = (((mVmEditRoomAndroidViewViewOnClickListener == null) ? (mVmEditRoomAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mVmEditRoomAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x401L) != 0) {

                    if (vm != null) {
                        // read vm::goFreezing(vm)
                        vmGoFreezingAndroidViewViewOnClickListener = (((mVmGoFreezingAndroidViewViewOnClickListener == null) ? (mVmGoFreezingAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mVmGoFreezingAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // The title is re-read on its own bit 0x10 or on 0x1 or 0x400; it stays null when the
            // model is null.
            if ((dirtyFlags & 0x411L) != 0) {


                if (vm != null) {
                    // read vm.roomTitle
                    vmRoomTitle = vm.getRoomTitle();
                }
            }
            if ((dirtyFlags & 0x401L) != 0) {

                    if (vm != null) {
                        // read vm::star(vm)
                        vmStarAndroidViewViewOnClickListener = (((mVmStarAndroidViewViewOnClickListener == null) ? (mVmStarAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmStarAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x401L) != 0) {

                    if (vm != null) {
                        // read vm::togglePush(vm)
                        vmTogglePushAndroidViewViewOnClickListener = (((mVmTogglePushAndroidViewViewOnClickListener == null) ? (mVmTogglePushAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmTogglePushAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // The background image string stays null when the model is null; it is applied further
            // down through ViewAdapter.glideForNoData.
            if ((dirtyFlags & 0x405L) != 0) {


                if (vm != null) {
                    // read vm.image
                    vmImage = vm.getImage();
                }
            }
            // If isOwner is true, the four owner-only views below get 0 (VISIBLE). If it is false,
            // or the model is null, they get 8 (GONE).
            if ((dirtyFlags & 0x441L) != 0) {


                if (vm != null) {
                    // read vm.isOwner
                    vmIsOwner = vm.isOwner();
                }
                if((dirtyFlags & 0x441L) != 0) {
                    if(vmIsOwner) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read vm.isOwner ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmIsOwnerViewGONEViewVISIBLE = ((vmIsOwner) ? (0) : (8));
            }
            // The toggle stays false for a null model, and that false is still passed to
            // ViewAdapter.togglePush.
            if ((dirtyFlags & 0x481L) != 0) {


                if (vm != null) {
                    // read vm.toggle
                    vmToggle = vm.isToggle();
                }
            }
        }
        // One owner value controls four views at once: the create-event layout and the ad,
        // freezing and edit-room images.
        if ((dirtyFlags & 0x441L) != 0) {

            this.createEventLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsOwnerViewGONEViewVISIBLE);
            this.goAdImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsOwnerViewGONEViewVISIBLE);
            this.goFreezingImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsOwnerViewGONEViewVISIBLE);
            this.editRoomImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsOwnerViewGONEViewVISIBLE);
        }
        // When the model changes or on a full refresh, the adapter, layout manager and all nine
        // click listeners are reassigned. With a null model each receives null, which removes the
        // listener or adapter from that view.
        if ((dirtyFlags & 0x401L) != 0) {

            this.noticeLayout.setOnClickListener(vmShowNoticeAndroidViewViewOnClickListener);
            this.recyclerView.setAdapter(vmAdapter);
            this.recyclerView.setLayoutManager(vmLayoutManager);
            this.eventListLayout.setOnClickListener(vmShowEventListAndroidViewViewOnClickListener);
            this.createEventLayout.setOnClickListener(vmCreateEventAndroidViewViewOnClickListener);
            this.leaveRoomLayout.setOnClickListener(vmLeaveRoomAndroidViewViewOnClickListener);
            this.goAdImage.setOnClickListener(vmGoAdAndroidViewViewOnClickListener);
            this.goFreezingImage.setOnClickListener(vmGoFreezingAndroidViewViewOnClickListener);
            this.togglePushImage.setOnClickListener(vmTogglePushAndroidViewViewOnClickListener);
            this.editRoomImage.setOnClickListener(vmEditRoomAndroidViewViewOnClickListener);
            this.roomStar.setOnClickListener(vmStarAndroidViewViewOnClickListener);
        }
        // The notice layout's visibility is rewritten only for showNotice, a new model or a full
        // refresh.
        if ((dirtyFlags & 0x501L) != 0) {

            this.noticeLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmShowNoticeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // The background gets the value computed as the opposite of the empty layout's: 8 when
            // the empty layout shows and 0 when it hides.
            this.drawerBackgroundImage.setVisibility(vmIsEmptyImageInt0View8Int == 0 ? androidxDatabindingViewDataBindingSafeUnboxVmIsEmptyImageViewGONEViewVISIBLE : androidxDatabindingViewDataBindingSafeUnboxVmIsEmptyImageViewGONEViewVISIBLE);
            this.emptyImageLayout.setVisibility(vmIsEmptyImageInt0View8Int);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // The push-toggle image is handed to the app's ViewAdapter.togglePush binding adapter
            // together with the boolean read from the model.
            ViewAdapter.togglePush(this.togglePushImage, vmToggle);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // The star Drawable resolved earlier is applied through the data-binding library's
            // ImageViewBindingAdapter.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.roomStar, roomStarAndroidDrawableVmImageresourcestar);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // The background image view and the model's image string are passed to the app's
            // ViewAdapter.glideForNoData adapter.
            ViewAdapter.glideForNoData(this.drawerBackgroundImage, vmImage);
        }
        // Text updates go through the library's TextViewBindingAdapter.setText; each is guarded by
        // its own mask, so one changed string does not rewrite the others.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, vmNoticeText);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomTitleView, vmRoomTitle);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagsView, vmTags);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to; it is replaced each time executeBindings
         * rebuilds listeners.
         */
        private chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value) {
            this.value = value;
            // Returns this so the call can be chained inside executeBindings. For a null model it
            // returns null instead, so the caller would get no listener to attach.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the model's showNotice. executeBindings only calls
            // setValue with a non-null model, so the attached listener always holds one.
            this.value.showNotice(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl, holding the model for clicks on the ad image.
         */
        private chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the ad image's click to the model's goAd.
            this.value.goAd(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Holds the model for clicks on the star view, which is one of the views held by the
         * superclass.
         */
        private chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value;
        public OnClickListenerImpl2 setValue(chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the star click to the model's star method.
            this.value.star(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Holds the model for clicks on the push-toggle image.
         */
        private chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value;
        public OnClickListenerImpl3 setValue(chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the push-toggle click to togglePush. The image's own state is set
            // separately in executeBindings from the model's toggle value, through bit 0x80.
            this.value.togglePush(view); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Holds the model for clicks on the create-event layout, which is visible only when
         * isOwner is true.
         */
        private chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value;
        public OnClickListenerImpl4 setValue(chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the create-event click to createEvent.
            this.value.createEvent(view); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Holds the model for clicks on the leave-room layout, whose visibility is not bound.
         */
        private chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value;
        public OnClickListenerImpl5 setValue(chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the leave-room click to leaveRoom.
            this.value.leaveRoom(view); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Holds the model for clicks on the edit-room image, one of the four owner-only views.
         */
        private chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value;
        public OnClickListenerImpl6 setValue(chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the edit-room click to editRoom.
            this.value.editRoom(view); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        /**
         * Holds the model for clicks on the freezing image, another owner-only view.
         */
        private chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value;
        public OnClickListenerImpl7 setValue(chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the freezing image's click to goFreezing.
            this.value.goFreezing(view); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        /**
         * Holds the model for clicks on the event-list layout.
         */
        private chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value;
        public OnClickListenerImpl8 setValue(chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the event-list click to showEventList. Like every listener here, it is
            // reattached only when the model reference changes or on a full refresh.
            this.value.showEventList(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
