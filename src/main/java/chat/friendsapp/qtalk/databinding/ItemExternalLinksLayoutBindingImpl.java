/*
 * Keeps an ExternalLinksLayoutItemVM in step with a layout made of a clickable root RelativeLayout
 * and a RoundedImageView. setVm registers the model as observable field 0, raises dirty bit 0x1
 * and requests a rebind. Model notifications come back through onFieldChange to onChangeVm, which
 * raises 0x1 for BR._all or 0x2 for BR.image. executeBindings then consumes the bits: any of 0x7
 * passes the image to ViewAdapter.glide, while only 0x5 (model replaced or invalidate-all)
 * rebuilds the click listener that calls vm.goToLink.
 */
package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.adapter.ViewAdapter;
import chat.friendsapp.qtalk.vms.item.ExternalLinksLayoutItemVM;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemExternalLinksLayoutBindingImpl extends ItemExternalLinksLayoutBinding {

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
    @NonNull
    private final RoundedImageView mboundView1;
    // listeners
    private OnClickListenerImpl mVmGoToLinkAndroidViewViewOnClickListener;

    /**
     * All bits are set so a pending binding is reported until the first executeBindings; bit 0x4
     * is the invalidate-all bit.
     */
    private long mDirtyFlags = -1L;

    public ItemExternalLinksLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root and index 1 the image. The super call gets 1
        // because only the model is observed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemExternalLinksLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ExternalLinksLayoutItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ExternalLinksLayoutItemVM Vm) {
        // Moves the change listener from the previous model to this one under local field id 0, so
        // onFieldChange receives its notifications.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see the vm property change, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((ExternalLinksLayoutItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ExternalLinksLayoutItemVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a bit raised during this pass
            // triggers a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmImage = null;
        chat.friendsapp.qtalk.vms.item.ExternalLinksLayoutItemVM vm = mVm;
        chat.friendsapp.qtalk.databinding.ItemExternalLinksLayoutBindingImpl.OnClickListenerImpl vmGoToLinkAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model vmImage stays null and is still passed to ViewAdapter.glide
                // below.
                if (vm != null) {
                    // read vm.image
                    vmImage = vm.getImage();
                }


            if ((dirtyFlags & 0x5L) != 0) {

                    // A null model leaves the listener null, so setOnClickListener below removes
                    // click handling from the root.
                    if (vm != null) {
                        // read (vm::goToLink)
                        vmGoToLinkAndroidViewViewOnClickListener = (((mVmGoToLinkAndroidViewViewOnClickListener == null) ? (mVmGoToLinkAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGoToLinkAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(vmGoToLinkAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewAdapter.glide(this.mboundView1, vmImage);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ExternalLinksLayoutItemVM value;
        public OnClickListenerImpl setValue(ExternalLinksLayoutItemVM value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // instead of itself for a null model and is called only with a non-null vm.
            this.value.goToLink(arg0); 
        }
    }


    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.image
    flag mapping end*/
}
