/*
 * Binds a five-view result layout to a ResultInfoDialogVM. The vm's resultinfo string fills the
 * TextView, and one shared click listener on the RelativeLayout, ImageView and LinearLayout rows
 * calls vm.close. setVm and the vm's change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the object's lock, then updates
 * just the views whose bits are set. invalidateAll, run from the constructor, marks everything for
 * the first pass.
 */
package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.dialog.ResultInfoDialogVM;

public class ResultLayoutBindingImpl extends ResultLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private OnClickListenerImpl mVmCloseAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.resultinfo
        flag 2 (0x4L): null
    flag mapping end*/


    public ResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the five views (indices 0 to 4) in the inflated tree; the two null tables mean
        // there are no included layouts and no views reached only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, the vm, which updateRegistration and
        // onFieldChange address as id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, a bit both masks in executeBindings
        // include, so the first pass sets both the text and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only id routed to setVm. Any other id returns false, which tells the caller
        // the variable was not taken.
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.dialog.ResultInfoDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.dialog.ResultInfoDialogVM Vm) {
        // Moves the property-change subscription from the old vm to this one, so its later
        // notifications reach onFieldChange under local id 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 falls inside both masks, so a new vm refreshes the text and also rebinds the
            // click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.dialog.ResultInfoDialogVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.dialog.ResultInfoDialogVM Vm, int fieldId) {
        // A whole-object change (BR._all) is treated like a new vm, while a resultinfo change sets
        // only 0x2, which touches the text but not the listeners; any other field returns false
        // and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.resultinfo) {
            synchronized(this) {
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
            // Taking and zeroing the flags together under the lock means a change arriving
            // mid-pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags =mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmResultinfo = null;
        chat.friendsapp.qtalk.vms.dialog.ResultInfoDialogVM vm = mVm;
        android.view.View.OnClickListener vmCloseAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.resultinfo
                    vmResultinfo = vm.getResultinfo();
                }
        }
        // Mask 0x5 leaves out the 0x2 resultinfo bit: flags of 0x2 give 0x2 & 0x5 = 0, so only the
        // text is rebound.
        if ((dirtyFlags & 0x5L) != 0) {

            if (vm != null) {
                // One listener instance is kept across passes and repointed at the current vm.
                vmCloseAndroidViewViewOnClickListener = (((mVmCloseAndroidViewViewOnClickListener == null) ? (mVmCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmCloseAndroidViewViewOnClickListener).setValue(vm));
            }
            // With a null vm the listener stays null, which clears click handling on all three
            // views.
            this.mboundView1.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null vm leaves vmResultinfo null, so the text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmResultinfo);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.dialog.ResultInfoDialogVM value;
        /**
         * Returns null for a null vm so no listener gets bound; otherwise returns itself for
         * chaining.
         */
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.dialog.ResultInfoDialogVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0); 
        }
    }
}
