/*
 * Keeps a chip layout in step with a TagChipItemVM. The root RelativeLayout gets a click listener
 * that forwards to the view model's goToTagsContainRooms, and the TextView shows its tag name.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the same lock and updates only the views whose inputs
 * changed.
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
import chat.friendsapp.qtalk.vms.item.TagChipItemVM;

public class ItemTagChipBindingImpl extends ItemTagChipBinding {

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
    private ItemTagChipBindingImpl.OnClickListenerImpl mVmGoToTagsContainRoomsAndroidViewViewOnClickListener;
    // dirty flags: 0x1 vm, 0x2 vm property 146, 0x4 invalidate all
    private long mDirtyFlags = -1;

    public ItemTagChipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the layout's two bound views into an array, with index 0 the root and index 1
        // the text, which is what the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTagChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // Assigning 0x4 instead of OR-ing is enough, because both masks in executeBindings
            // (0x5 and 0x7) contain it, so every view is refreshed.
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
            setVm((TagChipItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable TagChipItemVM Vm) {
        // Moves the slot-0 observer onto the new view model, or drops it for null, so later
        // tagName notifications come from the current vm.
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
                return onChangeVm((TagChipItemVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(TagChipItemVM Vm, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets 0x1, which reaches both the listener and the text.
            // Returning true asks the base class to rebind, while other field ids return false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A tagName change sets only 0x2. Since 0x2 & 0x5 is 0, the listener is left alone;
            // since 0x2 & 0x7 is nonzero, the text is refreshed.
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
            // Copying and clearing under one lock keeps any bits set during this pass for the next
            // rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTagName = null;
        TagChipItemVM vm = mVm;
        ItemTagChipBindingImpl.OnClickListenerImpl vmGoToTagsContainRoomsAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                // read vm::goToTagsContainRooms
                if (vm != null) {
                    if (mVmGoToTagsContainRoomsAndroidViewViewOnClickListener == null) {
                        mVmGoToTagsContainRoomsAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmGoToTagsContainRoomsAndroidViewViewOnClickListener = mVmGoToTagsContainRoomsAndroidViewViewOnClickListener.setValue(vm);
                }
            }

            if (vm != null) {
                // read vm.tagName
                vmTagName = vm.getTagName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // When vm is null, the local listener stays null, so the root's click handler is
            // removed rather than left pointing at an earlier view model.
            this.mboundView0.setOnClickListener(vmGoToTagsContainRoomsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmTagName);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private TagChipItemVM value;

        public OnClickListenerImpl setValue(TagChipItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.goToTagsContainRooms(view);
        }
    }
}
