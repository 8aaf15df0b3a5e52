package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.MainFriendFragmentVM;

/**
 * Binds a MainFriendFragmentVM to the friends tab: the share, sync and register buttons, the list
 * with its adapter and layout manager, the "no phone number" panel shown by emptyUser, and the
 * progress bar shown by loading.
 */
public class FragmentMainFriendBindingImpl extends FragmentMainFriendBinding {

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
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    private OnClickListenerImpl mVmShareMessageAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmSyncContactsAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmRegisterAndroidViewViewOnClickListener;

    public FragmentMainFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views at indexes 0 to 5. There are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMainFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the vm.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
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
            setVm((MainFriendFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainFriendFragmentVM Vm) {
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
                return onChangeVm((MainFriendFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MainFriendFragmentVM Vm, int fieldId) {
        // Field id 0 means every property changed. 135 and 21 are the ids of emptyUser and
        // loading; each sets its own bit so that only the view reading it rebinds.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.emptyUser) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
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
        boolean vmEmptyUser = false;
        boolean vmLoading = false;
        int vmEmptyUserViewVISIBLEViewGONE = 0;
        int vmLoadingViewVISIBLEViewGONE = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter vmAdapter = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager vmLayoutManager = null;
        MainFriendFragmentVM vm = mVm;
        OnClickListenerImpl vmShareMessageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmSyncContactsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmRegisterAndroidViewViewOnClickListener = null;

        // 0xfL covers every input bit. If none is set, nothing is read from the vm.
        if ((dirtyFlags & 0xfL) != 0) {

            // The adapter, the layout manager and the listeners depend only on which vm is bound,
            // so only a new vm or a full invalidate (0x9L) reads them again.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (vm != null) {
                        // read vm.adapter
                        vmAdapter = vm.getAdapter();
                        // read vm.layoutManager
                        vmLayoutManager = vm.getLayoutManager();
                        // read vm::shareMessage
                        vmShareMessageAndroidViewViewOnClickListener = (((mVmShareMessageAndroidViewViewOnClickListener == null) ? (mVmShareMessageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShareMessageAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::syncContacts
                        vmSyncContactsAndroidViewViewOnClickListener = (((mVmSyncContactsAndroidViewViewOnClickListener == null) ? (mVmSyncContactsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmSyncContactsAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::register
                        vmRegisterAndroidViewViewOnClickListener = (((mVmRegisterAndroidViewViewOnClickListener == null) ? (mVmRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmRegisterAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.emptyUser
                        vmEmptyUser = vm.isEmptyUser();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmEmptyUser) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read vm.emptyUser ? View.VISIBLE : View.GONE
                    vmEmptyUserViewVISIBLEViewGONE = ((vmEmptyUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.isLoading();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read vm.loading ? View.VISIBLE : View.GONE
                    vmLoadingViewVISIBLEViewGONE = ((vmLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // The adapter and layout manager are set together. Both are null for a null vm.
            this.mboundView1.setOnClickListener(vmShareMessageAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmSyncContactsAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmRegisterAndroidViewViewOnClickListener);
            this.mboundView4.setAdapter(vmAdapter);
            this.mboundView4.setLayoutManager(vmLayoutManager);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The register panel shows while the user has no phone number. A null vm counts as
            // false, so the panel hides.
            this.mboundView3.setVisibility(vmEmptyUserViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView5.setVisibility(vmLoadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MainFriendFragmentVM value;
        public OnClickListenerImpl setValue(MainFriendFragmentVM value) {
            this.value = value;
            // Returns null for a null vm, so the view drops its listener instead of holding one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareMessage(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MainFriendFragmentVM value;
        public OnClickListenerImpl1 setValue(MainFriendFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.syncContacts(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MainFriendFragmentVM value;
        public OnClickListenerImpl2 setValue(MainFriendFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.register(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.emptyUser
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.emptyUser ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.emptyUser ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.loading ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.loading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
