/*
 * Connects one emoticon item, a RelativeLayout holding an ImageView, to an EmoticonItemVM. setVm
 * and the vm's emoticon change notices mark bits in mDirtyFlags and request a rebind.
 * executeBindings then loads the emoticon into the ImageView through ViewAdapter.emoticonGlide and
 * routes clicks on the whole item to the vm's select. The listener object is kept across passes
 * and is only given the current vm.
 */
package chat.friendsapp.qtalk.databinding;

import chat.friendsapp.qtalk.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEmoticonBindingImpl extends ItemEmoticonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mVmSelectAndroidViewViewOnClickListener;

    public ItemEmoticonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views, the root and the ImageView, land at indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEmoticonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Catch-all bit 0x4 lies in both masks, 0x5 and 0x7, so the first pass sets both
                // the image and the click listener.
                mDirtyFlags = 0x4L;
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
        // BR.vm is the vm variable id; other ids are rejected with false.
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.item.EmoticonItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable chat.friendsapp.qtalk.vms.item.EmoticonItemVM Vm) {
        // Observes the new vm at slot 0 so its emoticon notices reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.item.EmoticonItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.item.EmoticonItemVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.emoticon) {
            synchronized(this) {
                    // Example: an emoticon change sets 0x2. 0x2 & 0x7 is nonzero and 0x2 & 0x5 is
                    // zero, so the image reloads but the listener is kept.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets notices raised while views are being written set bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmEmoticon = null;
        chat.friendsapp.qtalk.vms.item.EmoticonItemVM vm = mVm;
        android.view.View.OnClickListener vmSelectAndroidViewViewOnClickListenerOnClickEvent = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // With a null vm, emoticonGlide receives null for the image.
                if (vm != null) {
                    // read vm.emoticon
                    vmEmoticon = vm.getEmoticon();
                }
        // The select listener depends only on which vm is bound, so it is rebuilt only for bit 0x1
        // or 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                if (vm != null) {
                    // read vm::select
                    vmSelectAndroidViewViewOnClickListenerOnClickEvent = (((mVmSelectAndroidViewViewOnClickListener == null) ? (mVmSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSelectAndroidViewViewOnClickListener).setValue(vm));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The listener sits on the root RelativeLayout, so a tap anywhere on the item calls
            // select. A null vm removes it.
            this.mboundView0.setOnClickListener(vmSelectAndroidViewViewOnClickListenerOnClickEvent);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            chat.friendsapp.qtalk.adapter.ViewAdapter.emoticonGlide(this.mboundView1, vmEmoticon);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.item.EmoticonItemVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.item.EmoticonItemVM value) {
            this.value = value;
            // A null value yields no listener, so onClick is not reached with a null vm.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.select(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.emoticon
        flag 2 (0x4L): null
    flag mapping end*/
}
