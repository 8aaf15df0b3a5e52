/*
 * Connects a RecyclerView inside a RelativeLayout to a TagsLayoutItemVM by copying the view
 * model's adapter and layout manager onto the list. Only two dirty bits exist: 0x1 when vm is set
 * or reports a whole-object change, and 0x2 for a full invalidate. Either bit causes both values
 * to be read and applied together in executeBindings.
 */
package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.item.TagsLayoutItemVM;

public class ItemTagsLayoutBindingImpl extends ItemTagsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    // dirty flags: 0x1 vm, 0x2 invalidate all
    private long mDirtyFlags = -1;

    public ItemTagsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTagsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 satisfies the 0x3 mask in executeBindings, so a full invalidate
            // reapplies both adapter and layout manager.
            mDirtyFlags = 0x2L;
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
            setVm((TagsLayoutItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable TagsLayoutItemVM Vm) {
        // Registers the view model in observer slot 0, so its notifications reach onChangeVm;
        // passing null only unregisters.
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
                return onChangeVm((TagsLayoutItemVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(TagsLayoutItemVM Vm, int fieldId) {
        switch (fieldId) {
            // Only whole-object change notifications are handled. A notification for a single
            // property returns false and does not rebind, so adapter or layoutManager changes need
            // a whole-object notification or a new setVm.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            // The snapshot is taken and cleared under the lock, so bits set while binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagsLayoutItemVM vm = mVm;
        RecyclerView.Adapter vmAdapter = null;
        RecyclerView.LayoutManager vmLayoutManager = null;

        // Both getters are read only when vm is present. With a null vm, both locals stay null and
        // the list is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm.adapter and vm.layoutManager
                vmAdapter = vm.getAdapter();
                vmLayoutManager = vm.getLayoutManager();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter is set before the layout manager; both are replaced together on every
            // pass that reaches this point.
            this.mboundView1.setAdapter(vmAdapter);
            this.mboundView1.setLayoutManager(vmLayoutManager);
        }
    }
}
