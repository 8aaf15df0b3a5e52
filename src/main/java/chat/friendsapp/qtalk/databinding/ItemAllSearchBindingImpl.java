/*
 * Keeps a search result row in step with its AllSearchItemVM. The root LinearLayout gets a click
 * listener that forwards to shareImage, the rounded image view gets the cover image through
 * ViewAdapter.glide, and two text views show title and subtitle. setVm and onChangeVm only set
 * bits in mDirtyFlags under synchronized(this); executeBindings later swaps the mask out and
 * updates just the views whose bits are set. The bits are 0x1 for the whole view model, 0x2 for
 * coverImage, 0x4 for title, 0x8 for subTitle and 0x10 for a full invalidate.
 */
package chat.friendsapp.qtalk.databinding;

import chat.friendsapp.qtalk.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAllSearchBindingImpl extends ItemAllSearchBinding {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mVmShareImageAndroidViewViewOnClickListener;

    public ItemAllSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, indices 0 to 3, matching the four mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is present in every view mask below, so a full invalidate refreshes all
                // four views.
                mDirtyFlags = 0x10L;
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
            setVm((chat.friendsapp.qtalk.vms.item.AllSearchItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.item.AllSearchItemVM Vm) {
        // Moves observation in slot 0 to the new view model, so later property changes of that
        // model reach onFieldChange.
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
                return onChangeVm((chat.friendsapp.qtalk.vms.item.AllSearchItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its own bit and returns true so a rebind is scheduled; ids not
     * listed return false and change nothing.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.item.AllSearchItemVM Vm, int fieldId) {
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
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.subTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking and clearing the mask under the lock means changes arriving during this pass
            // set bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String vmGetCoverImage = null;
        java.lang.String vmGetSubTitle = null;
        java.lang.String vmGetTitle = null;
        chat.friendsapp.qtalk.vms.item.AllSearchItemVM vm = mVm;
        android.view.View.OnClickListener vmShareImageAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // This runs only for 0x1 or 0x10; with a null view model the listener stays null and
            // the root's click listener is cleared below.
            if ((dirtyFlags & 0x11L) != 0 && vm != null) {
                // read vm.shareImage(view)
                vmShareImageAndroidViewViewOnClickListener = (((mVmShareImageAndroidViewViewOnClickListener == null) ? (mVmShareImageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShareImageAndroidViewViewOnClickListener).setValue(vm));
            }
            if ((dirtyFlags & 0x15L) != 0 && vm != null) {
                // read vm.getTitle()
                vmGetTitle = vm.getTitle();
            }
            if ((dirtyFlags & 0x19L) != 0 && vm != null) {
                // read vm.getSubTitle()
                vmGetSubTitle = vm.getSubTitle();
            }
            if ((dirtyFlags & 0x13L) != 0 && vm != null) {
                // read vm.getCoverImage()
                vmGetCoverImage = vm.getCoverImage();
            }
        }
        // Each mask is the view's property bit plus 0x1 and 0x10. For example, a title change sets
        // 0x4, and 0x4 & 0x15 is nonzero while 0x4 & 0x13 and 0x4 & 0x19 are zero, so only the
        // title text view is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView0.setOnClickListener(vmShareImageAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                chat.friendsapp.qtalk.adapter.ViewAdapter.glide(this.mboundView1, vmGetCoverImage);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmGetTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmGetSubTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.item.AllSearchItemVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.item.AllSearchItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareImage(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
