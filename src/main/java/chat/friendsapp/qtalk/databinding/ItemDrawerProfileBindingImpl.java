package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.item.DrawerProfileItemVM;

/**
 * Binds a DrawerProfileItemVM to the drawer row of the signed-in user: the avatar goes into the
 * RoundedImageView, the name into the TextView, and goToEditProfile on the whole row.
 */
public class ItemDrawerProfileBindingImpl extends ItemDrawerProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mVmGoToEditProfileAndroidViewViewOnClickListener;

    public ItemDrawerProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views at indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDrawerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the vm.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setVm((DrawerProfileItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DrawerProfileItemVM Vm) {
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
                return onChangeVm((DrawerProfileItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(DrawerProfileItemVM Vm, int fieldId) {
        // fieldId 0 means every property changed. 52 and 153 are the ids of avatar and
        // username.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.avatar) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.username) {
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
        synchronized(this) {
            // Copy and clear under the lock. A change arriving while the views update sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAvatar = null;
        java.lang.String vmUsername = null;
        DrawerProfileItemVM vm = mVm;
        OnClickListenerImpl vmGoToEditProfileAndroidViewViewOnClickListener = null;

        // 0xfL covers every input bit. If none is set, nothing is read from the vm.
        if ((dirtyFlags & 0xfL) != 0) {

            // The listeners depend only on which vm is bound, so only a new vm or a full
            // invalidate (0x9L) points them at it again.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (vm != null) {
                        // read vm::goToEditProfile
                        vmGoToEditProfileAndroidViewViewOnClickListener = (((mVmGoToEditProfileAndroidViewViewOnClickListener == null) ? (mVmGoToEditProfileAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGoToEditProfileAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.avatar
                        vmAvatar = vm.getAvatar();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.username
                        vmUsername = vm.getUsername();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(vmGoToEditProfileAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            chat.friendsapp.qtalk.adapter.ViewAdapter.glideForAvatar(this.mboundView1, vmAvatar);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUsername);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DrawerProfileItemVM value;
        public OnClickListenerImpl setValue(DrawerProfileItemVM value) {
            this.value = value;
            // Returns null for a null vm, so the view drops its listener instead of holding one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToEditProfile(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.avatar
        flag 2 (0x4L): vm.username
        flag 3 (0x8L): null
    flag mapping end*/
}
