/*
 * Binds an EmptyLayoutItemvM to a layout whose only tracked view is its root RelativeLayout, using
 * the ViewDataBinding dirty-flag cycle. Setting the model stores it, but raises no flag and calls
 * no updateRegistration. invalidateAll raises bit 0x2 and requests a rebind. executeBindings then
 * clears the flags without touching any view. Notifications that reach onChangeVm raise bit 0x1
 * only for BR._all.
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
import chat.friendsapp.qtalk.vms.item.EmptyLayoutItemvM;

public class ItemEmptyLayoutBindingImpl extends ItemEmptyLayoutBinding {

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

    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true before the constructor's
     * invalidateAll overwrites it with 2.
     */
    private long mDirtyFlags = -1L;

    public ItemEmptyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree for 1 view, with no includes and no id-only views;
        // index 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view; setRootTag afterwards
        // links root to this binding.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all bit; hasPendingBindings stays true until
            // executeBindings zeroes it.
            mDirtyFlags = 2;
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
        // BR.vm is the id of the vm variable. Any other id is refused and false is returned.
        if (BR.vm == variableId) {
            setVm((EmptyLayoutItemvM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable EmptyLayoutItemvM Vm) {
        // Only stores the model: no flag is raised and no rebind is requested, so this call does
        // not lead to executeBindings.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((EmptyLayoutItemvM) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the framework that the change needs a rebind; any field id other than
     * BR._all is ignored and gives false.
     */
    private boolean onChangeVm(EmptyLayoutItemvM Vm, int fieldId) {
        switch (fieldId) {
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
            // Reads and clears the flags under the same lock that writers use, so a bit set while
            // this runs survives for the next pass; no view is updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }


    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
