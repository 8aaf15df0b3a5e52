package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

/**
 * Binds the edit-name layout to an EditNameActivityVM. Only back and save are bound; the titles,
 * rule and field are filled by the activity, which picks name or ID mode.
 */
public class ActivityEditNameBindingImpl extends ActivityEditNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views carry no binding tag; mapBindings finds them by id and puts each at the
        // index given here.
        sViewsWithIds.put(R.id.editNameTitle, 3);
        sViewsWithIds.put(R.id.editNameSubTitle, 4);
        sViewsWithIds.put(R.id.editNameField, 5);
        sViewsWithIds.put(R.id.editRule, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private OnClickListenerImpl mVmBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmSaveAndroidViewViewOnClickListener;

    public ActivityEditNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: indices 0 to 2 come from the root and the tagged views, the rest from
        // sViewsWithIds. Every bindings[] index used below stays under 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the view model, which setVm
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to find each bound view, so the views carry no leftover
        // tag values.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
            setVm((chat.friendsapp.qtalk.vms.EditNameActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.EditNameActivityVM Vm) {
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
                return onChangeVm((chat.friendsapp.qtalk.vms.EditNameActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means every property changed, so it sets bit 0x1, and returning true asks for a
     * rebind. Other field ids are ignored.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.EditNameActivityVM Vm, int fieldId) {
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
        chat.friendsapp.qtalk.vms.EditNameActivityVM vm = mVm;
        OnClickListenerImpl vmBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmSaveAndroidViewViewOnClickListener = null;

        // 0x3 is any of the pending bits; with none set, no getter on vm is called.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                // These reads depend on the view model alone. With a null model they stay null, so
                // the listeners below are cleared.
                if (vm != null) {
                    // read vm::back
                    vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::save
                    vmSaveAndroidViewViewOnClickListener = (((mVmSaveAndroidViewViewOnClickListener == null) ? (mVmSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmSaveAndroidViewViewOnClickListener).setValue(vm));
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmSaveAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    /**
     * A single instance is reused across passes; setValue points it at the current vm instead of
     * allocating a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.EditNameActivityVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.EditNameActivityVM value) {
            this.value = value;
            // Returns null for a null value, so the listener is only handed out when onClick has
            // an object to call back() on.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.EditNameActivityVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.EditNameActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0); 
        }
    }
    // 0x1 vm, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
