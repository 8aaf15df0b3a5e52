/*
 * Shows one exit-message row: it hides the whole row when the MessageExitItemVM reports an empty
 * message and otherwise puts the view model's text in the single TextView. setVm and the view
 * model's property callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under a lock and touches only the views whose bits are set.
 * The constructor calls invalidateAll, so the first pass fills every view.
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
import chat.friendsapp.qtalk.vms.item.MessageExitItemVM;

public class ItemMessageExitBindingImpl extends ItemMessageExitBinding  {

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
    private final TextView mboundView1;

    public ItemMessageExitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are collected: index 0 is the root RelativeLayout and index 1 the TextView;
        // sViewsWithIds is null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMessageExitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 on its own passes both the 0xb and the 0xd
                // tests in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x8L;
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
        // BR.vm is the only variable id this layout accepts. Any other id returns false, so the
        // caller knows nothing was set.
        if (BR.vm == variableId) {
            setVm((MessageExitItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable MessageExitItemVM Vm) {
        // Moves the slot 0 observer from the previous view model to Vm, so later property changes
        // on Vm reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in both view masks, so a new view model refreshes visibility and text
            // together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MessageExitItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognized property sets its own bit and returns true so a rebind follows; an unknown
     * fieldId returns false. Example: a text change sets 0x4, which passes the 0xd test but not
     * 0xb, so only the TextView is rewritten.
     */
    private boolean onChangeVm(MessageExitItemVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.emptyMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MessageExitItemVM vm = mVm;
        int vmEmptyMessageViewGONEViewVISIBLE = 0;
        String vmText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if((dirtyFlags & 0xbL) != 0) {
                boolean vmEmptyMessage = false;
                // With a null view model emptyMessage stays false, so the row is shown VISIBLE and
                // its text is set to null.
                if (vm != null) {
                    // read vm.emptyMessage
                    vmEmptyMessage = vm.isEmptyMessage();
                }
                if(vmEmptyMessage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                    // read vm.emptyMessage ? View.GONE : View.VISIBLE
                    vmEmptyMessageViewGONEViewVISIBLE = (vmEmptyMessage) ? View.GONE : View.VISIBLE;
            }
                if ((dirtyFlags & 0xdL) != 0) {


                        if (vm != null) {
                            // read vm.text
                            vmText = vm.getText();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Visibility is set on the root RelativeLayout, so an empty message collapses the
            // entire row.
            this.mboundView0.setVisibility(vmEmptyMessageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm
        0x2L: visibility of the root layout
        0x4L: message text
        0x8L: invalidate all
        0x10L, 0x20L: emptyMessage false / true
    flag mapping end*/
}
