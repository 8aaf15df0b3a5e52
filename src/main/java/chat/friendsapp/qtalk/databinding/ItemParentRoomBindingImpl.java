/*
 * Keeps one parent-room list item's views in step with a ParentRoomItemVM. Setting the vm, or a
 * change in one of its observed properties, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * mask matches, so the flags are the state shared between the change callbacks and the binding
 * pass. The vm's image, name and tags feed the rounded image and two text views, and two reusable
 * listener stubs route clicks on the two containers to the vm.
 */
package chat.friendsapp.qtalk.databinding;

import chat.friendsapp.qtalk.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemParentRoomBindingImpl extends ItemParentRoomBinding {

    /**
     * Both are null, so there are no included layouts and no views looked up by id alone; every
     * view comes from the six indexed bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mVmGoParentRoomAndroidViewViewOnClickListener;
    /**
     * Each listener field is created the first time it is needed and then reused on every rebind,
     * getting only a new vm through setValue.
     */
    private OnClickListenerImpl1 mVmGoToParentRoomAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x10,
     * the full-rebind bit. Bits 0x1 to 0x8 mark the vm and its three properties.
     */
    private long mDirtyFlags = -1L;

    public ItemParentRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, and indexes 0 to 5 line up with mboundView0 to
        // mboundView5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemParentRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed locals: the vm, held in registration slot 0 as used by
        // setVm and onFieldChange.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views show the vm's state, or nulls if no vm is
        // set yet, before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough here because 0x10 is in every mask executeBindings
        // tests, so the next pass refreshes all views.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x10 left by invalidateAll, means a pass is still owed;
            // executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable BR.vm is accepted. Any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.item.ParentRoomItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.item.ParentRoomItemVM Vm) {
        // Moves the change observer from the previous vm to this one before storing it, so the new
        // vm's property changes reach onFieldChange and the old vm's no longer do.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is in every view mask, so a new vm, including null, rebinds all views and
            // both click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVm((chat.friendsapp.qtalk.vms.item.ParentRoomItemVM) object, fieldId);
        }
        return false;
    }

    // bit 1 rebinds the image, bit 2 the name, bit 3 the tags
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.item.ParentRoomItemVM Vm, int fieldId) {
        // BR._all means every property may have changed, so it is treated like a new vm. Returning
        // true tells the base class a rebind is needed, while false for an unknown property leaves
        // the views as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                //noinspection PointlessBitwiseExpression
                mDirtyFlags = mDirtyFlags | 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.parentRoomImage) {
            synchronized (this) {
                //noinspection PointlessBitwiseExpression
                mDirtyFlags = mDirtyFlags | 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.parentRoomName) {
            synchronized (this) {
                //noinspection PointlessBitwiseExpression
                mDirtyFlags = mDirtyFlags | 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.parentRoomTags) {
            synchronized (this) {
                //noinspection PointlessBitwiseExpression
                mDirtyFlags = mDirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmParentRoomImage = null;
        java.lang.String vmParentRoomName = null;
        java.lang.String vmParentRoomTags = null;
        chat.friendsapp.qtalk.vms.item.ParentRoomItemVM vm = mVm;
        OnClickListenerImpl vmGoParentRoomAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmGoToParentRoomAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Each mask joins one property bit with 0x1 and 0x10. For example, a name change alone
            // gives dirtyFlags 0x4, which fails 0x13, passes 0x15 and fails 0x19 and 0x11, so only
            // the name is read and only mboundView4 is set.
            if ((dirtyFlags & 0x13L) != 0) {
                // With a null vm the value stays null and the view is still updated, with null.
                if (vm != null) {
                    // read vm.getParentRoomImage()
                    vmParentRoomImage = vm.getParentRoomImage();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.getParentRoomName()
                    vmParentRoomName = vm.getParentRoomName();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.getParentRoomTags()
                    vmParentRoomTags = vm.getParentRoomTags();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (vm != null) {
                    // read (vm::goParentRoom)
                    vmGoParentRoomAndroidViewViewOnClickListener = (((mVmGoParentRoomAndroidViewViewOnClickListener == null) ? (mVmGoParentRoomAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGoParentRoomAndroidViewViewOnClickListener).setValue(vm));
                    // read (vm::goToParentRoom)
                    vmGoToParentRoomAndroidViewViewOnClickListener = (((mVmGoToParentRoomAndroidViewViewOnClickListener == null) ? (mVmGoToParentRoomAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmGoToParentRoomAndroidViewViewOnClickListener).setValue(vm));
                }
            }
        }
        // With a null vm both listeners are still null here, which clears any click handler left
        // from an earlier vm.
        if ((dirtyFlags & 0x11L) != 0) {
            // The outer RelativeLayout calls the vm's goToParentRoom, and the inner LinearLayout
            // calls goParentRoom.
            this.mboundView1.setOnClickListener(vmGoToParentRoomAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmGoParentRoomAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The image string goes to the app's ViewAdapter.glide adapter, as null when no vm is
            // set.
            chat.friendsapp.qtalk.adapter.ViewAdapter.glide(this.mboundView3, vmParentRoomImage);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmParentRoomName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmParentRoomTags);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.item.ParentRoomItemVM value;
        /**
         * Returning null for a null vm lets the binding pass install no listener instead of one
         * with no vm to call.
         */
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.item.ParentRoomItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is the vm from the latest setValue, and the binding installs this listener
            // only after a non-null setValue.
            value.goParentRoom(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.item.ParentRoomItemVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.item.ParentRoomItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.goToParentRoom(view);
        }
    }
}
