package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

/**
 * Binds the room-ad form to a CreateAdActivityVM. The three text fields are read by the activity
 * on save and carry no expression; the picked image and the chosen expiry date are the two
 * observed properties.
 */
public class ActivityCreateAdBindingImpl extends ActivityCreateAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views carry no binding tag; mapBindings finds them by id and puts each at the
        // index given here.
        sViewsWithIds.put(R.id.adTitle, 6);
        sViewsWithIds.put(R.id.adDescription, 7);
        sViewsWithIds.put(R.id.adUrl, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    private OnClickListenerImpl mVmBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmGetImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmOpenCalendarAndroidViewViewOnClickListener;

    public ActivityCreateAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: indices 0 to 5 come from the root and the tagged views, the rest from
        // sViewsWithIds. Every bindings[] index used below stays under 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the view model, which setVm
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            );
        // Clears the tags mapBindings used to find each bound view, so the views carry no leftover
        // tag values.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every bound view is filled even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone is inside every mask tested in
                // executeBindings, so it refreshes all views.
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
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.CreateAdActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.CreateAdActivityVM Vm) {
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
                return onChangeVm((chat.friendsapp.qtalk.vms.CreateAdActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the field ids tracked here, which marks a rebind: 64→0x2 (selectDate),
     * 122→0x4 (imageUrl). Any other id returns false and the views stay as they are.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.CreateAdActivityVM Vm, int fieldId) {
        // 0: all fields
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 64: selectDate
        else if (fieldId == BR.selectDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 122: imageUrl
        else if (fieldId == BR.imageUrl) {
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
        // Snapshot and clear happen under the same lock the setters use. A change marked while
        // this pass runs is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        chat.friendsapp.qtalk.vms.CreateAdActivityVM vm = mVm;
        java.lang.String vmSelectDate = null;
        java.lang.String vmImageUrl = null;
        OnClickListenerImpl vmBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmSaveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmGetImageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmOpenCalendarAndroidViewViewOnClickListener = null;

        // 0xf is any of the pending bits; with none set, no getter on vm is called.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                // These reads depend on the view model alone. With a null model they stay null, so
                // the listeners below are cleared.
                if (vm != null) {
                    // read vm::back
                    vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::save
                    vmSaveAndroidViewViewOnClickListener = (((mVmSaveAndroidViewViewOnClickListener == null) ? (mVmSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmSaveAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::getImage
                    vmGetImageAndroidViewViewOnClickListener = (((mVmGetImageAndroidViewViewOnClickListener == null) ? (mVmGetImageAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmGetImageAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::openCalendar
                    vmOpenCalendarAndroidViewViewOnClickListener = (((mVmOpenCalendarAndroidViewViewOnClickListener == null) ? (mVmOpenCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmOpenCalendarAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            // 0xb = vm (0x1) + selectDate (0x2) + rebind all (0x8).
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.selectDate
                        vmSelectDate = vm.getSelectDate();
                    }
            }
            // 0xd = vm (0x1) + imageUrl (0x4) + rebind all (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.imageUrl
                        vmImageUrl = vm.getImageUrl();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmSaveAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmGetImageAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmOpenCalendarAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSelectDate);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            chat.friendsapp.qtalk.adapter.ViewAdapter.glideForNoData(this.mboundView4, vmImageUrl);
        }
    }
    // Listener Stub Implementations
    /**
     * A single instance is reused across passes; setValue points it at the current vm instead of
     * allocating a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.CreateAdActivityVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.CreateAdActivityVM value) {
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
        private chat.friendsapp.qtalk.vms.CreateAdActivityVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.CreateAdActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.CreateAdActivityVM value;
        public OnClickListenerImpl2 setValue(chat.friendsapp.qtalk.vms.CreateAdActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getImage(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.CreateAdActivityVM value;
        public OnClickListenerImpl3 setValue(chat.friendsapp.qtalk.vms.CreateAdActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openCalendar(arg0); 
        }
    }
    // 0x1 vm, 0x2 selectDate, 0x4 imageUrl, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
