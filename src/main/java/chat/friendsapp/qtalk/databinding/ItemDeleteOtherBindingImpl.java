/*
 * Binds an OtherDeleteItemVM to a row with a rounded avatar image, an author text and a time text,
 * and forwards avatar clicks to the VM's showUser. setVm observes the VM as field 0, and each
 * property notification sets its own bit in mDirtyFlags through onChangeVm. executeBindings
 * snapshots and clears the flags, then refreshes only the views whose masks intersect the
 * snapshot. The header flag shows or hides the avatar and author together, and the last flag shows
 * or hides the time. The avatar string is handed to ViewAdapter.glideForAvatar.
 */
package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.adapter.ViewAdapter;
import chat.friendsapp.qtalk.vms.item.OtherDeleteItemVM;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemDeleteOtherBindingImpl extends ItemDeleteOtherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RoundedImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Kept across passes so the same listener object is reused; it carries the current VM and is
     * handed to the avatar view.
     */
    private OnClickListenerImpl mVmShowUserAndroidViewViewOnClickListener;
    /**
     * Bits are 1 for a VM swap or all properties, 2 header, 4 avatar, 8 author, 16 last, 32
     * currentTime and 64 invalidateAll; -1 keeps every bit set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemDeleteOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: the root RelativeLayout at index 0, the avatar at 1, the author text
        // at 2 and the time text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDeleteOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit 64, which every mask in executeBindings includes, so
            // the next pass rewrites every view binding.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.setVm((OtherDeleteItemVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVm(@Nullable OtherDeleteItemVM Vm) {
        // Moves the observation to the new VM as field 0; a null VM leaves nothing observed.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding that its own vm property changed, which is separate
        // from the VM's own properties.
        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeVm((OtherDeleteItemVM) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Maps each VM property id to a distinct dirty bit and returns true so that a rebind follows;
     * ids it does not recognise return false and change nothing.
     */
    private boolean onChangeVm(OtherDeleteItemVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == BR.header) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == BR.avatar) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == BR.author) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == BR.last) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == BR.currentTime) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OtherDeleteItemVM Vm = mVm;
        OnClickListenerImpl VmShowUserAndroidViewViewOnClickListener = null;
        String VmAuthor = null;
        int VmHeaderAndroidViewGoneViewVISIBLE = 0;
        String VmAvatar = null;
        String VmCurrentTime = null;
        int VmIsLastAndroidViewGoneViewVISIBLE = 0;

        // 127 is the union of bits 1 through 64, so this block runs when anything at all is dirty.
        if ((dirtyFlags & 127L) != 0L) {
            // 65 is bits 1 and 64, because the listener depends only on which VM is bound and not
            // on any of its properties.
            if ((dirtyFlags & 65L) != 0L) {
                if (Vm != null) {
                    // reuse the cached listener instance
                    if (this.mVmShowUserAndroidViewViewOnClickListener == null) {
                        this.mVmShowUserAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }

                    VmShowUserAndroidViewViewOnClickListener = this.mVmShowUserAndroidViewViewOnClickListener.setValue(Vm);
                }
            }

            if ((dirtyFlags & 73L) != 0L) {
                if (Vm != null) {
                    VmAuthor = Vm.getAuthor();
                }
            }

            // 67 is bits 1, 2 and 64. Example: a header-only notification leaves the snapshot at
            // 2; 2 & 67 is 2, so visibility is recomputed, while 2 & 73 is 0, so the author text
            // is left alone.
            if ((dirtyFlags & 67L) != 0L) {
                boolean VmIsHeader = false;
                if (Vm != null) {
                    VmIsHeader = Vm.isHeader();
                }

                if ((dirtyFlags & 67L) != 0L) {
                    if (VmIsHeader) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // A null VM counts as not a header, so the avatar and author views become gone.
                VmHeaderAndroidViewGoneViewVISIBLE = VmIsHeader ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 81L) != 0L) {
                boolean VmIsLast = false;
                if (Vm != null) {
                    VmIsLast = Vm.isLast();
                }

                if ((dirtyFlags & 81L) != 0L) {
                    if (VmIsLast) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                // As with the header, a null VM or an isLast of false hides the time view.
                VmIsLastAndroidViewGoneViewVISIBLE = VmIsLast ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 69L) != 0L) {
                if (Vm != null) {
                    VmAvatar = Vm.getAvatar();
                }
            }

            if ((dirtyFlags & 97L) != 0L) {
                if (Vm != null) {
                    VmCurrentTime = Vm.getCurrentTime();
                }
            }
        }

        if ((dirtyFlags & 65L) != 0L) {
            // When the VM is null the listener variable stays null, so any previous click handler
            // is removed.
            this.mboundView1.setOnClickListener(VmShowUserAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 67L) != 0L) {
            // The header flag drives the avatar and the author name together.
            this.mboundView1.setVisibility(VmHeaderAndroidViewGoneViewVISIBLE);
            this.mboundView2.setVisibility(VmHeaderAndroidViewGoneViewVISIBLE);
        }

        if ((dirtyFlags & 69L) != 0L) {
            // Runs for bits 1, 4 or 64; loading the avatar string into the image view is left to
            // ViewAdapter.glideForAvatar.
            ViewAdapter.glideForAvatar(this.mboundView1, VmAvatar);
        }

        if ((dirtyFlags & 73L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, VmAuthor);
        }

        if ((dirtyFlags & 81L) != 0L) {
            this.mboundView3.setVisibility(VmIsLastAndroidViewGoneViewVISIBLE);
        }

        if ((dirtyFlags & 97L) != 0L) {
            // Runs for bits 1, 32 or 64, so the time text is updated independently of its
            // visibility, which uses mask 81.
            TextViewBindingAdapter.setText(this.mboundView3, VmCurrentTime);
        }

    }

    /**
     * Click handler that forwards to whichever VM was last given to setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OtherDeleteItemVM value;

        public OnClickListenerImpl setValue(OtherDeleteItemVM value) {
            this.value = value;
            // Returns null for a null VM, so the caller installs no listener instead of one that
            // would dereference null on click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showUser(arg0);
        }
    }

}
