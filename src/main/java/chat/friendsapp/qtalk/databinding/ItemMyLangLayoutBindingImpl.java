/*
 * Fills one language row from a MyLangItemVM by copying its language names, texts, timestamp and
 * two flag images onto the views, and wires three click listeners back to the view model. Each
 * observable property has its own bit in mDirtyFlags. setVm sets 0x1, onChangeVm sets the bit of
 * the changed property and invalidateAll sets 0x100; each of these then requests a rebind.
 * executeBindings snapshots and clears the bits, reads from the view model only the values whose
 * mask matches, then writes only those views. The three listener objects are retargeted to each
 * new view model.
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.item.MyLangItemVM;

public class ItemMyLangLayoutBindingImpl extends ItemMyLangLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // nFlag3 is found by its id rather than by a binding marker and lands in slot 11 of the
        // 12-slot bindings array; executeBindings never writes to it.
        sViewsWithIds.put(R.id.n_flag3, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Views without an id are held privately: mboundView10 shows vm.currentTime, and mboundView9
     * takes taps for changeLang.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final RelativeLayout mboundView9;
    // listeners, created once and reused
    private OnClickListenerImpl mVmChangeLangAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmPlayTTSsrcAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmPlayTTSdstAndroidViewViewOnClickListener;

    public ItemMyLangLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMyLangLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-view map: 0 root, 1 nFlag, 2 srcLang, 3 speaker, 4 srcText, 5 nFlag2, 6 dstLang,
        // 7 speaker2, 8 dstText, 9 the RelativeLayout, 10 the time TextView, 11 nFlag3. The single
        // local field is the view model in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.dstLang.setTag(null);
        this.dstText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // nFlag3 gets no setTag(null) call because it was located through sViewsWithIds by id.
        this.nFlag.setTag(null);
        this.nFlag2.setTag(null);
        this.speaker.setTag(null);
        this.speaker2.setTag(null);
        this.srcLang.setTag(null);
        this.srcText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so this one bit refreshes
                // all views and rebuilds the listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
        // BR.vm is the only variable id this layout accepts. Any other returns false.
        if (BR.vm == variableId) {
            setVm((MyLangItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable MyLangItemVM Vm) {
        // Moves slot 0's observer from the old view model to Vm, so Vm's later property changes
        // arrive in onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is also in every mask, so swapping the view model rewrites every view, while a
            // single property change rewrites only one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MyLangItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MyLangItemVM Vm, int fieldId) {
        // Example: a dstLang change sets 0x20. In executeBindings only the 0x121 test matches, so
        // only getDstLang is called and only the dstLang TextView is rewritten. An unknown field
        // id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageresource1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.srcLang) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.srcText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.imageresource2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.dstLang) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.dstText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.currentTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being
        // written sets new bits for the next pass rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmDstText = null;
        String vmDstLang = null;
        String vmSrcLang = null;
        MyLangItemVM vm = mVm;
        Drawable androidGetDrawableImageresource2ImageresourceInt0XffffffffN = null;
        Drawable androidGetDrawableImageresource1ImageresourceInt0XffffffffN = null;
        View.OnClickListener androidViewViewOnClickListenerVm1 = null;
        String vmSrcText = null;
        View.OnClickListener androidViewViewOnClickListenerVm2 = null;
        String vmCurrentTime = null;
        int vmImageresource2Int0XffffffffN = 0;
        View.OnClickListener androidViewViewOnClickListenerVm3 = null;
        int vmImageresource1Int0XffffffffN = 0;

        // 0x1ff covers all nine bits, so the read phase is skipped only when nothing is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.dstText
                        vmDstText = vm.getDstText();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (vm != null) {
                        // read vm.dstLang
                        vmDstLang = vm.getDstLang();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (vm != null) {
                        // read vm.srcLang
                        vmSrcLang = vm.getSrcLang();
                    }
            }
            // The listeners depend on the view model object itself, not on any property, so only
            // 0x1 or 0x100 (mask 0x101) rebuild them; a property change leaves them in place.
            if ((dirtyFlags & 0x101L) != 0) {


                    // With a null vm this block is skipped and the three listener locals stay
                    // null, so the later setOnClickListener calls clear the listeners on the
                    // views.
                    if (vm != null) {
                        // read vm::changeLang
                        if (mVmChangeLangAndroidViewViewOnClickListener == null) {
                            mVmChangeLangAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        androidViewViewOnClickListenerVm1 = mVmChangeLangAndroidViewViewOnClickListener.setValue(vm);
                        // read vm::playTTSsrc
                        if (mVmPlayTTSsrcAndroidViewViewOnClickListener == null) {
                            mVmPlayTTSsrcAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        androidViewViewOnClickListenerVm2 = mVmPlayTTSsrcAndroidViewViewOnClickListener.setValue(vm);
                        // read vm::playTTSdst
                        if (mVmPlayTTSdstAndroidViewViewOnClickListener == null) {
                            mVmPlayTTSdstAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        androidViewViewOnClickListenerVm3 = mVmPlayTTSdstAndroidViewViewOnClickListener.setValue(vm);
                    }
            }
            // Mask 0x103 matches a new vm, invalidateAll or an imageresource1 change. The drawable
            // is loaded with the root view's context from the resource id the vm returns.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (vm != null) {
                        // read vm.imageresource1
                        vmImageresource1Int0XffffffffN = vm.getImageresource1();
                    }


                    // load the drawable for vm.imageresource1
                    androidGetDrawableImageresource1ImageresourceInt0XffffffffN = ContextCompat.getDrawable(getRoot().getContext(), vmImageresource1Int0XffffffffN);
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (vm != null) {
                        // read vm.srcText
                        vmSrcText = vm.getSrcText();
                    }
            }
            // Mask 0x111 does the same for imageresource2, feeding nFlag2.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (vm != null) {
                        // read vm.imageresource2
                        vmImageresource2Int0XffffffffN = vm.getImageresource2();
                    }


                    // load the drawable for vm.imageresource2
                    androidGetDrawableImageresource2ImageresourceInt0XffffffffN = ContextCompat.getDrawable(getRoot().getContext(), vmImageresource2Int0XffffffffN);
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.currentTime
                        vmCurrentTime = vm.getCurrentTime();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // just read; with a null vm the texts are set to null.
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.dstLang, vmDstLang);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.dstText, vmDstText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, vmCurrentTime);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Taps on the RelativeLayout go to changeLang, and the two speaker images call
            // playTTSsrc and playTTSdst respectively.
            this.mboundView9.setOnClickListener(androidViewViewOnClickListenerVm1);
            this.speaker.setOnClickListener(androidViewViewOnClickListenerVm2);
            this.speaker2.setOnClickListener(androidViewViewOnClickListenerVm3);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.nFlag, androidGetDrawableImageresource1ImageresourceInt0XffffffffN);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.nFlag2, androidGetDrawableImageresource2ImageresourceInt0XffffffffN);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.srcLang, vmSrcLang);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.srcText, vmSrcText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MyLangItemVM value;
        /**
         * Returns null for a null value, so the caller attaches no listener. Otherwise it returns
         * this same object, now pointing at the new view model.
         */
        public OnClickListenerImpl setValue(MyLangItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the tapped view to changeLang on whichever view model setValue stored last.
            this.value.changeLang(view);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MyLangItemVM value;
        /**
         * Same retargeting as OnClickListenerImpl, but taps go to playTTSsrc.
         */
        public OnClickListenerImpl1 setValue(MyLangItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.playTTSsrc(view);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MyLangItemVM value;
        /**
         * Same retargeting again, with taps forwarded to playTTSdst.
         */
        public OnClickListenerImpl2 setValue(MyLangItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.playTTSdst(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm
        0x2L: nFlag drawable (vm.imageresource1)
        0x4L: vm.srcLang
        0x8L: vm.srcText
        0x10L: nFlag2 drawable (vm.imageresource2)
        0x20L: vm.dstLang
        0x40L: vm.dstText
        0x80L: vm.currentTime
        0x100L: invalidate all
    flag mapping end*/
}
