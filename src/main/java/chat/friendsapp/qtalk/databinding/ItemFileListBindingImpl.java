/*
 * Shows a FileListItemVM as a file-name row. The TextView gets the name and a colour chosen by
 * blackTextColor, and the inner LinearLayout gets a click listener that calls vm.fileDownload.
 * setVm registers the model as observable field 0 and raises bit 0x1. Notifications map BR._all,
 * BR.fileName and BR.blackTextColor to bits 0x1, 0x2 and 0x4, and invalidateAll uses 0x8.
 * executeBindings masks the bits it took, so each view property is rewritten only when the model
 * or its own field changed.
 */
package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.item.FileListItemVM;

public class ItemFileListBindingImpl extends ItemFileListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    private OnClickListenerImpl mVmFileDownloadAndroidViewViewOnClickListener;

    /**
     * -1 marks everything pending until the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    public ItemFileListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: 0 is the root, 1 the clickable LinearLayout and 2 the file-name
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((FileListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable FileListItemVM Vm) {
        // Detaches observation from any earlier model and attaches it to this one as local field
        // 0, which routes its property changes to onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((FileListItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the three ids it turns into dirty bits, which tells the framework to
     * rebind; any other field id is ignored.
     */
    private boolean onChangeVm(FileListItemVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.fileName) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.blackTextColor) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a notification arriving mid-pass raises bits
            // for the next pass rather than being erased.
            mDirtyFlags = 0;
        }
        java.lang.String vmFileName = null;
        int vmBlackTextColorInt0xFFFFFFposPrimaryDarkR0xFFFFFFWhite = 0;
        boolean vmBlackTextColor = false;
        chat.friendsapp.qtalk.vms.item.FileListItemVM vm = mVm;
        chat.friendsapp.qtalk.databinding.ItemFileListBindingImpl.OnClickListenerImpl vmFileDownloadAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is vm, fileName or invalidate-all. For example, a BR.fileName notification alone
            // gives 0x2, which passes 0xb but not 0xd or 0x9, so only the text is rewritten.
            if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.fileName
                    vmFileName = vm.getFileName();
                }
            }
        if ((dirtyFlags & 0xdL) != 0) {

                    // With a null model vmBlackTextColor stays false, so the text colour falls
                    // back to white.
                    if (vm != null) {
                        // read vm.blackTextColor
                        vmBlackTextColor = vm.isBlackTextColor();
                    }
            // Bits 0x10 and 0x20 record in the local copy which colour branch was chosen; they are
            // never written back to mDirtyFlags.
            if((dirtyFlags & 0xdL) != 0) {
                if(vmBlackTextColor) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read vm.blackTextColor ? @color/primaryDark : @color/white
                vmBlackTextColorInt0xFFFFFFposPrimaryDarkR0xFFFFFFWhite = ((vmBlackTextColor) ? (getColorFromResource(mboundView2, R.color.primaryDark)) : (getColorFromResource(mboundView2, R.color.white)));
        }

            // 0x9 is vm or invalidate-all, so the listener is rebuilt only when the model itself
            // is replaced, not on a field notification.
            if ((dirtyFlags & 0x9L) != 0) {

                    // For a null model the listener stays null, and setOnClickListener below
                    // removes click handling.
                    if (vm != null) {
                        // read (vm::fileDownload)
                        vmFileDownloadAndroidViewViewOnClickListener = (((mVmFileDownloadAndroidViewViewOnClickListener == null) ? (mVmFileDownloadAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmFileDownloadAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setOnClickListener(vmFileDownloadAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmFileName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The colour is the int that getColorFromResource resolved through the TextView's
            // context, not a resource id.
            this.mboundView2.setTextColor(vmBlackTextColorInt0xFFFFFFposPrimaryDarkR0xFFFFFFWhite);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FileListItemVM value;
        public OnClickListenerImpl setValue(FileListItemVM value) {
            this.value = value;
            // Returns null rather than itself for a null model, so the result can be handed
            // directly to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.fileDownload(arg0); 
        }
    }


    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.fileName
        flag 2 (0x4L): vm.blackTextColor
    flag mapping end*/
}
