/*
 * Connects the chat screen's inflated view tree to one ChatActivityVM. The constructor gathers 45
 * slots, made of views plus one included layout binding, into typed fields, and executeBindings
 * pushes the model's text, visibility, images, adapters and click listeners onto them. setVm,
 * onChangeVm and invalidateAll share one long bitmask, mDirtyFlags, and set bits in it under the
 * object's lock; requestRebind schedules a pass, and executeBindings takes and clears the mask,
 * then writes only the views whose bits are set. Bit 0 stands for the whole model, bits 1 to 15
 * for single observable properties, and bit 16 for a full refresh. The included disabled-chat
 * binding receives each invalidation, lifecycle owner and binding pass, so it stays in step with
 * the outer layout.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

/**
 * Binds one ChatActivityVM, kept in the inherited mVm field, to the chat layout. Every public
 * entry point records its work in mDirtyFlags and asks for a rebind, so all view writes happen
 * together inside executeBindings.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding {

    /**
     * Describes the single include in the layout: the view at slot 27 hosts an item_disabled_chat
     * layout, and that layout's binding is stored at slot 33 of the bindings array that
     * mapBindings builds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have an id but no binding expression to slots 34 through 44, so the
     * superclass constructor can still receive them as typed references.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 45 is the total slot count: slots 0 to 33 hold bound views and the included binding, and
        // slots 34 to 44 hold the id-only views below. The public constructor passes the same 45
        // to mapBindings, so the two numbers must always match.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // The three arrays line up by position, and entry 0 of each describes the same include:
        // its layout name, its binding slot 33 and its layout resource.
        sIncludes.setIncludes(27, 
            new String[] {"item_disabled_chat"},
            new int[] {33},
            new int[] {chat.friendsapp.qtalk.R.layout.item_disabled_chat});
        // Each put pairs a resource id with one slot number, and the private constructor casts
        // that slot to a fixed view type. A slot listed here must therefore match the cast made
        // for it there.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, chatAdIcon goes to slot 34, and the constructor casts bindings[34] to
        // RelativeLayout as the first view passed to the superclass.
        sViewsWithIds.put(chat.friendsapp.qtalk.R.id.chatAdIcon, 34);
        sViewsWithIds.put(chat.friendsapp.qtalk.R.id.chatNoticeIcon, 35);
        sViewsWithIds.put(chat.friendsapp.qtalk.R.id.flipper, 36);
        sViewsWithIds.put(chat.friendsapp.qtalk.R.id.flipper2, 37);
        sViewsWithIds.put(chat.friendsapp.qtalk.R.id.flipper3, 38);
        sViewsWithIds.put(chat.friendsapp.qtalk.R.id.flipper4, 39);
        sViewsWithIds.put(chat.friendsapp.qtalk.R.id.flipper5, 40);
        sViewsWithIds.put(chat.friendsapp.qtalk.R.id.chatBottomParent, 41);
        sViewsWithIds.put(chat.friendsapp.qtalk.R.id.messageEditText, 42);
        sViewsWithIds.put(chat.friendsapp.qtalk.R.id.chatSendButton, 43);
        sViewsWithIds.put(chat.friendsapp.qtalk.R.id.customerDrawerContainer, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Each mboundViewN field holds the object stored at slot N of the bindings array. For example,
     * mboundView10 is bindings[10], the TextView that shows the notice description.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * Title text, set from vm.getTitle(). It is rewritten only when the title bit, the model bit
     * or the full-refresh bit is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    @NonNull
    private final android.widget.RelativeLayout mboundView25;
    /**
     * Shows icon_send_chat while vm.isTyping() is true and icon_voicescan otherwise. The drawable
     * is resolved through this view in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView26;
    /**
     * Container of the included layout. It is visible only while vm.isFreezing() returns true.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView27;
    /**
     * Child binding for the included layout at slot 33. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings call it directly, so they rely on mapBindings filling
     * slot 33.
     */
    @Nullable
    private final chat.friendsapp.qtalk.databinding.ItemDisabledChatBinding mboundView271;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    /**
     * Subtitle text, set from vm.getSubTitle().
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    /**
     * Emoticon list. It gets its own adapter and layout manager from the model and is visible only
     * while vm.isEmoticon() is true.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView31;
    @NonNull
    private final android.widget.RelativeLayout mboundView32;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Notice area. It is visible only when vm.getHasNotice() is true. A tap calls showNotice and a
     * long press calls showNoticeDialog on the model.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl1 mVmShowEventAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one forwarding object. The object is created the first time a
     * non-null model is bound, then reused on later passes with only its target model swapped.
     * When the model becomes null, the cached object keeps its last target, but the views are
     * handed null instead.
     */
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl12 mVmShowLiveAndroidViewViewOnClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl9 mVmImageUploadAndroidViewViewOnClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl3 mVmDoGoogleSpeechAndroidViewViewOnClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl8 mVmDoSelectLangDstAndroidViewViewOnClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnLongClickListenerImpl mVmShowNoticeDialogAndroidViewViewOnLongClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl11 mVmCancelSelectAndroidViewViewOnClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl7 mVmSendFileAndroidViewViewOnClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl6 mVmShowSelectTypeAndroidViewViewOnClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl2 mVmOpenDrawerAndroidViewViewOnClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl10 mVmShowAdAndroidViewViewOnClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl13 mVmBackAndroidViewViewOnClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl5 mVmDoSelectLangSrcAndroidViewViewOnClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl4 mVmSendEmoticonAndroidViewViewOnClickListener;
    @Nullable
    private ActivityChatBindingImpl.OnClickListenerImpl mVmShowNoticeAndroidViewViewOnClickListener;

    /**
     * Entry point used at inflation time. mapBindings walks root once and returns the 45-slot
     * array that the private constructor unpacks, guided by sIncludes and sViewsWithIds.
     */
    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count and the two static tables passed here must describe the same layout as
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts each slot to the view type the layout declares at that
     * index. If a slot and its type disagree, construction fails with a ClassCastException.
     */
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks, which matches the single
        // slot 0 used for the model in setVm. The views that follow become the superclass's named
        // fields in the order its constructor takes them. They mix id-only slots such as 34 and 41
        // with bound slots such as 5 and 22.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ImageView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ViewFlipper) bindings[36]
            , (android.widget.ViewFlipper) bindings[37]
            , (android.widget.ViewFlipper) bindings[38]
            , (android.widget.ViewFlipper) bindings[39]
            , (android.widget.ViewFlipper) bindings[40]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.EditText) bindings[42]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view during the
        // walk.
        this.chatRecyclerView.setTag(null);
        this.chatRootView.setTag(null);
        this.dstText.setTag(null);
        this.eventNotice.setTag(null);
        this.googleSpeech.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.FrameLayout) bindings[27];
        this.mboundView27.setTag(null);
        // Slot 33 holds a binding object rather than a view. It is therefore registered as a
        // contained binding instead of having a tag cleared.
        this.mboundView271 = (chat.friendsapp.qtalk.databinding.ItemDisabledChatBinding) bindings[33];
        // Registering the child ties it to this binding, so the child is treated as part of this
        // layout.
        setContainedBinding(this.mboundView271);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (androidx.recyclerview.widget.RecyclerView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.RelativeLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // nFlag, nFlag2, previewLoading, sampleImage and srcText are superclass fields that are
        // bound here, so their tags are cleared as well.
        this.nFlag.setTag(null);
        this.nFlag2.setTag(null);
        this.previewLoading.setTag(null);
        this.sampleImage.setTag(null);
        this.srcText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. If no model has been set by the
        // time that pass runs, every view gets its null-model default, as described in
        // executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 16, which every block of executeBindings tests, so the next
     * pass rewrites every view. Called from the constructor, this also overwrites the field's
     * all-ones starting value, so the initializer value never reaches executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The included binding keeps its own dirty state, separate from this mask, so it has to be
        // invalidated separately.
        mboundView271.invalidateAll();
        // Invalidation only records work. requestRebind schedules the pass that calls
        // executeBindings.
        requestRebind();
    }

    /**
     * Reports pending work if this binding's mask has any bit set, or if the included binding
     * still has work. The lock is released before the child is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView271.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.vm is handled, the same id setVm announces through notifyPropertyChanged. Any other
     * id returns false, so the caller knows the variable was not set here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The cast throws if the object is not a ChatActivityVM. A null value passes the cast
            // and clears the model.
            setVm((chat.friendsapp.qtalk.vms.ChatActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters. The observer is moved to the new model first, then the field is replaced,
     * then bit 0 is set so every block that depends on the model rereads it on the next pass.
     */
    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.ChatActivityVM Vm) {
        // Slot 0 is the only observed slot. Registering a different model drops the observer on
        // the previous one, and registering null leaves nothing observed.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to anything observing this binding, using the same BR.vm id that
        // setVariable accepts.
        notifyPropertyChanged(BR.vm);
        // Bits accumulate until the pass runs, so several setter calls in a row are all covered by
        // the next executeBindings.
        super.requestRebind();
    }

    /**
     * The owner is handed to the included binding as well, so both layouts use the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this call, the included layout would keep no owner even when the outer layout
        // has one.
        mboundView271.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes change callbacks by observable slot. Only slot 0, the model, is registered, so any
     * other slot returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.ChatActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model's notifications into one dirty bit and returns true, so a
     * rebind is scheduled. An id not listed returns false and leaves the mask alone. For example,
     * BR.loading sets 0x200; in the next pass that bit matches only the mask 0x10201, so only the
     * two loading views are touched.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.ChatActivityVM Vm, int fieldId) {
        // BR._all means any property may have changed. It sets bit 0, the same bit as replacing
        // the model, so every block in executeBindings runs, including the listener and adapter
        // block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            // BR.title sets 0x2. The next pass then reads only getTitle and rewrites only
            // mboundView2, because 0x2 is part of no other mask.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.subTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emptyAd) {
            // emptyAd drives an inverted visibility: a true value hides the ad area instead of
            // showing it.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.adImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.adDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.hasNotice) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.noticeDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.live) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.selectedEmoticon) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.emoticonUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.typing) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.freezing) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.viewSelectType) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.emoticon) {
            // BR.emoticon sets bit 15. It is read through vm.isEmoticon() and affects only the
            // emoticon list's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each dirty property from the model once, computes the view values in locals, then
     * writes only the views whose masks match. A view whose inputs did not change is never
     * touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under one lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once keeps the whole pass on one model, even if setVm replaces the field
        // meanwhile.
        chat.friendsapp.qtalk.vms.ChatActivityVM vm = mVm;
        // Locals start at null or false, so a pass with a null model writes null text, null
        // adapters and false-derived visibilities to the views.
        java.lang.String vmTitle = null;
        java.lang.String vmSubTitle = null;
        java.lang.String vmEmoticonUrl = null;
        java.lang.String vmNoticeDescription = null;
        androidx.recyclerview.widget.LinearLayoutManager vmLayoutManager = null;
        java.lang.String vmAdImage = null;
        boolean vmHasNotice = false;
        java.lang.String vmAdDescription = null;
        boolean vmTyping = false;
        androidx.recyclerview.widget.RecyclerView.LayoutManager vmEmoticonLayoutManager = null;
        androidx.recyclerview.widget.RecyclerView.Adapter vmEmoticonAdapter = null;
        boolean vmIsLive = false;
        boolean vmFreezing = false;
        androidx.recyclerview.widget.RecyclerView.Adapter vmAdapter = null;
        boolean vmViewSelectType = false;
        boolean vmSelectedEmoticon = false;
        boolean vmLoading = false;
        boolean vmIsEmoticon = false;
        android.graphics.drawable.Drawable vmTypingIconSendChatIconVoicescan = null;
        boolean vmEmptyAd = false;
        OnClickListenerImpl1 vmShowEventAndroidViewViewOnClickListener = null;
        OnClickListenerImpl12 vmShowLiveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 vmImageUploadAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmDoGoogleSpeechAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 vmDoSelectLangDstAndroidViewViewOnClickListener = null;
        OnLongClickListenerImpl vmShowNoticeDialogAndroidViewViewOnLongClickListener = null;
        OnClickListenerImpl11 vmCancelSelectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 vmSendFileAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 vmShowSelectTypeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOpenDrawerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 vmShowAdAndroidViewViewOnClickListener = null;
        OnClickListenerImpl13 vmBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 vmDoSelectLangSrcAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmSendEmoticonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl vmShowNoticeAndroidViewViewOnClickListener = null;
        // Each visibility result is assigned only inside the block whose mask also gates its view
        // write, so the starting value of 0 is never applied.
        int vmViewSelectTypeViewVisibleViewGone = 0;
        int vmSelectedEmoticonViewVisibleViewGone = 0;
        int vmEmoticonViewVisibleViewGone = 0;
        int vmLiveViewVisibleViewGone = 0;
        int vmHasNoticeViewVisibleViewGone = 0;
        int vmEmptyAdViewGoneViewVisible = 0;
        int vmFreezingViewVisibleViewGone = 0;
        int vmLoadingViewVisibleViewGone = 0;

        // 0x1ffff covers bits 0 to 16, which are all the input bits. Bits above 16 are set only in
        // this local copy, inside the blocks below.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // Mask 0x10001: listeners, vm.getAdapter(), vm.getLayoutManager() and both emoticon
            // getters are refreshed only when the model is replaced, BR._all fires, or everything
            // is invalidated. A single property change never re-fetches them. With a null model
            // this block is skipped, so the listener, adapter and layout-manager locals stay null
            // and the views below lose them.
            if ((dirtyFlags & 0x10001L) != 0 && vm != null) {
                if (mVmShowNoticeAndroidViewViewOnClickListener == null) {
                    mVmShowNoticeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue points the cached object at the current model and returns it. It would
                // return null for a null model, but this block only runs with a non-null one.
                vmShowNoticeAndroidViewViewOnClickListener = mVmShowNoticeAndroidViewViewOnClickListener.setValue(vm);
                if (mVmShowEventAndroidViewViewOnClickListener == null) {
                    mVmShowEventAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                vmShowEventAndroidViewViewOnClickListener = mVmShowEventAndroidViewViewOnClickListener.setValue(vm);
                if (mVmOpenDrawerAndroidViewViewOnClickListener == null) {
                    mVmOpenDrawerAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                vmOpenDrawerAndroidViewViewOnClickListener = mVmOpenDrawerAndroidViewViewOnClickListener.setValue(vm);
                if (mVmDoGoogleSpeechAndroidViewViewOnClickListener == null) {
                    mVmDoGoogleSpeechAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                vmDoGoogleSpeechAndroidViewViewOnClickListener = mVmDoGoogleSpeechAndroidViewViewOnClickListener.setValue(vm);
                if (mVmSendEmoticonAndroidViewViewOnClickListener == null) {
                    mVmSendEmoticonAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                vmSendEmoticonAndroidViewViewOnClickListener = mVmSendEmoticonAndroidViewViewOnClickListener.setValue(vm);
                // read vm.getAdapter()
                vmAdapter = vm.getAdapter();
                if (mVmDoSelectLangSrcAndroidViewViewOnClickListener == null) {
                    mVmDoSelectLangSrcAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                vmDoSelectLangSrcAndroidViewViewOnClickListener = mVmDoSelectLangSrcAndroidViewViewOnClickListener.setValue(vm);
                if (mVmShowNoticeDialogAndroidViewViewOnLongClickListener == null) {
                    mVmShowNoticeDialogAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl();
                }
                vmShowNoticeDialogAndroidViewViewOnLongClickListener = mVmShowNoticeDialogAndroidViewViewOnLongClickListener.setValue(vm);
                if (mVmShowSelectTypeAndroidViewViewOnClickListener == null) {
                    mVmShowSelectTypeAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                }
                vmShowSelectTypeAndroidViewViewOnClickListener = mVmShowSelectTypeAndroidViewViewOnClickListener.setValue(vm);
                // read vm.getEmoticonAdapter()
                vmEmoticonAdapter = vm.getEmoticonAdapter();
                // read vm.getLayoutManager()
                vmLayoutManager = vm.getLayoutManager();
                if (mVmSendFileAndroidViewViewOnClickListener == null) {
                    mVmSendFileAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                }
                vmSendFileAndroidViewViewOnClickListener = mVmSendFileAndroidViewViewOnClickListener.setValue(vm);
                if (mVmDoSelectLangDstAndroidViewViewOnClickListener == null) {
                    mVmDoSelectLangDstAndroidViewViewOnClickListener = new OnClickListenerImpl8();
                }
                vmDoSelectLangDstAndroidViewViewOnClickListener = mVmDoSelectLangDstAndroidViewViewOnClickListener.setValue(vm);
                if (mVmImageUploadAndroidViewViewOnClickListener == null) {
                    mVmImageUploadAndroidViewViewOnClickListener = new OnClickListenerImpl9();
                }
                vmImageUploadAndroidViewViewOnClickListener = mVmImageUploadAndroidViewViewOnClickListener.setValue(vm);
                if (mVmShowAdAndroidViewViewOnClickListener == null) {
                    mVmShowAdAndroidViewViewOnClickListener = new OnClickListenerImpl10();
                }
                vmShowAdAndroidViewViewOnClickListener = mVmShowAdAndroidViewViewOnClickListener.setValue(vm);
                if (mVmCancelSelectAndroidViewViewOnClickListener == null) {
                    mVmCancelSelectAndroidViewViewOnClickListener = new OnClickListenerImpl11();
                }
                vmCancelSelectAndroidViewViewOnClickListener = mVmCancelSelectAndroidViewViewOnClickListener.setValue(vm);
                if (mVmShowLiveAndroidViewViewOnClickListener == null) {
                    mVmShowLiveAndroidViewViewOnClickListener = new OnClickListenerImpl12();
                }
                vmShowLiveAndroidViewViewOnClickListener = mVmShowLiveAndroidViewViewOnClickListener.setValue(vm);
                // read vm.getEmoticonLayoutManager()
                vmEmoticonLayoutManager = vm.getEmoticonLayoutManager();
                if (mVmBackAndroidViewViewOnClickListener == null) {
                    mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl13();
                }
                vmBackAndroidViewViewOnClickListener = mVmBackAndroidViewViewOnClickListener.setValue(vm);
            }
            // Each mask below is bit 16, plus bit 0, plus one property bit. For example, 0x10011
            // is full refresh, model and adImage (0x10). String reads keep the null check in the
            // condition, so a null model leaves the local null.
            if ((dirtyFlags & 0x10011L) != 0 && vm != null) {
                // read vm.getAdImage()
                vmAdImage = vm.getAdImage();
            }
            // Boolean reads put the null check inside the block because the visibility must still
            // be computed: a null model gives false, and therefore GONE.
            if ((dirtyFlags & 0x10041L) != 0) {
                if (vm != null) {
                    // read vm.getHasNotice()
                    vmHasNotice = vm.getHasNotice();
                }
                // These two bits only record which branch was taken, in the local copy.
                // mDirtyFlags was already cleared above.
                if(vmHasNotice) {
                        dirtyFlags |= 0x40000000L;
                } else {
                        dirtyFlags |= 0x20000000L;
                }
                vmHasNoticeViewVisibleViewGone = vmHasNotice ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x10003L) != 0 && vm != null) {
                // read vm.getTitle()
                vmTitle = vm.getTitle();
            }
            if ((dirtyFlags & 0x10081L) != 0 && vm != null) {
                // read vm.getNoticeDescription()
                vmNoticeDescription = vm.getNoticeDescription();
            }
            // Worked case: notifyPropertyChanged(BR.live) sets 0x100, and 0x100 & 0x10101 is
            // nonzero, so isLive() is read. True shows mboundView12; false, or a null model, hides
            // it.
            if ((dirtyFlags & 0x10101L) != 0) {
                if (vm != null) {
                    // read vm.isLive()
                    vmIsLive = vm.isLive();
                }
                if(vmIsLive) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
                vmLiveViewVisibleViewGone = vmIsLive ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x10021L) != 0 && vm != null) {
                // read vm.getAdDescription()
                vmAdDescription = vm.getAdDescription();
            }
            // 0x18001 contains the emoticon bit 0x8000. The list's visibility refreshes on
            // BR.emoticon, on a model change or on full invalidation.
            if ((dirtyFlags & 0x18001L) != 0) {
                if (vm != null) {
                    // read vm.isEmoticon()
                    vmIsEmoticon = vm.isEmoticon();
                }
                if(vmIsEmoticon) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
                vmEmoticonViewVisibleViewGone = vmIsEmoticon ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x14001 uses bit 14, viewSelectType, which alone controls whether mboundView28 is
            // shown.
            if ((dirtyFlags & 0x14001L) != 0) {
                if (vm != null) {
                    // read vm.isViewSelectType()
                    vmViewSelectType = vm.isViewSelectType();
                }
                if(vmViewSelectType) {
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                }
                vmViewSelectTypeViewVisibleViewGone = vmViewSelectType ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x10401 uses bit 10. isSelectedEmoticon() controls mboundView14, the
            // selected-emoticon area whose inner mboundView15 cancels the selection.
            if ((dirtyFlags & 0x10401L) != 0) {
                if (vm != null) {
                    // read vm.isSelectedEmoticon()
                    vmSelectedEmoticon = vm.isSelectedEmoticon();
                }
                if(vmSelectedEmoticon) {
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                }
                vmSelectedEmoticonViewVisibleViewGone = vmSelectedEmoticon ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x12001 uses bit 13. isFreezing() decides whether the container of the included
            // layout is shown.
            if ((dirtyFlags & 0x12001L) != 0) {
                if (vm != null) {
                    // read vm.isFreezing()
                    vmFreezing = vm.isFreezing();
                }
                if(vmFreezing) {
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x8000000L;
                }
                vmFreezingViewVisibleViewGone = vmFreezing ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x10005L) != 0 && vm != null) {
                // read vm.getSubTitle()
                vmSubTitle = vm.getSubTitle();
            }
            // 0x11001 uses bit 12. True picks icon_send_chat; false, including a null model, picks
            // icon_voicescan.
            if ((dirtyFlags & 0x11001L) != 0) {
                if (vm != null) {
                    // read vm.isTyping()
                    vmTyping = vm.isTyping();
                }
                if(vmTyping) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
                // read vm.isTyping() ? @drawable/icon_send_chat : @drawable/icon_voicescan
                vmTypingIconSendChatIconVoicescan = getDrawableFromResource(mboundView26, vmTyping ? R.drawable.icon_send_chat : R.drawable.icon_voicescan);
            }
            // Worked case: when isEmptyAd() is true, the result is GONE, so the ad area and its
            // tap target disappear. With a null model the value is false and the area stays
            // VISIBLE, unlike the other toggles, which default to GONE.
            if ((dirtyFlags & 0x10009L) != 0) {
                if (vm != null) {
                    // read vm.isEmptyAd()
                    vmEmptyAd = vm.isEmptyAd();
                }
                if(vmEmptyAd) {
                        dirtyFlags |= 0x400000000L;
                } else {
                        dirtyFlags |= 0x200000000L;
                }
                vmEmptyAdViewGoneViewVisible = vmEmptyAd ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x10801L) != 0 && vm != null) {
                // read vm.getEmoticonUrl()
                vmEmoticonUrl = vm.getEmoticonUrl();
            }
            // One loading flag feeds two views, and both are set together below.
            if ((dirtyFlags & 0x10201L) != 0) {
                if (vm != null) {
                    // read vm.isLoading()
                    vmLoading = vm.isLoading();
                }
                if(vmLoading) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
                vmLoadingViewVisibleViewGone = vmLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Applies every listener, both adapters and both layout managers at once, from the locals
        // filled in the 0x10001 block. All of them are null when the model was null.
        if ((dirtyFlags & 0x10001L) != 0) {
            this.chatRecyclerView.setAdapter(vmAdapter);
            this.chatRecyclerView.setLayoutManager(vmLayoutManager);
            // The destination-language listener instance is shared by dstText, mboundView21 and
            // nFlag2, so all three forward to doSelectLang_dst.
            this.dstText.setOnClickListener(vmDoSelectLangDstAndroidViewViewOnClickListener);
            this.eventNotice.setOnClickListener(vmShowEventAndroidViewViewOnClickListener);
            this.googleSpeech.setOnClickListener(vmDoGoogleSpeechAndroidViewViewOnClickListener);
            // Tapping mboundView1 forwards to back on the model.
            this.mboundView1.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(vmShowLiveAndroidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(vmCancelSelectAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(vmDoSelectLangSrcAndroidViewViewOnClickListener);
            this.mboundView21.setOnClickListener(vmDoSelectLangDstAndroidViewViewOnClickListener);
            this.mboundView24.setOnClickListener(vmShowSelectTypeAndroidViewViewOnClickListener);
            this.mboundView25.setOnClickListener(vmSendEmoticonAndroidViewViewOnClickListener);
            this.mboundView29.setOnClickListener(vmSendFileAndroidViewViewOnClickListener);
            this.mboundView30.setOnClickListener(vmImageUploadAndroidViewViewOnClickListener);
            // The emoticon list receives its own adapter and layout manager, separate from the
            // ones given to chatRecyclerView.
            this.mboundView31.setAdapter(vmEmoticonAdapter);
            this.mboundView31.setLayoutManager(vmEmoticonLayoutManager);
            this.mboundView4.setOnClickListener(vmOpenDrawerAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(vmShowAdAndroidViewViewOnClickListener);
            // mboundView9 carries both a tap handler and a long-press handler from the same model.
            this.mboundView9.setOnClickListener(vmShowNoticeAndroidViewViewOnClickListener);
            this.mboundView9.setOnLongClickListener(vmShowNoticeDialogAndroidViewViewOnLongClickListener);
            // The source-language listener instance is shared by mboundView18, nFlag and srcText.
            this.nFlag.setOnClickListener(vmDoSelectLangSrcAndroidViewViewOnClickListener);
            this.nFlag2.setOnClickListener(vmDoSelectLangDstAndroidViewViewOnClickListener);
            this.srcText.setOnClickListener(vmDoSelectLangSrcAndroidViewViewOnClickListener);
        }
        // Text writes go through TextViewBindingAdapter.setText, which skips the write when the
        // text has not changed.
        if ((dirtyFlags & 0x10081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmNoticeDescription);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            this.mboundView12.setVisibility(vmLiveViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            this.mboundView14.setVisibility(vmSelectedEmoticonViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitle);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            // The drawable comes from the typing block above. It is applied only when the typing
            // bit, the model bit or bit 16 is set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView26, vmTypingIconSendChatIconVoicescan);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            // The included layout's container is shown only while the model reports freezing.
            this.mboundView27.setVisibility(vmFreezingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.mboundView28.setVisibility(vmViewSelectTypeViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSubTitle);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.mboundView31.setVisibility(vmEmoticonViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            // Both loading views always receive the same visibility value.
            this.mboundView32.setVisibility(vmLoadingViewVisibleViewGone);
            this.previewLoading.setVisibility(vmLoadingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            // The ad area uses the inverted emptyAd value, so it is VISIBLE whenever the model is
            // null or isEmptyAd() is false.
            this.mboundView6.setVisibility(vmEmptyAdViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            // The ad image URL from vm.getAdImage() is passed to ViewAdapter.glide together with
            // the ImageView. A null model passes a null URL.
            chat.friendsapp.qtalk.adapter.ViewAdapter.glide(this.mboundView7, vmAdImage);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmAdDescription);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            this.mboundView9.setVisibility(vmHasNoticeViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            // sampleImage receives vm.getEmoticonUrl() through ViewAdapter.normalGlide, a
            // different helper from the one used for the ad image.
            chat.friendsapp.qtalk.adapter.ViewAdapter.normalGlide(this.sampleImage, vmEmoticonUrl);
        }
        // Runs the included binding's pending work at the end of every pass, after this layout's
        // views have been written.
        executeBindingsOn(mboundView271);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target model for showNotice taps. It is replaced on each model-level refresh.
         */
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        /**
         * Returns this for a non-null model and null otherwise, so the caller can assign the
         * result straight to a view's listener.
         */
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Depends on value having been set. A view receives this object only after setValue
            // was given a non-null model.
            value.showNotice(view);
        }
    }
    /**
     * Forwards taps on eventNotice to showEvent.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.showEvent(view);
        }
    }
    /**
     * Forwards taps on the ad area, mboundView6, to showAd.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl10 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.showAd(view);
        }
    }
    /**
     * Forwards taps on mboundView15 to cancelSelect.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl11 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.cancelSelect(view);
        }
    }
    /**
     * Forwards taps on mboundView12, shown only while live, to showLive.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl12 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.showLive(view);
        }
    }
    /**
     * Forwards taps on mboundView1 to back.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl13 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.back(view);
        }
    }
    /**
     * Forwards taps on mboundView4 to openDrawer.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl2 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.openDrawer(view);
        }
    }
    /**
     * Forwards taps on googleSpeech to doGoogleSpeech.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl3 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.doGoogleSpeech(view);
        }
    }
    /**
     * Forwards taps on mboundView25 to sendEmoticon.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl4 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.sendEmoticon(view);
        }
    }
    /**
     * One instance serves srcText, mboundView18 and nFlag, and each tap reaches doSelectLang_src.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl5 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.doSelectLang_src(view);
        }
    }
    /**
     * Forwards taps on mboundView24 to showSelectType.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl6 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.showSelectType(view);
        }
    }
    /**
     * Forwards taps on mboundView29, inside the select-type panel, to sendFile.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl7 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.sendFile(view);
        }
    }
    /**
     * One instance serves dstText, mboundView21 and nFlag2, and each tap reaches doSelectLang_dst.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl8 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.doSelectLang_dst(view);
        }
    }
    /**
     * Forwards taps on mboundView30 to imageUpload.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnClickListenerImpl9 setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.imageUpload(view);
        }
    }
    /**
     * Long-press counterpart for the notice area mboundView9. It is cached and retargeted the same
     * way as the click listeners.
     */
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private chat.friendsapp.qtalk.vms.ChatActivityVM value;
        public OnLongClickListenerImpl setValue(chat.friendsapp.qtalk.vms.ChatActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View view) {
            // Returns the model's answer unchanged, so showNoticeDialog decides whether the long
            // press is consumed. A consumed long press stops the ordinary tap from also firing.
            return value.showNoticeDialog(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.subTitle
        flag 3 (0x8L): vm.emptyAd
        flag 4 (0x10L): vm.adImage
        flag 5 (0x20L): vm.adDescription
        flag 6 (0x40L): vm.hasNotice
        flag 7 (0x80L): vm.noticeDescription
        flag 8 (0x100L): vm.live
        flag 9 (0x200L): vm.loading
        flag 10 (0x400L): vm.selectedEmoticon
        flag 11 (0x800L): vm.emoticonUrl
        flag 12 (0x1000L): vm.typing
        flag 13 (0x2000L): vm.freezing
        flag 14 (0x4000L): vm.viewSelectType
        flag 15 (0x8000L): vm.emoticon
        flag 16 (0x10000L): null
        flag 17 (0x20000L): vm.live ? android.view.View.VISIBLE : android.view.View.GONE
        flag 18 (0x40000L): vm.live ? android.view.View.VISIBLE : android.view.View.GONE
        flag 19 (0x80000L): vm.typing ? @drawable/icon_send_chat : @drawable/icon_voicescan
        flag 20 (0x100000L): vm.typing ? @drawable/icon_send_chat : @drawable/icon_voicescan
        flag 21 (0x200000L): vm.loading ? android.view.View.VISIBLE : android.view.View.GONE
        flag 22 (0x400000L): vm.loading ? android.view.View.VISIBLE : android.view.View.GONE
        flag 23 (0x800000L): vm.emoticon ? android.view.View.VISIBLE : android.view.View.GONE
        flag 24 (0x1000000L): vm.emoticon ? android.view.View.VISIBLE : android.view.View.GONE
        flag 25 (0x2000000L): vm.selectedEmoticon ? android.view.View.VISIBLE : android.view.View.GONE
        flag 26 (0x4000000L): vm.selectedEmoticon ? android.view.View.VISIBLE : android.view.View.GONE
        flag 27 (0x8000000L): vm.freezing ? android.view.View.VISIBLE : android.view.View.GONE
        flag 28 (0x10000000L): vm.freezing ? android.view.View.VISIBLE : android.view.View.GONE
        flag 29 (0x20000000L): vm.hasNotice ? android.view.View.VISIBLE : android.view.View.GONE
        flag 30 (0x40000000L): vm.hasNotice ? android.view.View.VISIBLE : android.view.View.GONE
        flag 31 (0x80000000L): vm.viewSelectType ? android.view.View.VISIBLE : android.view.View.GONE
        flag 32 (0x100000000L): vm.viewSelectType ? android.view.View.VISIBLE : android.view.View.GONE
        flag 33 (0x200000000L): vm.emptyAd ? android.view.View.GONE : android.view.View.VISIBLE
        flag 34 (0x400000000L): vm.emptyAd ? android.view.View.GONE : android.view.View.VISIBLE
    flag mapping end*/
}
