/*
 * Connects the item_drawer_live layout to a DrawerLiveItemVM. Two RelativeLayouts forward clicks
 * to the view model's goLive and showReplay methods, and the first one is shown or hidden by the
 * owner property. mDirtyFlags records whether the model was replaced (0x1), owner changed (0x2) or
 * everything must be redone (0x4). executeBindings reads those bits under the lock and applies
 * only what they require.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.item.DrawerLiveItemVM;

public class ItemDrawerLiveBindingImpl extends ItemDrawerLiveBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    private OnClickListenerImpl1 mVmGoLiveAndroidViewViewOnClickListener;
    private OnClickListenerImpl mVmShowReplayAndroidViewViewOnClickListener;

    public ItemDrawerLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDrawerLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, 0x7 and 0x5, so the first pass after construction or
                // invalidation sets the listeners and the visibility.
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
            setVm((DrawerLiveItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DrawerLiveItemVM Vm) {
        // The slot 0 registration lets owner notifications reach onChangeVm. Setting 0x1 then
        // refreshes both the listeners and the visibility.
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
                return onChangeVm((DrawerLiveItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(DrawerLiveItemVM Vm, int fieldId) {
        // BR._all is treated like a new model (0x1). An owner change sets only 0x2, which is in
        // 0x7 but not 0x5, so the visibility updates while the listeners stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 129: owner
        else if (fieldId == BR.owner) {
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
            // Taking and zeroing the bits under the lock means a change arriving during this pass
            // sets new bits for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmOwnerViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener vmGoLiveAndroidViewViewOnClickListener = null;
        DrawerLiveItemVM vm = mVm;
        android.view.View.OnClickListener vmShowReplayAndroidViewViewOnClickListener = null;
        boolean vmOwner = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.owner
                    vmOwner = vm.isOwner();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmOwner) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.owner ? VISIBLE : GONE
                vmOwnerViewVISIBLEViewGONE = ((vmOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null vm both listener variables stay null, so the clicks on both layouts
                // are removed. Otherwise the cached listeners are reused and pointed at the new
                // model.
                if (vm != null) {
                    // read vm::showReplay
                    vmShowReplayAndroidViewViewOnClickListener = (((mVmShowReplayAndroidViewViewOnClickListener == null) ? (mVmShowReplayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowReplayAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::goLive
                    vmGoLiveAndroidViewViewOnClickListener = (((mVmGoLiveAndroidViewViewOnClickListener == null) ? (mVmGoLiveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmGoLiveAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView1 runs goLive and mboundView2 runs showReplay.
            this.mboundView1.setOnClickListener(vmGoLiveAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmShowReplayAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This binding never changes mboundView2's visibility; only mboundView1's follows
            // owner.
            this.mboundView1.setVisibility(vmOwnerViewVISIBLEViewGONE);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DrawerLiveItemVM value;
        /**
         * Returning null for a null model lets executeBindings pass null straight to
         * setOnClickListener instead of attaching a listener with no model to call.
         */
        public OnClickListenerImpl setValue(DrawerLiveItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showReplay(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DrawerLiveItemVM value;
        public OnClickListenerImpl1 setValue(DrawerLiveItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.goLive(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.owner
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.owner ? VISIBLE : GONE
        flag 4 (0x10L): vm.owner ? VISIBLE : GONE
    flag mapping end*/
}
