/*
 * Binds a tag-list row to a TagListItemVM. Clicking the root RelativeLayout calls the view model's
 * searchTags, and the TextView shows its tag name. Changes are recorded as bits in mDirtyFlags:
 * 0x1 for a new vm, 0x2 for a tagName notification and 0x4 for a full invalidate. executeBindings
 * consumes these bits once and uses masks to decide which views to touch.
 */
package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.item.TagListItemVM;

public class ItemTagListBindingImpl extends ItemTagListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    private ItemTagListBindingImpl.OnClickListenerImpl mVmSearchTagsAndroidViewViewOnClickListener;
    // dirty flags: 0x1 vm, 0x2 vm property 146, 0x4 invalidate all
    private long mDirtyFlags = -1;

    public ItemTagListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTagListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field: the vm, registered in slot 0 and dispatched back
        // through onFieldChange case 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is also called from the constructor, so a fresh binding performs one full pass
            // even before any vm is set.
            mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((TagListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable TagListItemVM Vm) {
        // Re-points the slot-0 observer at the new view model before storing it; a null vm just
        // removes the registration.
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
                return onChangeVm((TagListItemVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(TagListItemVM Vm, int fieldId) {
        switch (fieldId) {
            // Returning true here and for tagName tells the base class to schedule
            // executeBindings; any other field id is ignored.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.tagName: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and zeroed inside the lock, so a change raised during this
            // pass sets fresh bits and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTagName = null;
        TagListItemVM vm = mVm;
        ItemTagListBindingImpl.OnClickListenerImpl vmSearchTagsAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The listener depends only on the vm reference, so it is rebuilt only for bits 0x1 or
            // 0x4. For example, flags 0x2 skip this block but still refresh the text.
            if ((dirtyFlags & 0x5L) != 0) {
                // read vm::searchTags
                if (vm != null) {
                    if (mVmSearchTagsAndroidViewViewOnClickListener == null) {
                        mVmSearchTagsAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmSearchTagsAndroidViewViewOnClickListener = mVmSearchTagsAndroidViewViewOnClickListener.setValue(vm);
                }
            }

            if (vm != null) {
                // read vm.tagName
                vmTagName = vm.getTagName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null vm leaves the local listener null, which removes the root's click handler.
            this.mboundView0.setOnClickListener(vmSearchTagsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmTagName);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private TagListItemVM value;

        public OnClickListenerImpl setValue(TagListItemVM value) {
            this.value = value;
            // Returning null for a null view model lets the result go straight into
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.searchTags(view);
        }
    }
}
