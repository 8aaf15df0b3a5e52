/*
 * Binds a message item's views to a LiveMineMessageItemVM: top padding, emoticon image, message
 * text and the remittance views. A caller attaches the view model with setVm or setVariable, and
 * the binding then listens to it. Each property change sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings snapshots and clears those bits, reads from the view model only the
 * properties whose bits are set, and writes only the matching views. A new view model (bit 0x1) or
 * invalidateAll (bit 0x400) refreshes everything, because every mask tested in executeBindings
 * contains both bits.
 */
package chat.friendsapp.qtalk.databinding;

import chat.friendsapp.qtalk.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The base class holds mVm and the mineMessageText view, which the base constructor receives from
 * bindings[2]. The remaining six views are kept here as fields.
 */
public class ItemLiveMineMessageBindingImpl extends ItemLiveMineMessageBinding {

    /**
     * With both of these null, mapBindings finds views only through their binding tags.
     */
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
    /**
     * Emoticon image: emptyEmoticon sets its visibility and messageEmoticon sets its content.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Remittance container, visible only while remittance is true.
     */
    @NonNull
    private final RelativeLayout mboundView3;
    /**
     * Takes the bithaoRemittance value through ViewAdapter.setRemittanceImage.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Shows the remittanceMessage2 string.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Shows the remittanceMessage string and shares mboundView3's visibility.
     */
    @NonNull
    private final TextView mboundView6;

    /**
     * mapBindings walks the tree under root and returns 7 slots, indexed by each view's binding
     * tag number. The private constructor reads slots 0 to 6.
     */
    public ItemLiveMineMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLiveMineMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as field 0
        // in setVm.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        // Each view's binding tag is cleared once the view is captured, so lookup tags do not stay
        // on the views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mineMessageText.setTag(null);
        // Records this binding on the root view, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Replaces the all-ones field initializer with the invalidate bit, so the first
        // executeBindings writes default values even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. This loses nothing, because 0x400 alone selects every read and
        // write in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means at least one view is behind its view model value.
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
        // BR.vm is the id of the vm variable. Any other id stores nothing and returns false.
        if (BR.vm == variableId) {
            // A non-null object of another type under BR.vm throws ClassCastException here. A null
            // is accepted and clears the view model.
            setVm((chat.friendsapp.qtalk.vms.item.LiveMineMessageItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.item.LiveMineMessageItemVM Vm) {
        // Moves the change listener from the previous view model to this one under local field 0,
        // so its notifications reach onFieldChange. Passing null only drops the old listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new view model rebinds all views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding object itself that its vm variable changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registration, so any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.item.LiveMineMessageItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.item.LiveMineMessageItemVM Vm, int fieldId) {
        // BR._all reports that every property may have changed. Setting 0x1 reruns every group,
        // just as a new view model would.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.padding) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emptyEmoticon) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.messageEmoticon) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.remittance) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.bithaoRemittance) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.remittanceMessage2) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.remittanceMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change that arrives while views are being
        // updated sets a fresh bit. That bit triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These initial values stand when the view model is null: strings null, padding 0, and
        // false booleans. As a result the remittance views and the text become GONE while the
        // emoticon image stays VISIBLE.
        int vmRemittanceVisibility3 = 0;
        java.lang.String vmRemittanceMessage2 = null;
        java.lang.String vmMessageEmoticon = null;
        java.lang.String vmBithaoRemittance = null;
        boolean vmEmptyEmoticon = false;
        java.lang.String vmText = null;
        int vmRemittanceVisibility = 0;
        int vmPadding = 0;
        java.lang.String vmRemittanceMessage = null;
        int vmShowTextViewVISIBLEViewGONE = 0;
        boolean vmRemittance = false;
        boolean vmShowText = false;
        chat.friendsapp.qtalk.vms.item.LiveMineMessageItemVM vm = mVm;

        // 0x7ff spans bits 0 to 10. If none is set, nothing is read, and no write mask below can
        // match either.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is the property's own bit plus 0x1 and 0x400. Example: a remittance change
            // alone gives 0x40, and 0x441 & 0x40 is nonzero, so remittance is reread. A
            // padding-only change gives 0x2, and 0x441 & 0x2 is zero, so remittance is skipped.
            if ((dirtyFlags & 0x441L) != 0) {
                    if (vm != null) {
                        // read vm.remittance
                        vmRemittance = vm.isRemittance();
                    }
                if((dirtyFlags & 0x441L) != 0) {
                    if(vmRemittance) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read vm.remittance ? View.VISIBLE : View.GONE
                    vmRemittanceVisibility3 = ((vmRemittance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (vm != null) {
                    // read vm.messageEmoticon
                    vmMessageEmoticon = vm.getMessageEmoticon();
                }
            }
            // showText maps directly: true gives VISIBLE, false gives GONE.
            if ((dirtyFlags & 0x421L) != 0) {
                    if (vm != null) {
                        // read vm.showText
                        vmShowText = vm.isShowText();
                    }
                if((dirtyFlags & 0x421L) != 0) {
                    if(vmShowText) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read vm.showText ? View.VISIBLE : View.GONE
                    vmShowTextViewVISIBLEViewGONE = ((vmShowText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (vm != null) {
                    // read vm.remittanceMessage2
                    vmRemittanceMessage2 = vm.getRemittanceMessage2();
                }
            }
            // This flag is inverted: true hides the emoticon image with GONE, false shows it.
            if ((dirtyFlags & 0x405L) != 0) {
                    if (vm != null) {
                        // read vm.emptyEmoticon
                        vmEmptyEmoticon = vm.isEmptyEmoticon();
                    }
                if((dirtyFlags & 0x405L) != 0) {
                    if(vmEmptyEmoticon) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read vm.emptyEmoticon ? View.GONE : View.VISIBLE
                    vmRemittanceVisibility = ((vmEmptyEmoticon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (vm != null) {
                    // read vm.bithaoRemittance
                    vmBithaoRemittance = vm.getBithaoRemittance();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (vm != null) {
                    // read vm.text
                    vmText = vm.getText();
                }
            }
            // Padding is only read here; applying it is left to ViewAdapter.setTopPadding below.
            if ((dirtyFlags & 0x403L) != 0) {
                if (vm != null) {
                    // read vm.padding
                    vmPadding = vm.getPadding();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (vm != null) {
                    // read vm.remittanceMessage
                    vmRemittanceMessage = vm.getRemittanceMessage();
                }
            }
        }

        // The writes reuse the read masks, so a view is written only in a pass where its value was
        // read.
        if ((dirtyFlags & 0x403L) != 0) {
            chat.friendsapp.qtalk.adapter.ViewAdapter.setTopPadding(this.mboundView0, vmPadding);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.mboundView1.setVisibility(vmRemittanceVisibility);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            chat.friendsapp.qtalk.adapter.ViewAdapter.normalGlide(this.mboundView1, vmMessageEmoticon);
        }
        // The container and the remittanceMessage text take the same visibility value.
        if ((dirtyFlags & 0x441L) != 0) {
            this.mboundView3.setVisibility(vmRemittanceVisibility3);
            this.mboundView6.setVisibility(vmRemittanceVisibility3);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            chat.friendsapp.qtalk.adapter.ViewAdapter.setRemittanceImage(this.mboundView4, vmBithaoRemittance);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // Strings go through TextViewBindingAdapter.setText rather than TextView.setText
            // directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmRemittanceMessage2);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmRemittanceMessage);
        }
        // The same text string goes to both setText and ViewAdapter.customAutoLink, and both run
        // only when text or the view model changed.
        if ((dirtyFlags & 0x411L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineMessageText, vmText);
            chat.friendsapp.qtalk.adapter.ViewAdapter.customAutoLink(this.mineMessageText, vmText);
        }
        // Text visibility has its own bit, 0x20, so toggling showText does not re-set the text or
        // rerun customAutoLink.
        if ((dirtyFlags & 0x421L) != 0) {
            this.mineMessageText.setVisibility(vmShowTextViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.padding
        flag 2 (0x4L): vm.emptyEmoticon
        flag 3 (0x8L): vm.messageEmoticon
        flag 4 (0x10L): vm.text
        flag 5 (0x20L): vm.showText
        flag 6 (0x40L): vm.remittance
        flag 7 (0x80L): vm.bithaoRemittance
        flag 8 (0x100L): vm.remittanceMessage2
        flag 9 (0x200L): vm.remittanceMessage
        flag 10 (0x400L): null
    flag mapping end*/
}
