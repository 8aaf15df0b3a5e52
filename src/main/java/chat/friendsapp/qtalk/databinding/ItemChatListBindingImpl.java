/*
 * Renders one chat room row from a ChatItemListVM. The root gets a click listener that calls
 * goToRoom, a cover image is set through ViewAdapter.glide, a star container is shown or hidden by
 * isStar, and text views show title, count and tags. Changes only set bits in mDirtyFlags under
 * synchronized(this); executeBindings swaps the mask out and updates each view whose mask matches.
 * The bits are 0x1 for the whole view model, 0x2 for coverImage, 0x4 for star, 0x8 for title, 0x10
 * for count, 0x20 for tags and 0x40 for a full invalidate.
 */
package chat.friendsapp.qtalk.databinding;

import chat.friendsapp.qtalk.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChatListBindingImpl extends ItemChatListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mVmGoToRoomAndroidViewViewOnClickListener;

    public ItemChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, indices 0 to 5, one per mboundView field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every view mask, so a full invalidate refreshes all six views.
                mDirtyFlags = 0x40L;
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
            setVm((chat.friendsapp.qtalk.vms.item.ChatItemListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.item.ChatItemListVM Vm) {
        // Rebinds observation slot 0 to the new view model so its property changes come back
        // through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that vm changed, then schedules a rebind for the
        // dirty bit just set.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.item.ChatItemListVM) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets one bit and returns true, while unknown ids return false and
     * leave the mask unchanged; for example, a count change sets 0x10.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.item.ChatItemListVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.coverImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.star) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.count) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.tags) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // The mask is swapped out under the lock so updates that arrive mid-pass mark the next
            // pass.
            mDirtyFlags = 0;
        }
        int vmGetStarVISIBLEVmGetStarGONE = 0;
        chat.friendsapp.qtalk.vms.item.ChatItemListVM vm = mVm;
        java.lang.String vmGetCoverImage = null;
        java.lang.String vmGetTags = null;
        java.lang.String vmGetCount = null;
        android.view.View.OnClickListener vmGoToRoomAndroidViewViewOnClickListener = null;
        boolean vmGetStar = false;
        java.lang.String vmGetTitle = null;

        // 0x7f covers bits 0x1 to 0x40; with none of them set, no getter is called and no view is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0 && vm != null) {
                // read vm.getTitle()
                vmGetTitle = vm.getTitle();
            }
            if ((dirtyFlags & 0x51L) != 0 && vm != null) {
                // read vm.getCount()
                vmGetCount = vm.getCount();
            }
            if ((dirtyFlags & 0x61L) != 0 && vm != null) {
                // read vm.getTags()
                vmGetTags = vm.getTags();
            }
            // The listener object is reused across passes; with a null view model it stays null
            // and the root's click listener is cleared.
            if ((dirtyFlags & 0x41L) != 0 && vm != null) {
                // read vm.goToRoom(view)
                vmGoToRoomAndroidViewViewOnClickListener = (((mVmGoToRoomAndroidViewViewOnClickListener == null) ? (mVmGoToRoomAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGoToRoomAndroidViewViewOnClickListener).setValue(vm));
            }
            if ((dirtyFlags & 0x43L) != 0 && vm != null) {
                // read vm.getCoverImage()
                vmGetCoverImage = vm.getCoverImage();
            }
            if((dirtyFlags & 0x45L) != 0) {
                // With a null view model vmGetStar keeps its default false, so the star container
                // is hidden.
                if(vm!=null) {
                    // read vm.isStar()
                    vmGetStar = vm.isStar();
                }
                if((dirtyFlags & 0x45L) != 0) {
                    // record which branch of isStar() was taken
                    if(vmGetStar) {
                            // 0x100 records the true branch and 0x80 the false branch, only in the
                            // local copy; both lie above the 0x7f range the view checks use.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read vm.isStar() ? View.VISIBLE : View.GONE
                    vmGetStarVISIBLEVmGetStarGONE = ((vmGetStar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each mask is one property bit plus 0x1 and 0x40. For example, a star change sets 0x4,
        // and 0x4 & 0x45 is nonzero while 0x4 & 0x41, 0x43, 0x49, 0x51 and 0x61 are all zero, so
        // only mboundView2's visibility is updated.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView0.setOnClickListener(vmGoToRoomAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {
                chat.friendsapp.qtalk.adapter.ViewAdapter.glide(this.mboundView1, vmGetCoverImage);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView2.setVisibility(vmGetStarVISIBLEVmGetStarGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmGetTitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmGetCount);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmGetTags);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.item.ChatItemListVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.item.ChatItemListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToRoom(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
