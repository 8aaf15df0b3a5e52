/*
 * Keeps a dialog of fourteen views in step with an STTDialogVM: its title, translated text, select
 * flag and loading flag become text, visibility, an arrow icon and a text colour, and eight
 * clickable views call the view model's actions. Setting the view model, or a change event from
 * it, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock, reads only the view model values they cover and writes only the views
 * whose mask overlaps them. The constructor ends with invalidateAll, so the first pass writes
 * every view before any change event arrives.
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
import chat.friendsapp.qtalk.vms.dialog.STTDialogVM;

public class DialogSttBindingImpl extends DialogSttBinding  {

    /**
     * Both are null, so mapBindings fills the view array only from tagged views: no included
     * layouts and no views found by id alone.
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
     * Shows vm.title.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Visible only while vm.select is true, the opposite of langSelectLayout.
     */
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Shows vm.translateText, coloured by vm.loading.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Click target for vm.close.
     */
    @NonNull
    private final LinearLayout mboundView12;
    /**
     * Click target for vm.complete.
     */
    @NonNull
    private final LinearLayout mboundView13;
    /**
     * Click target for vm.toggleSelect; it holds the arrow icon in mboundView3.
     */
    @NonNull
    private final RelativeLayout mboundView2;
    /**
     * Arrow icon: down while select is true, up while it is false.
     */
    @NonNull
    private final ImageView mboundView3;
    /**
     * Click targets for the language actions: 5 is KO, 6 is EN, 7 is JA, 8 is CN and 9 is TW.
     */
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;
    // cached click listeners
    private OnClickListenerImpl mVmCompleteAndroidViewViewOnClickListener;
    /**
     * Each listener is built the first time a non-null vm is bound. On later binds the same object
     * is pointed at the current vm, so click targets keep one stable listener instance.
     */
    private OnClickListenerImpl1 mVmTranslationENAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmToggleSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmTranslationJAAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmTranslationKOAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mVmTranslationTWAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mVmTranslationCNAndroidViewViewOnClickListener;

    public DialogSttBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 14 views indexed by their binding tag.
        // Index 4 becomes langSelectLayout in the superclass; the other indexes fill the
        // mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogSttBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the vm, always as local field id 0, the same id used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            );
        // The tags were needed only to find each view, so clearing them leaves every view's tag
        // null.
        this.langSelectLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later bind of the same root can find it.
        setRootTag(root);
        // Starts with every view stale, so the first executeBindings writes titles, listeners,
        // visibility and colours even if no vm is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and every mask tested in executeBindings (0x21,
                // 0x23, 0x25, 0x29, 0x31) contains it. Assigning it instead of ORing it loses
                // nothing, because it already covers every view.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted. Any other id leaves the binding unchanged and returns false. An
        // object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((STTDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable STTDialogVM Vm) {
        // Moves the change listener from the old view model to the new one, so that vm's property
        // events arrive in onFieldChange as local field 0. A null vm only unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask, so replacing the vm refreshes every view and rebuilds all
            // the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its vm property changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered. Any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((STTDialogVM) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a vm property id into its dirty bit: _all to 0x1 (everything), title to 0x2, select to
     * 0x4, translateText to 0x8, loading to 0x10. Returning true lets the base class schedule a
     * rebind. An unknown property id returns false and nothing is refreshed.
     */
    private boolean onChangeVm(STTDialogVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.select) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.translateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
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
        // Copying and clearing under the same lock used by the setters means a change that arrives
        // while this method runs sets fresh bits and triggers another pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when vm is null. The texts become null, select
        // false shows langSelectLayout and the up arrow, loading false gives the primaryDark
        // colour, and null listeners remove every click handler.
        int vmLoadingHintColorPrimaryDark = 0;
        Drawable vmSelectIconNavigationDownIconNavigationUp = null;
        String vmTitle = null;
        String vmTranslateText = null;
        boolean vmLoading = false;
        boolean vmSelect = false;
        int vmSelectViewGONEViewVISIBLE = 0;
        int vmSelectViewVISIBLEViewGONE = 0;
        STTDialogVM vm = mVm;
        OnClickListenerImpl vmCompleteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmTranslationENAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmToggleSelectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmTranslationJAAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 vmTranslationKOAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 vmTranslationTWAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 vmTranslationCNAndroidViewViewOnClickListener = null;

        // 0x3f covers the six source bits (vm, four properties, invalidate-all). If none is set,
        // no value is read from the vm.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Listeners depend only on which vm is bound (0x1) or a full invalidate (0x20). A
            // change to title or loading alone does not touch them.
            if (((dirtyFlags & 0x21L) != 0) && (vm != null)) {
                // read vm::complete(android.view.View)
                if (mVmCompleteAndroidViewViewOnClickListener == null) {
                    mVmCompleteAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself for a non-null vm, so the cached object is
                // reused and only its target changes.
                vmCompleteAndroidViewViewOnClickListener = mVmCompleteAndroidViewViewOnClickListener.setValue(vm);

                // read vm::translationEN(android.view.View)
                if (mVmTranslationENAndroidViewViewOnClickListener == null) {
                    mVmTranslationENAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                vmTranslationENAndroidViewViewOnClickListener = mVmTranslationENAndroidViewViewOnClickListener.setValue(vm);

                // read vm::close(android.view.View)
                if (mVmCloseAndroidViewViewOnClickListener == null) {
                    mVmCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                vmCloseAndroidViewViewOnClickListener = mVmCloseAndroidViewViewOnClickListener.setValue(vm);

                // read vm::toggleSelect(android.view.View)
                if (mVmToggleSelectAndroidViewViewOnClickListener == null) {
                    mVmToggleSelectAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                vmToggleSelectAndroidViewViewOnClickListener = mVmToggleSelectAndroidViewViewOnClickListener.setValue(vm);

                // read vm::translationJA(android.view.View)
                if (mVmTranslationJAAndroidViewViewOnClickListener == null) {
                    mVmTranslationJAAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                vmTranslationJAAndroidViewViewOnClickListener = mVmTranslationJAAndroidViewViewOnClickListener.setValue(vm);

                // read vm::translationKO(android.view.View)
                if (mVmTranslationKOAndroidViewViewOnClickListener == null) {
                    mVmTranslationKOAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                vmTranslationKOAndroidViewViewOnClickListener = mVmTranslationKOAndroidViewViewOnClickListener.setValue(vm);

                // read vm::translationTW(android.view.View)
                if (mVmTranslationTWAndroidViewViewOnClickListener == null) {
                    mVmTranslationTWAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                }
                vmTranslationTWAndroidViewViewOnClickListener = mVmTranslationTWAndroidViewViewOnClickListener.setValue(vm);

                // read vm::translationCN(android.view.View)
                if (mVmTranslationCNAndroidViewViewOnClickListener == null) {
                    mVmTranslationCNAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                }
                vmTranslationCNAndroidViewViewOnClickListener = mVmTranslationCNAndroidViewViewOnClickListener.setValue(vm);
            }
            // 0x29 = vm (0x1) + translateText (0x8) + invalidate-all (0x20).
            if (((dirtyFlags & 0x29L) != 0) && (vm != null)) {
                // read vm.translateText
                vmTranslateText = vm.getTranslateText();
            }
            // 0x23 = vm (0x1) + title (0x2) + invalidate-all (0x20).
            if (((dirtyFlags & 0x23L) != 0) && (vm != null)) {
                // read vm.title
                vmTitle = vm.getTitle();
            }
        // 0x25 = vm + select + invalidate-all. The derived values are computed even when vm is
        // null, so a null vm still gets the select-false layout.
        if ((dirtyFlags & 0x25L) != 0) {
            if (vm != null) {
                // read vm.select
                vmSelect = vm.isSelect();
            }
            if((dirtyFlags & 0x25L) != 0) {
                if(vmSelect) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // read vm.select ? View.GONE : View.VISIBLE
            vmSelectViewGONEViewVISIBLE = ((vmSelect) ? (View.GONE) : (View.VISIBLE));
            // read vm.select ? View.VISIBLE : View.GONE
            vmSelectViewVISIBLEViewGONE = ((vmSelect) ? (View.VISIBLE) : (View.GONE));
            // read vm.select ? @drawable/icon_navigation_down : @drawable/icon_navigation_up
            vmSelectIconNavigationDownIconNavigationUp = ((vmSelect) ? (getDrawableFromResource(mboundView3, R.drawable.icon_navigation_down)) : (getDrawableFromResource(mboundView3, R.drawable.icon_navigation_up)));
        }

        // 0x31 = vm + loading + invalidate-all. For example, loading true gives hintColor and
        // false gives primaryDark, both resolved against mboundView11.
        if ((dirtyFlags & 0x31L) != 0) {
            if (vm != null) {
                // read vm.loading
                vmLoading = vm.isLoading();
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(vmLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read vm.loading ? @color/hintColor : @color/primaryDark
            vmLoadingHintColorPrimaryDark = ((vmLoading) ? (getColorFromResource(mboundView11, R.color.hintColor)) : (getColorFromResource(mboundView11, R.color.primaryDark)));
        }
        }
        // With a null vm every listener here is null, so setOnClickListener removes the handlers
        // instead of leaving ones that point at an old view model.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView12.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(vmCompleteAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmToggleSelectAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmTranslationKOAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(vmTranslationENAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmTranslationJAAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(vmTranslationCNAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(vmTranslationTWAndroidViewViewOnClickListener);
        }
        // The two layouts always get opposite visibilities. For example, select true gives
        // langSelectLayout GONE, mboundView10 VISIBLE and the down arrow.
        if ((dirtyFlags & 0x25L) != 0) {
            this.langSelectLayout.setVisibility(vmSelectViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(vmSelectViewVISIBLEViewGONE);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, vmSelectIconNavigationDownIconNavigationUp);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The text adapter is used rather than calling setText directly.
            TextViewBindingAdapter.setText(this.mboundView1, vmTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The translated text and its colour (below) use separate masks, so a loading change
            // recolours the text without rewriting it.
            TextViewBindingAdapter.setText(this.mboundView11, vmTranslateText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView11.setTextColor(vmLoadingHintColorPrimaryDark);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The vm that onClick calls. It is set by setValue on each bind that has a non-null vm.
         */
        private STTDialogVM value;
        /**
         * Returns null for a null vm, so the view gets no listener then; otherwise it returns
         * this. The same shape is repeated in the seven classes that follow.
         */
        public OnClickListenerImpl setValue(STTDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to vm.complete; it is attached to mboundView13.
            this.value.complete(arg0); 
        }
    }
    /**
     * Forwards a click on mboundView6 to vm.translationEN.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private STTDialogVM value;
        public OnClickListenerImpl1 setValue(STTDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.translationEN(arg0); 
        }
    }
    /**
     * Forwards a click on mboundView12 to vm.close.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private STTDialogVM value;
        public OnClickListenerImpl2 setValue(STTDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.close(arg0); 
        }
    }
    /**
     * Forwards a click on mboundView2 to vm.toggleSelect, which decides what happens to the select
     * state.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private STTDialogVM value;
        public OnClickListenerImpl3 setValue(STTDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.toggleSelect(arg0); 
        }
    }
    /**
     * Forwards a click on mboundView7 to vm.translationJA.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private STTDialogVM value;
        public OnClickListenerImpl4 setValue(STTDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.translationJA(arg0); 
        }
    }
    /**
     * Forwards a click on mboundView5 to vm.translationKO.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private STTDialogVM value;
        public OnClickListenerImpl5 setValue(STTDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.translationKO(arg0); 
        }
    }
    /**
     * Forwards a click on mboundView9 to vm.translationTW.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private STTDialogVM value;
        public OnClickListenerImpl6 setValue(STTDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.translationTW(arg0); 
        }
    }
    /**
     * Forwards a click on mboundView8 to vm.translationCN.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private STTDialogVM value;
        public OnClickListenerImpl7 setValue(STTDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.translationCN(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.select
        flag 3 (0x8L): vm.translateText
        flag 4 (0x10L): vm.loading
        flag 5 (0x20L): invalidate all
        flag 6..11 (0x40L..0x800L): branches of vm.select
        flag 12, 13 (0x1000L, 0x2000L): branches of vm.loading
    flag mapping end*/
}
