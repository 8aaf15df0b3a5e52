/*
 * Keeps eight views of the dialog layout in step with a NewSTTDialogVM by tracking what changed in
 * a bit set. setVm and the vm's property notifications, routed through onFieldChange and
 * onChangeVm, only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads just the vm getters whose masks they
 * hit and writes just the matching views. Four click listener objects are cached across passes and
 * pointed at whichever vm is current. The constructor ends with invalidateAll, so the first pass
 * writes every view.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.dialog.NewSTTDialogVM;

/**
 * Binds a NewSTTDialogVM to the speak-and-translate dialog: the title, the recognised text (grey
 * while loading), the play button labelled by state, and the close and complete buttons. The
 * result section follows select.
 */
public class NewDialogSttBindingImpl extends NewDialogSttBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * With no id map, mapBindings collects only the views tagged for binding, by their index.
     */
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
     * mboundView1, 6 and 7 only carry click listeners, for toggleSelect, close and complete;
     * mboundView5 shows vm.state and runs play when tapped.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private OnClickListenerImpl mVmToggleSelectAndroidViewViewOnClickListener;
    /**
     * Each listener field lives as long as the binding, so later passes reuse the same object and
     * only change the vm it calls.
     */
    private OnClickListenerImpl1 mVmPlayAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmCompleteAndroidViewViewOnClickListener;

    public NewDialogSttBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight tagged views at indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewDialogSttBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the vm.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag mapBindings used to find this view, so the view's tag is free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root so DataBindingUtil can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them: 0x40 is part of every mask in
                // executeBindings, so the next pass rereads every vm value and rewrites every
                // view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the bits, including right
            // after construction.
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
            setVm((NewSTTDialogVM) variable);
        }
        else {
            // Any other variable id is refused, so a caller setting variables by id learns this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NewSTTDialogVM Vm) {
        // Registers the new vm in slot 0 first, so its property callbacks reach onFieldChange; a
        // null vm just drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so binding a new vm, or null, refreshes
            // all views and listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Only schedules the work; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object; a change from any other slot is reported as not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((NewSTTDialogVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(NewSTTDialogVM Vm, int fieldId) {
        // Ids 114, 2, 112, 21 and 11 map to title, select, translateText, loading and state.
        // setSttText notifies 112, because translateText is derived from the recognised text.
        if (fieldId == BR._all) {
            // A notification for all properties sets the same bit as a new vm, so every view is
            // refreshed.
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
        else if (fieldId == BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Returning false for any other property id sets no bit, so such a change does not lead to
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A change arriving while the views update sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null vm produces: null text, false flags and null listeners,
        // so the views are cleared rather than left with old values.
        java.lang.String vmTitle = null;
        boolean vmSelect = false;
        java.lang.String vmTranslateText = null;
        boolean vmLoading = false;
        java.lang.String vmState = null;
        int vmSelectViewVISIBLEViewGONE = 0;
        int vmLoadingTextColor = 0;
        NewSTTDialogVM vm = mVm;
        OnClickListenerImpl vmToggleSelectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmPlayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmCompleteAndroidViewViewOnClickListener = null;

        // 0x7fL covers every input bit. If none is set, nothing is read from the vm.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The listeners depend only on which vm is bound, so only a new vm or a full
            // invalidate (0x41L) points them at it again.
            if ((dirtyFlags & 0x41L) != 0) {
                    // With a null vm the listener locals stay null and the views below lose their
                    // listeners; the cached objects are left as they were.
                    if (vm != null) {
                        // read vm::toggleSelect
                        vmToggleSelectAndroidViewViewOnClickListener = (((mVmToggleSelectAndroidViewViewOnClickListener == null) ? (mVmToggleSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmToggleSelectAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::play
                        vmPlayAndroidViewViewOnClickListener = (((mVmPlayAndroidViewViewOnClickListener == null) ? (mVmPlayAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmPlayAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::close
                        vmCloseAndroidViewViewOnClickListener = (((mVmCloseAndroidViewViewOnClickListener == null) ? (mVmCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmCloseAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::complete
                        vmCompleteAndroidViewViewOnClickListener = (((mVmCompleteAndroidViewViewOnClickListener == null) ? (mVmCompleteAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmCompleteAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // Example: a title notification sets only 0x2. 0x2 & 0x43 is non-zero, so the title is
            // read here, while 0x2 & 0x41, 0x45, 0x49, 0x51 and 0x61 are all zero, so no other
            // getter runs and only mboundView2 is written.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (vm != null) {
                        // read vm.select
                        vmSelect = vm.isSelect();
                    }
                // Marks in the local copy which branch of vm.select was taken: 0x100 for true,
                // 0x80 for false.
                if((dirtyFlags & 0x45L) != 0) {
                    if(vmSelect) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read vm.select ? View.VISIBLE : View.GONE
                    vmSelectViewVISIBLEViewGONE = ((vmSelect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (vm != null) {
                        // read vm.translateText
                        vmTranslateText = vm.getTranslateText();
                    }
            }
            // A loading change, bit 0x10, reaches here through 0x51; the colour is looked up from
            // resources with mboundView4's context on each such pass.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.isLoading();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read vm.loading ? @color/hintColor : @color/primaryDark
                    vmLoadingTextColor = ((vmLoading) ? (getColorFromResource(mboundView4, R.color.hintColor)) : (getColorFromResource(mboundView4, R.color.primaryDark)));
            }
            // Example: a state change sets 0x20, and 0x20 & 0x61 is non-zero, so only the state
            // getter runs and only mboundView5's text changes.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.state
                        vmState = vm.getState();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {

            // Passing null here when vm is null removes the previous listener, so a tap after the
            // vm is cleared calls nothing.
            this.mboundView1.setOnClickListener(vmToggleSelectAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmPlayAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmCompleteAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // GONE rather than INVISIBLE, so the hidden section takes no space in the dialog while
            // select is false.
            this.mboundView3.setVisibility(vmSelectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTranslateText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // A null vm leaves loading false, so the text uses primaryDark.
            this.mboundView4.setTextColor(vmLoadingTextColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmState);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the vm the click goes to; setValue replaces it each time a new vm is bound.
         */
        private NewSTTDialogVM value;
        public OnClickListenerImpl setValue(NewSTTDialogVM value) {
            this.value = value;
            // Returns null for a null vm, so the view drops its listener instead of holding one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this object is attached to a view, because setValue hands
            // the object back only for a non-null vm.
            this.value.toggleSelect(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to play.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private NewSTTDialogVM value;
        public OnClickListenerImpl1 setValue(NewSTTDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.play(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to close.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private NewSTTDialogVM value;
        public OnClickListenerImpl2 setValue(NewSTTDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to complete.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private NewSTTDialogVM value;
        public OnClickListenerImpl3 setValue(NewSTTDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.complete(arg0); 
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
        flag 5 (0x20L): vm.state
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.select ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.select ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.loading ? @color/hintColor : @color/primaryDark
        flag 10 (0x400L): vm.loading ? @color/hintColor : @color/primaryDark
    flag mapping end*/
}
