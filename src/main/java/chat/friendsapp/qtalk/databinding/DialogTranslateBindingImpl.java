/*
 * Binds a TranslateDialogVM to a translation dialog's views: the title, the translated text, a
 * play/stop icon with its label, a loading indicator, a language-choice panel, and click targets
 * for closing, toggling the panel, playback and five language actions. Each vm property change
 * reported to onFieldChange sets one bit in mDirtyFlags. executeBindings then takes and clears
 * those bits under the object lock, calls only the vm getters whose bits are set, and applies the
 * results to the matching views. Binding a new vm sets bit 0x1, which rereads every property and
 * rebuilds the click listeners. Clicks go through eight small listener classes, each holding the
 * vm and forwarding the click to one vm method.
 */
package chat.friendsapp.qtalk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.dialog.TranslateDialogVM;

/**
 * Keeps the tagged views taken from the inflated layout and the listener objects that are reused
 * across rebinds.
 */
public class DialogTranslateBindingImpl extends DialogTranslateBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings finds views only through their
     * binding tags.
     */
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
    private final RelativeLayout mboundView0;
    /**
     * Shows vm.title, and gets null text when no vm is bound.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Visible while vm.loading is true, GONE otherwise.
     */
    @NonNull
    private final RelativeLayout mboundView14;
    /**
     * Its click calls vm.close.
     */
    @NonNull
    private final LinearLayout mboundView15;
    /**
     * Shows icon_stop_white while vm.playing is true, and icon_play_white otherwise or with no vm.
     */
    @NonNull
    private final ImageView mboundView12;
    /**
     * Its visibility is always the opposite of langSelectLayout: visible when vm.select is false.
     */
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Its click calls vm.toggleSelect.
     */
    @NonNull
    private final RelativeLayout mboundView2;
    /**
     * Clicks on this view and the next four call vm.translationKO, translationEN, translationJA,
     * translationCN and translationTW, in that order.
     */
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    /**
     * Shows vm.translateText.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Its click calls vm.togglePlay.
     */
    @NonNull
    private final LinearLayout mboundView11;
    /**
     * Shows vm.playingText.
     */
    @NonNull
    private final TextView mboundView13;
    // listeners
    private OnClickListenerImpl mVmTogglePlayAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind that has a non-null vm and is then reused;
     * later rebinds only change the vm it forwards to.
     */
    private OnClickListenerImpl1 mVmTranslationENAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmToggleSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmTranslationJAAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmTranslationKOAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mVmTranslationTWAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mVmTranslationCNAndroidViewViewOnClickListener;

    /**
     * mapBindings collects the 16 tagged views into an array indexed by binding index, and the
     * private constructor casts and stores them.
     */
    public DialogTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the vm at id 0; index 3 is langSelectLayout, which the
        // superclass stores.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            );
        // The tags held binding markers that mapBindings needed; each is cleared once its view is
        // stored.
        this.langSelectLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit, so the first
        // pass sets every view even before a vm is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that executeBindings tests (0x81, 0x83, 0x85, 0x89, 0x91, 0xa1, 0xc1)
                // contains 0x80, so the next pass rereads all properties and resets all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit is a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // vm is the only variable of this layout; any other id leaves the binding unchanged and
        // returns false.
        boolean variableSet = true;
        // vm
        if (BR.vm == variableId) {
            setVm((TranslateDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TranslateDialogVM Vm) {
        // Registers the vm as observed local field 0, so its property-change callbacks arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new vm refreshes all views and all listeners on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((TranslateDialogVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each vm property id to its own dirty bit: _all→0x1, title→0x2, select→0x4,
     * translateText→0x8, playing→0x10, playingText→0x20, loading→0x40. Returning true marks the
     * change as relevant, so a rebind is scheduled; unlisted ids return false and set nothing.
     */
    private boolean onChangeVm(TranslateDialogVM Vm, int fieldId) {
        // whole vm
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // vm.select
        else if (fieldId == BR.select) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // vm.translateText
        else if (fieldId == BR.translateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // vm.playing
        else if (fieldId == BR.playing) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // vm.playingText
        else if (fieldId == BR.playingText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // vm.loading
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These defaults are what the views receive when vm is null: null texts, select, playing
        // and loading false, and null listeners.
        long dirtyFlags = 0;
        int vmSelectViewVISIBLEViewGONE = 0;
        int vmSelectViewGONEViewVISIBLE = 0;
        int vmLoadingViewVISIBLEViewGONE = 0;
        java.lang.String vmTranslateText = null;
        Drawable vmPlayingIconStopIconPlay = null;
        boolean vmPlaying = false;
        boolean vmSelect = false;
        java.lang.String vmPlayingText = null;
        boolean vmLoading = false;
        android.view.View.OnClickListener vmTogglePlayAndroidViewViewOnClickListener = null;
        TranslateDialogVM vm = null;
        android.view.View.OnClickListener vmTranslationENAndroidViewViewOnClickListener = null;
        java.lang.String title = null;
        android.view.View.OnClickListener vmCloseAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmToggleSelectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTranslationJAAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTranslationKOAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTranslationTWAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTranslationCNAndroidViewViewOnClickListener = null;

        synchronized(this) {
            // Copying and clearing the bits in one locked step means a change that arrives while
            // views are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vm = mVm;

        // 0xff covers bits 0–7, and every mask below lies within it, so with none of those bits
        // set nothing is read or applied.
        if ((dirtyFlags & 0xffL) != 0) {

            // Listeners depend only on which vm is bound, so they are rebuilt only on a new vm
            // (0x1) or a full rebind (0x80). With a null vm they all stay null, which removes the
            // views' click handlers.
            if (((dirtyFlags & 0x81L) != 0) && (vm != null)) {
                    // read vm::togglePlay
                    vmTogglePlayAndroidViewViewOnClickListener = (((mVmTogglePlayAndroidViewViewOnClickListener == null) ? (mVmTogglePlayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmTogglePlayAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::translationEN
                    vmTranslationENAndroidViewViewOnClickListener = (((mVmTranslationENAndroidViewViewOnClickListener == null) ? (mVmTranslationENAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmTranslationENAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::close
                    vmCloseAndroidViewViewOnClickListener = (((mVmCloseAndroidViewViewOnClickListener == null) ? (mVmCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmCloseAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::toggleSelect
                    vmToggleSelectAndroidViewViewOnClickListener = (((mVmToggleSelectAndroidViewViewOnClickListener == null) ? (mVmToggleSelectAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmToggleSelectAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::translationJA
                    vmTranslationJAAndroidViewViewOnClickListener = (((mVmTranslationJAAndroidViewViewOnClickListener == null) ? (mVmTranslationJAAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmTranslationJAAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::translationKO
                    vmTranslationKOAndroidViewViewOnClickListener = (((mVmTranslationKOAndroidViewViewOnClickListener == null) ? (mVmTranslationKOAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmTranslationKOAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::translationTW
                    vmTranslationTWAndroidViewViewOnClickListener = (((mVmTranslationTWAndroidViewViewOnClickListener == null) ? (mVmTranslationTWAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mVmTranslationTWAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::translationCN
                    vmTranslationCNAndroidViewViewOnClickListener = (((mVmTranslationCNAndroidViewViewOnClickListener == null) ? (mVmTranslationCNAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mVmTranslationCNAndroidViewViewOnClickListener).setValue(vm));
            }
            // Each block below reads one getter when its own bit, 0x1 or 0x80 is set. For example,
            // a playingText change sets 0x20, which matches only 0xa1, so only getPlayingText is
            // called and only mboundView13 is updated.
            if ((dirtyFlags & 0x89L) != 0) {
                if (vm != null) {
                        // read vm.translateText
                        vmTranslateText = vm.getTranslateText();
                }
            }
            // playing true gives icon_stop_white and false gives icon_play_white, both looked up
            // through mboundView12.
            if ((dirtyFlags & 0x91L) != 0) {
                if (vm != null) {
                        // read vm.playing
                        vmPlaying = vm.isPlaying();
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (vmPlaying) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // vm.playing ? @drawable/icon_stop_white : @drawable/icon_play_white
                vmPlayingIconStopIconPlay = ((vmPlaying) ? (getDrawableFromResource(mboundView12, R.drawable.icon_stop_white)) : (getDrawableFromResource(mboundView12, R.drawable.icon_play_white)));
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (vm != null) {
                        // read vm.playingText
                        vmPlayingText = vm.getPlayingText();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (vm != null) {
                        // read vm.title
                        title = vm.getTitle();
                }
            }
            // A select change (0x4) matches 0x85. Both visibilities come from one read: select
            // true makes langSelectLayout VISIBLE and mboundView9 GONE, and false does the
            // reverse.
            if ((dirtyFlags & 0x85L) != 0) {
                if (vm != null) {
                        // read vm.select
                        vmSelect = vm.isSelect();
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    if (vmSelect) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // vm.select ? View.GONE : View.VISIBLE
                vmSelectViewGONEViewVISIBLE = ((vmSelect) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // vm.select ? View.VISIBLE : View.GONE
                vmSelectViewVISIBLEViewGONE = ((vmSelect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A loading change (0x40) matches 0xc1: loading true shows mboundView14, false hides
            // it with GONE.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.isLoading();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (vmLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // vm.loading ? View.VISIBLE : View.GONE
                vmLoadingViewVISIBLEViewGONE = ((vmLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The apply steps use the same masks as the reads above, so a view is touched only when
        // its value was refreshed in this pass.
        if ((dirtyFlags & 0x85L) != 0) {
            this.langSelectLayout.setVisibility(vmSelectViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(vmSelectViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, vmTranslateText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView11.setOnClickListener(vmTogglePlayAndroidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmToggleSelectAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmTranslationKOAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmTranslationENAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(vmTranslationJAAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmTranslationCNAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(vmTranslationTWAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, vmPlayingIconStopIconPlay);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, vmPlayingText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView14.setVisibility(vmLoadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm that clicks are forwarded to, replaced on each rebind through setValue.
         */
        private TranslateDialogVM value;
        /**
         * Returns null for a null vm so the view gets no listener, and otherwise this, so the
         * result can go straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(TranslateDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.togglePlay(view); 
        }
    }
    /**
     * This class and the six after it follow the same pattern and forward to translationEN, close,
     * toggleSelect, translationJA, translationKO, translationTW and translationCN, in that order.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TranslateDialogVM value;
        public OnClickListenerImpl1 setValue(TranslateDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.translationEN(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private TranslateDialogVM value;
        public OnClickListenerImpl2 setValue(TranslateDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.close(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private TranslateDialogVM value;
        public OnClickListenerImpl3 setValue(TranslateDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.toggleSelect(view); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private TranslateDialogVM value;
        public OnClickListenerImpl4 setValue(TranslateDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.translationJA(view); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private TranslateDialogVM value;
        public OnClickListenerImpl5 setValue(TranslateDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.translationKO(view); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private TranslateDialogVM value;
        public OnClickListenerImpl6 setValue(TranslateDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.translationTW(view); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private TranslateDialogVM value;
        public OnClickListenerImpl7 setValue(TranslateDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // This forwards to translationCN, which mboundView7 uses.
            this.value.translationCN(view); 
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.title
        flag 2 (0x3L): vm.select
        flag 3 (0x4L): vm.translateText
        flag 4 (0x5L): vm.playing
        flag 5 (0x6L): vm.playingText
        flag 6 (0x7L): vm.loading
        flag 7 (0x8L): null
        flag 8 (0x9L): vm.select ? View.VISIBLE : View.GONE
        flag 9 (0xaL): vm.select ? View.VISIBLE : View.GONE
        flag 10 (0xbL): vm.playing ? @drawable/icon_stop_white : @drawable/icon_play_white
        flag 11 (0xcL): vm.playing ? @drawable/icon_stop_white : @drawable/icon_play_white
        flag 12 (0xdL): vm.loading ? View.VISIBLE : View.GONE
        flag 13 (0xeL): vm.loading ? View.VISIBLE : View.GONE
        flag 14 (0xfL): vm.select ? View.GONE : View.VISIBLE
        flag 15 (0x10L): vm.select ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
