/*
 * Keeps a popup row that shows a language image and label in step with a PopUpItemVM. setVm and
 * the vm's property callbacks set bits in mDirtyFlags and ask for a rebind, and executeBindings
 * takes and clears those bits to update only the matching views. The drawable is looked up from
 * the vm's resource id with the root view's context. One shared listener sends taps on the row,
 * the image or the label to the vm's selectLang.
 */
package chat.friendsapp.qtalk.databinding;

import chat.friendsapp.qtalk.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPopupBindingImpl extends ItemPopupBinding {

    /**
     * No included layouts and no id-only views, so all three views come from the indexed bindings
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mVmSelectLangAndroidViewViewOnClickListener;

    /**
     * Starts all-ones, and the constructor's invalidateAll replaces it with 0x8, the full-rebind
     * bit. Bits 0x1, 0x2 and 0x4 mark the vm, its image resource and its language.
     */
    private long mDirtyFlags = -1L;

    public ItemPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: index 0 is the root RelativeLayout, 1 is the image
        // passed up as langImage, and 2 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local, the vm in slot 0, matching updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.langImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in all three masks executeBindings tests, so this forces every view to
            // refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable BR.vm is accepted, and anything else returns false.
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.item.PopUpItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.item.PopUpItemVM Vm) {
        // Switches the observer to the new vm first so its later property changes reach
        // onFieldChange; bit 0x1 then refreshes every view.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((chat.friendsapp.qtalk.vms.item.PopUpItemVM) object, fieldId);
        }
        return false;
    }

    // bit 1 rebinds the image, bit 2 the language text
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.item.PopUpItemVM Vm, int fieldId) {
        // _all is treated like a new vm, and an unknown property returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                //noinspection PointlessBitwiseExpression
                mDirtyFlags = mDirtyFlags | 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageresource) {
            synchronized (this) {
                //noinspection PointlessBitwiseExpression
                mDirtyFlags = mDirtyFlags | 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.lang) {
            synchronized (this) {
                //noinspection PointlessBitwiseExpression
                mDirtyFlags = mDirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock lets changes made during the pass set new bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        chat.friendsapp.qtalk.vms.item.PopUpItemVM vm = mVm;
        java.lang.String vmLang = null;
        int vmImageresource = 0;
        OnClickListenerImpl vmSelectLangAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable vmImageDrawable = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 is the vm or full-rebind bits, 0xd adds the language bit 0x4, and 0xb adds the
            // image bit 0x2. A language change alone gives 0x4, which only 0xd matches, so only
            // the text is set and the image and listener stay as they are.
            if ((dirtyFlags & 0x9L) != 0) {
                if (vm != null) {
                    // read (vm::selectLang)
                    vmSelectLangAndroidViewViewOnClickListener = (((mVmSelectLangAndroidViewViewOnClickListener == null) ? (mVmSelectLangAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSelectLangAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.getLang()
                    vmLang = vm.getLang();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.getImageresource()
                    vmImageresource = vm.getImageresource();
                }
                vmImageDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), vmImageresource);
            }
        }
        // All three views get the same listener, so a tap on the row, the image or the label each
        // calls selectLang. With a null vm the listener is null and their clicks are cleared.
        if ((dirtyFlags & 0x9L) != 0) {
            this.langImage.setOnClickListener(vmSelectLangAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(vmSelectLangAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmSelectLangAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.langImage, vmImageDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLang);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.item.PopUpItemVM value;
        /**
         * Returns null for a null vm so no listener is installed; otherwise it returns itself, so
         * one instance is kept across rebinds.
         */
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.item.PopUpItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.selectLang(view);
        }
    }
}
