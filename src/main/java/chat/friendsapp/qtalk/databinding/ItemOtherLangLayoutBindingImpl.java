/*
 * Concrete binding that finds the item's views, watches an OtherLangItemVM and copies its values
 * into those views. Changes are recorded as bits in mDirtyFlags: setVm and a BR._all notice set
 * 0x1, each single property notice sets its own bit from 0x2 to 0x200, and invalidateAll sets
 * 0x400. requestRebind later runs executeBindings, which takes and clears the bits, reads only the
 * getters whose mask matches, then writes only the matching views. Click handling goes through
 * four small listener holders that are reused across binds and forward to methods of the current
 * view model.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.item.OtherLangItemVM;

public class ItemOtherLangLayoutBindingImpl extends ItemOtherLangLayoutBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // n_flag3 has an id but no binding expression, so it is found by id and put in slot 13;
        // the constructor then casts bindings[13] to nFlag3.
        sViewsWithIds.put(R.id.n_flag3, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the avatar and receives the showUser click.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    /**
     * Receives the changeLang click.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    /**
     * Shows getCurrentTime.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows getAuthor.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows getSrcLang; mboundView8 below shows getDstLang.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    private OnClickListenerImpl mVmShowUserAndroidViewViewOnClickListener;
    /**
     * Each listener holder is created on the first bind with a non-null view model and reused
     * after that, with only its view model swapped.
     */
    private OnClickListenerImpl1 mVmChangeLangAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmPlayTTSsrcAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmPlayTTSdstAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills an array of 14 slots with the views this binding needs.
     */
    public ItemOtherLangLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemOtherLangLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is kept, used by the view model registration; the array indexes
        // pick dstText 10, nFlag 3, nFlag2 7, nFlag3 13, speaker 5, speaker2 9, srcText 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings found these views through their layout tags; each tag is cleared once the
        // reference is held.
        this.dstText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nFlag.setTag(null);
        this.nFlag2.setTag(null);
        this.speaker.setTag(null);
        this.speaker2.setTag(null);
        this.srcText.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // The field starts with all bits set, and this call replaces them with 0x400, scheduling
        // the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask in executeBindings includes 0x400,
                // so any earlier bits are covered.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the id this binding accepts for vm; any other id is refused with false.
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.item.OtherLangItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.item.OtherLangItemVM Vm) {
        // Moves the property-change listener in slot 0 to the new view model, so its notices
        // arrive at onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Every mask in executeBindings includes 0x1, so a new view model refreshes all bound
            // views and listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made in setVm for the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.item.OtherLangItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.item.OtherLangItemVM Vm, int fieldId) {
        // A notice for all properties is treated like a view model swap.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.avatar) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.author) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.imageresource1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.srcLang) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.srcText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.imageresource2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.dstLang) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.dstText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.currentTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all getters in this pass use the same view model even if setVm runs
        // meanwhile.
        chat.friendsapp.qtalk.vms.item.OtherLangItemVM vm = mVm;
        OnClickListenerImpl vmShowUserAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmChangeLangAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmPlayTTSsrcAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmPlayTTSdstAndroidViewViewOnClickListener = null;
        java.lang.String vmContentText = null;
        java.lang.String vmAuthorName = null;
        java.lang.String vmDstLang = null;
        int vmImageresource1 = 0;
        android.graphics.drawable.Drawable vmSrcLang1drawableNFlg = null;
        java.lang.String vmSrcText = null;
        int vmImageresource2 = 0;
        android.graphics.drawable.Drawable vmDstlang1drawableNFlg = null;
        java.lang.String vmAvatar = null;
        java.lang.String vmSrcLang = null;
        java.lang.String vmCurrentTime = null;

        // 0x7ff covers all eleven bits from 0x1 to 0x400; with none of them set, nothing is read
        // and nothing is written.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Listeners depend only on which view model is bound, not on its properties, so only
            // 0x1 or 0x400 refresh them.
            if (((dirtyFlags & 0x401L) != 0)) {

                // With a null view model the locals stay null, so the click listeners are removed
                // and texts are set to null.
                if (vm != null) {
                    // read vm::showUser
                    vmShowUserAndroidViewViewOnClickListener = ((mVmShowUserAndroidViewViewOnClickListener == null) ? (mVmShowUserAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowUserAndroidViewViewOnClickListener).setValue(vm);

                    // read vm::changeLang
                    vmChangeLangAndroidViewViewOnClickListener = ((mVmChangeLangAndroidViewViewOnClickListener == null) ? (mVmChangeLangAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmChangeLangAndroidViewViewOnClickListener).setValue(vm);

                    // read vm::playTTSsrc
                    vmPlayTTSsrcAndroidViewViewOnClickListener = ((mVmPlayTTSsrcAndroidViewViewOnClickListener == null) ? (mVmPlayTTSsrcAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmPlayTTSsrcAndroidViewViewOnClickListener).setValue(vm);

                    // read vm::playTTSdst
                    vmPlayTTSdstAndroidViewViewOnClickListener = ((mVmPlayTTSdstAndroidViewViewOnClickListener == null) ? (mVmPlayTTSdstAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmPlayTTSdstAndroidViewViewOnClickListener).setValue(vm);
                }
            }
            // 0x100 is the dstText notice; its value goes to the dstText view.
            if (((dirtyFlags & 0x501L) != 0)) {

                if (vm != null) {
                    // read vm.getDstText()
                    vmContentText = vm.getDstText();
                }
            }
            // 0x4 is the author notice; the value goes to mboundView2.
            if (((dirtyFlags & 0x405L) != 0)) {

                if (vm != null) {
                    // read vm.getAuthor()
                    vmAuthorName = vm.getAuthor();
                }
            }
            // 0x80 is the dstLang notice; the value goes to mboundView8.
            if (((dirtyFlags & 0x481L) != 0)) {

                if (vm != null) {
                    // read vm.getDstLang()
                    vmDstLang = vm.getDstLang();
                }
            }
            // 0x8 is the imageresource1 notice; the resource id is turned into a Drawable from the
            // root's context and later set on nFlag.
            if (((dirtyFlags & 0x409L) != 0)) {


                if (vm != null) {
                    // read vm.getImageresource1()
                    vmImageresource1 = vm.getImageresource1();
                }

                vmSrcLang1drawableNFlg = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), vmImageresource1);
            }
            // 0x20 is the srcText notice; the value goes to the srcText view.
            if (((dirtyFlags & 0x421L) != 0)) {

                if (vm != null) {
                    // read vm.getSrcText()
                    vmSrcText = vm.getSrcText();
                }
            }
            // 0x40 is the imageresource2 notice; its Drawable is later set on nFlag2.
            if (((dirtyFlags & 0x441L) != 0)) {


                if (vm != null) {
                    // read vm.getImageresource2()
                    vmImageresource2 = vm.getImageresource2();
                }

                vmDstlang1drawableNFlg = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), vmImageresource2);
            }
            // 0x2 is the avatar notice; the string goes to ViewAdapter.glideForAvatar with
            // mboundView1.
            if (((dirtyFlags & 0x403L) != 0)) {

                if (vm != null) {
                    // read vm.getAvatar()
                    vmAvatar = vm.getAvatar();
                }
            }
            // 0x10 is the srcLang notice; the value goes to mboundView4.
            if (((dirtyFlags & 0x411L) != 0)) {

                if (vm != null) {
                    // read vm.getSrcLang()
                    vmSrcLang = vm.getSrcLang();
                }
            }
            // 0x200 is the currentTime notice; the value goes to mboundView12.
            if (((dirtyFlags & 0x601L) != 0)) {

                if (vm != null) {
                    // read vm.getCurrentTime()
                    vmCurrentTime = vm.getCurrentTime();
                }
            }
        }
        // Writes use the same masks as the reads, so views whose data did not change are left
        // alone; if only currentTime changed, dirtyFlags is 0x200 and only the 0x601 block below
        // runs.
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dstText, vmContentText);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // These are null when no view model is bound, which clears the click handlers.
            this.mboundView1.setOnClickListener(vmShowUserAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(vmChangeLangAndroidViewViewOnClickListener);
            this.speaker.setOnClickListener(vmPlayTTSsrcAndroidViewViewOnClickListener);
            this.speaker2.setOnClickListener(vmPlayTTSdstAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            chat.friendsapp.qtalk.adapter.ViewAdapter.glideForAvatar(this.mboundView1, vmAvatar);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmCurrentTime);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmAuthorName);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSrcLang);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmDstLang);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.nFlag, vmSrcLang1drawableNFlg);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.nFlag2, vmDstlang1drawableNFlg);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.srcText, vmSrcText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose showUser runs on click.
         */
        private OtherLangItemVM value;
        public OnClickListenerImpl setValue(OtherLangItemVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller set no listener at all instead
            // of one whose onClick would call a method on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showUser(view); 
        }
    }
    /**
     * Same pattern, forwarding clicks to changeLang.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OtherLangItemVM value;
        public OnClickListenerImpl1 setValue(OtherLangItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.changeLang(view); 
        }
    }
    /**
     * Same pattern, forwarding clicks to playTTSsrc.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OtherLangItemVM value;
        public OnClickListenerImpl2 setValue(OtherLangItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.playTTSsrc(view); 
        }
    }
    /**
     * Same pattern, forwarding clicks to playTTSdst.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private OtherLangItemVM value;
        public OnClickListenerImpl3 setValue(OtherLangItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.playTTSdst(view); 
        }
    }
}
