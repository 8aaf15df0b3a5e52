package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

/**
 * Binds the archive layout: the message list takes its adapter and layout manager from
 * ArchiveActivityVM. Neither is @Bindable, so they are read again only for a new view model or a
 * full rebind.
 */
public class ActivityArchiveBindingImpl extends ActivityArchiveBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array to slots 0 to 1. There is no id table, so each view
        // is found by its position tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the view model, which setVm
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
            );
        // Clears the tags mapBindings used to find each bound view, so the views carry no leftover
        // tag values.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every bound view is filled even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone is inside every mask tested in
                // executeBindings, so it refreshes all views.
                mDirtyFlags = 0x2L;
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
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.ArchiveActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.ArchiveActivityVM Vm) {
        // Moves the property listener in slot 0 to the new value; a null value only drops the old
        // listener.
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
                return onChangeVm((chat.friendsapp.qtalk.vms.ArchiveActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means every property changed, so it sets bit 0x1, and returning true asks for a
     * rebind. Other field ids are ignored.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.ArchiveActivityVM Vm, int fieldId) {
        // 0: all fields
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock the setters use. A change marked while
        // this pass runs is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        chat.friendsapp.qtalk.vms.ArchiveActivityVM vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter vmAdapter = null;
        androidx.recyclerview.widget.LinearLayoutManager vmLayoutManager = null;

        // 0x3 is any of the pending bits; with none set, no getter on vm is called.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                // These reads depend on the view model alone. With a null model they stay null, so
                // the listeners below are cleared.
                if (vm != null) {
                    // read vm.getAdapter()
                    vmAdapter = vm.getAdapter();
                    // read vm.getLayoutManager()
                    vmLayoutManager = vm.getLayoutManager();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setAdapter(vmAdapter);
            this.mboundView1.setLayoutManager(vmLayoutManager);
        }
    }
    // 0x1 vm, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
