/*
 * Binds a title row to a TitleItemVM. One TextView shows the view model's title, and the second
 * TextView gets a click listener that calls callDetail; the root RelativeLayout itself has no
 * handler. State changes set bits in mDirtyFlags: 0x1 for a new vm, 0x2 for a title notification
 * and 0x4 for a full invalidate. executeBindings consumes them under the lock and updates each
 * view only when its mask matches.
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
import chat.friendsapp.qtalk.vms.item.TitleItemVM;

public class ItemTitleBindingImpl extends ItemTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    private ItemTitleBindingImpl.OnClickListenerImpl mVmCallDetailAndroidViewViewOnClickListener;
    // dirty flags: 0x1 vm, 0x2 vm property 114, 0x4 invalidate all
    private long mDirtyFlags = -1;

    public ItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped here: the root at index 0, the title text at index 1 and the
        // clickable text at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone reaches both masks, 0x5 and 0x7, so a full invalidate refreshes
            // the title and the listener.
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
            setVm((TitleItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable TitleItemVM Vm) {
        // Moves the slot-0 observer to the new view model, so its title notifications arrive
        // through onFieldChange.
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
                return onChangeVm((TitleItemVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(TitleItemVM Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A title notification sets 0x2, which only the 0x7 mask covers. The text refreshes,
            // and the click listener on the second TextView is kept.
            case BR.title: {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        TitleItemVM vm = mVm;
        ItemTitleBindingImpl.OnClickListenerImpl vmCallDetailAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // With a null vm, vmTitle stays null and the title text is cleared on the next bind.
            if (vm != null) {
                // read vm.title
                vmTitle = vm.getTitle();
            }

            // The listener is rebuilt only when the vm itself changed or everything was
            // invalidated. One listener object is reused, and only its target view model is
            // swapped.
            if ((dirtyFlags & 0x5L) != 0) {
                // read vm::callDetail
                if (vm != null) {
                    if (mVmCallDetailAndroidViewViewOnClickListener == null) {
                        mVmCallDetailAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmCallDetailAndroidViewViewOnClickListener = mVmCallDetailAndroidViewViewOnClickListener.setValue(vm);
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null vm leaves the local listener null, so the second TextView's click handler is
            // removed.
            this.mboundView2.setOnClickListener(vmCallDetailAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private TitleItemVM value;

        public OnClickListenerImpl setValue(TitleItemVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click handler
            // directly with the result.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.callDetail(view);
        }
    }
}
