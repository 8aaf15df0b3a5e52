/*
 * Binds a LoginActivityVM to the login layout, redrawing only the view attributes whose inputs
 * changed. setVm, or a property-change callback from the registered view model, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears that mask under the
 * lock. It then pushes focus-dependent backgrounds to the two EditTexts, a back-click listener to
 * the layout at index 1, and keyboard-dependent visibility to two buttons. The mask is shared
 * between callers and the rebind pass, so every read or write of it is synchronized on the
 * binding.
 */
package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Both tables are null, so mapBindings receives no include table and no id-to-index map for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root layout at index 0; the base class exposes only loginId and loginPassword, so the other
     * bound views are held here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Layout at index 1, which receives the vm back-click listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Buttons at indices 4 and 5 get opposite visibility from showKeyboard: when one is shown the
     * other is gone.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Cached across rebinds: created for the first non-null vm and re-pointed at each later vm
     * through setValue.
     */
    private OnClickListenerImpl mVmBackAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots, one per view index 0 to 5 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, used for the view model
        // registered in setVm; indices 2 and 3 are the id and password fields.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.loginId.setTag(null);
        this.loginPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a full first pass, so every attribute is set even before any vm is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the rebind-all bit; every mask tested in executeBindings (0x11, 0x13,
                // 0x15, 0x19, 0x1f) includes it, so all blocks run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones value the field
            // starts with.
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
            setVm((chat.friendsapp.qtalk.vms.LoginActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.LoginActivityVM Vm) {
        // Registers the vm as local field 0 so its property notifications reach onFieldChange,
        // replacing whatever was registered in that slot before.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 alone satisfies every mask in executeBindings, so a new vm refreshes all
            // bound attributes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the vm, is observed; any other field reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.LoginActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit and returns true only for the four ids this layout
     * reads; other ids change nothing and return false.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.LoginActivityVM Vm, int fieldId) {
        // 0: all fields
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 6: firstFocus
        else if (fieldId == BR.firstFocus) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 88: secondFocus
        else if (fieldId == BR.secondFocus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 27: showKeyboard
        else if (fieldId == BR.showKeyboard) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsSecondFocus = false;
        android.graphics.drawable.Drawable vmIsSecondFocusLoginPasswordAndroidDrawableDrawableRBorderInputBoxFocusLoginPasswordAndroidDrawableDrawableRBorderInputBox = null;
        chat.friendsapp.qtalk.vms.LoginActivityVM vm = mVm;
        int vmIsShowKeyboardViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable vmIsFirstFocusLoginIdAndroidDrawableDrawableRBorderInputBoxFocusLoginIdAndroidDrawableDrawableRBorderInputBox = null;
        boolean vmIsShowKeyboard = false;
        android.view.View.OnClickListener vmBackAndroidViewViewOnClick = null;
        int vmIsShowKeyboardLoginIdAndroidViewViewVISIBLEViewERROR = 0;
        int vmIsShowKeyboardLoginIdAndroidViewViewVISIBLEViewGONE = 0;
        boolean vmIsFirstFocus = false;

        // 0x1f covers the vm, the three properties and rebind-all; with none set, no getter runs
        // and the locals keep their defaults.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is vm, secondFocus and rebind-all. Example: a secondFocus notification sets
            // 0x4, and 0x4 & 0x15 is nonzero, so isSecondFocus is read, while 0x4 & 0x19 is zero
            // and the keyboard block is skipped.
            if ((dirtyFlags & 0x15L) != 0) {
                    // read vm.isSecondFocus
                    vmIsSecondFocus = ((vm != null) ? vm.isSecondFocus() : false);
                if((dirtyFlags & 0x15L) != 0) {
                    if(vmIsSecondFocus) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read vm.isSecondFocus ? @drawable/border_input_box_focus : @drawable/border_input_box
                    vmIsSecondFocusLoginPasswordAndroidDrawableDrawableRBorderInputBoxFocusLoginPasswordAndroidDrawableDrawableRBorderInputBox = vmIsSecondFocus ? getDrawableFromResource(loginPassword, R.drawable.border_input_box_focus) : getDrawableFromResource(loginPassword, R.drawable.border_input_box);
            }
            // 0x19 is vm, showKeyboard and rebind-all; a null vm reads as false, which shows
            // button 4 and hides button 5.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read vm.isShowKeyboard
                    vmIsShowKeyboard = ((vm != null) ? vm.isShowKeyboard() : false);
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmIsShowKeyboard) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read vm.isShowKeyboard ? View.GONE : View.VISIBLE
                    vmIsShowKeyboardLoginIdAndroidViewViewVISIBLEViewERROR = ((vmIsShowKeyboard) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.isShowKeyboard ? View.VISIBLE : View.GONE
                    vmIsShowKeyboardLoginIdAndroidViewViewVISIBLEViewGONE = ((vmIsShowKeyboard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x13 is vm, firstFocus and rebind-all; with a null vm the id field gets the plain
            // border drawable.
            if ((dirtyFlags & 0x13L) != 0) {
                    // read vm.isFirstFocus
                    vmIsFirstFocus = ((vm != null) ? vm.isFirstFocus() : false);
                if((dirtyFlags & 0x13L) != 0) {
                    if(vmIsFirstFocus) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read vm.isFirstFocus ? @drawable/border_input_box_focus : @drawable/border_input_box
                    vmIsFirstFocusLoginIdAndroidDrawableDrawableRBorderInputBoxFocusLoginIdAndroidDrawableDrawableRBorderInputBox = vmIsFirstFocus ? getDrawableFromResource(loginId, R.drawable.border_input_box_focus) : getDrawableFromResource(loginId, R.drawable.border_input_box);
            }
            // 0x11: only a new vm or rebind-all can change the click target. With a null vm the
            // local stays null, and the layout's click listener is then set to null.
            if ((dirtyFlags & 0x11L) != 0) {
                if (vm != null) {
                    // vm::back, reusing the cached listener
                    vmBackAndroidViewViewOnClick = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                }
            }
        }
        // Each write uses the same mask as its read above, so a view is touched only when the
        // value computed for it was refreshed in this pass.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.loginId, vmIsFirstFocusLoginIdAndroidDrawableDrawableRBorderInputBoxFocusLoginIdAndroidDrawableDrawableRBorderInputBox);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.loginPassword, vmIsSecondFocusLoginPasswordAndroidDrawableDrawableRBorderInputBoxFocusLoginPasswordAndroidDrawableDrawableRBorderInputBox);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView1.setOnClickListener(vmBackAndroidViewViewOnClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: showKeyboard true gives button 4 GONE and button 5 VISIBLE; false gives the
            // reverse.
            this.mboundView4.setVisibility(vmIsShowKeyboardLoginIdAndroidViewViewVISIBLEViewERROR);
            this.mboundView5.setVisibility(vmIsShowKeyboardLoginIdAndroidViewViewVISIBLEViewGONE);
        }
    }
    /**
     * Forwards clicks to vm.back. setValue returns null for a null vm, so the caller attaches no
     * listener rather than one holding a null model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.LoginActivityVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.LoginActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here because executeBindings calls setValue only with a non-null
            // vm.
            this.value.back(view); 
        }
    }
    // 0x1 vm, 0x2 firstFocus, 0x4 secondFocus, 0x8 showKeyboard, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
