/*
 * Binds an ImageActivityVM to the image screen. It gives the view model's adapter and layout
 * manager to a RecyclerView, sends clicks on a layout view to the view model's back method, and
 * shows either the list or a second layout according to the view model's empty flag. setVm
 * observes the view model as field 0. Its notifications set bit 0x2 for the empty property or 0x1
 * for a general change, and invalidateAll sets 0x4. executeBindings takes these bits and updates
 * only the views whose masks match.
 */
package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.ImageActivityVM;

@SuppressWarnings("unchecked")
public class ActivityImageBindingImpl extends ActivityImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is looked up by id; all four views are found through binding tags
        // at slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    // listeners
    private OnClickListenerImpl mVmBackAndroidViewViewOnClickListener;

    public ActivityImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the superclass; the one observed field is the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit, and both masks used in executeBindings contain it.
                mDirtyFlags = 0x4L;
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
            setVm((ImageActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ImageActivityVM Vm) {
        // Observes the new view model as local field 0, so its notifications arrive in
        // onFieldChange.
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
                return onChangeVm((ImageActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ImageActivityVM Vm, int fieldId) {
        // An empty change sets 0x2. Only the visibility mask 0x7 contains that bit, so the
        // adapter, layout manager and listener stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.empty) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.LayoutManager vmLayoutManager = null;
        boolean vmEmpty = false;
        RecyclerView.Adapter vmAdapter = null;
        ImageActivityVM vm = mVm;
        OnClickListenerImpl vmBackAndroidViewViewOnClickListener = null;

        // Bits: 0x1 means the view model was replaced or all of it changed, 0x2 means empty
        // changed, and 0x4 means a full pass.
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter, layout manager and back listener are read only when the view model
            // itself changed or a full pass runs.
            if ((dirtyFlags & 0x5L) != 0) {

                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.getAdapter();
                    // read vm.layoutManager
                    vmLayoutManager = vm.getLayoutManager();
                    // read vm::back
                    vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                }
            }

                // Read whenever any bit is set, because the visibility update below depends on it.
                // Without a view model vmEmpty stays false, so the list is shown.
                if (vm != null) {
                    // read vm.empty
                    vmEmpty = vm.isEmpty();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView2.setAdapter(vmAdapter);
            // With no view model, the listener, adapter and layout manager are all null here, so
            // all three are cleared.
            this.mboundView2.setLayoutManager(vmLayoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Exactly one of the two views is visible. For example, isEmpty() returning true hides
            // the RecyclerView with GONE and shows mboundView3; false does the reverse.
            this.mboundView2.setVisibility((vmEmpty) ? View.GONE : View.VISIBLE);
            this.mboundView3.setVisibility((vmEmpty) ? View.VISIBLE : View.GONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ImageActivityVM value;
        public OnClickListenerImpl setValue(ImageActivityVM value) {
            this.value = value;
            // Returns null for a null view model; otherwise it returns this reused instance, now
            // forwarding to value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the view model's back method.
            this.value.back(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
