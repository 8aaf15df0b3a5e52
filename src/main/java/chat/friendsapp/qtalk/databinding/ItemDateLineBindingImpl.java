/*
 * Binds a DateLineItemVM to a row that holds one text view, and shows the VM's date string there.
 * setVm registers the VM as observed field 0 and marks it dirty. Property callbacks come back
 * through onFieldChange and onChangeVm, which set bits in mDirtyFlags. executeBindings later takes
 * a snapshot of those bits, clears them and writes the text. Bit 1 means the VM was replaced or
 * all of its properties changed, bit 2 means dateString changed, and bit 4 is set by
 * invalidateAll.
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
import chat.friendsapp.qtalk.vms.item.DateLineItemVM;

public class ItemDateLineBindingImpl extends ItemDateLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 4;
     * hasPendingBindings reports true in both states.
     */
    private long mDirtyFlags = -1L;

    public ItemDateLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's two bound views into an array, with the root at index 0
        // and the TextView at index 1, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDateLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, the single slot 0 that setVm registers the VM
        // in.
        super(bindingComponent, root, 1);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 4 is the full-refresh bit and the mask of 7 in
            // executeBindings already includes it.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.setVm((DateLineItemVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVm(@Nullable DateLineItemVM Vm) {
        // Observes the new VM as local field 0 so that its property notifications reach
        // onFieldChange; passing null drops the old observation.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeVm((DateLineItemVM) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeVm(DateLineItemVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == BR.dateString) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DateLineItemVM Vm = mVm;
        String Vmdate_string = null;

        // 7 covers bits 1, 2 and 4, so a VM swap, a dateString change or a full invalidate each
        // re-read the text; with a null VM the text is set to null.
        if ((dirtyFlags & 7L) != 0L) {
            if (Vm != null) {
                Vmdate_string = Vm.getDateString();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, Vmdate_string);
        }

    }

}
