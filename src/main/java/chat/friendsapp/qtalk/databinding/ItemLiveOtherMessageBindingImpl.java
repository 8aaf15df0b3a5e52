/*
 * Binds a message item's views to a LiveOtherMessageItemVM: top padding, author name, emoticon,
 * message text and remittance views. setVm registers the view model as observed field 0 and marks
 * bit 0x1 dirty. Each later property notification goes through onFieldChange to onChangeVm, which
 * sets that property's bit. executeBindings takes the bits under a lock, clears them, reads only
 * the properties whose bits are set, and writes only the matching views. Bits 0 to 11 track the
 * view model and its properties, and bit 12 (0x1000) is the invalidate bit, included in every
 * mask.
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
 * All eight bound views are kept as fields here, because the base constructor is passed none.
 */
public class ItemLiveOtherMessageBindingImpl extends ItemLiveOtherMessageBinding {

    /**
     * Both null, so mapBindings locates views by their binding tags alone.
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
     * Author name view: authorship sets its text and isHeader sets its visibility, on separate
     * bits.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Emoticon image, hidden when emptyEmoticon is true and loaded from messageEmoticon.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Message body: it receives the text string, customAutoLink on that string, and showText
     * visibility.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Remittance container, shown only while remittance is true.
     */
    @NonNull
    private final RelativeLayout mboundView4;
    /**
     * Receives bithaoRemittance through ViewAdapter.setRemittanceImage.
     */
    @NonNull
    private final ImageView mboundView5;
    /**
     * Displays remittanceMessage2.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * Displays remittanceMessage and shares the container's visibility.
     */
    @NonNull
    private final TextView mboundView7;

    public ItemLiveOtherMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots indexed by binding tag number. The private constructor reads
        // slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLiveOtherMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared once each view is captured, since they served only for lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root so bind on the same view returns it.
        setRootTag(root);
        // Overrides the all-ones initializer with 0x1000, so the first pass writes defaults even
        // without a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1000 is enough, because that bit selects every read and write in
                // executeBindings.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views have not yet caught up.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the vm variable id. Other ids store nothing and return false.
        if (BR.vm == variableId) {
            // A non-null value of another type throws ClassCastException. A null clears the view
            // model.
            setVm((chat.friendsapp.qtalk.vms.item.LiveOtherMessageItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.item.LiveOtherMessageItemVM Vm) {
        // Moves the listener to the new view model, so its property notifications arrive as local
        // field 0. With null, the old listener is only removed.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in every mask, so a new view model refreshes all eight views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that its vm variable changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.item.LiveOtherMessageItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.item.LiveOtherMessageItemVM Vm, int fieldId) {
        // BR._all stands for every property, so it sets 0x1 and reruns every group.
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
        else if (fieldId == BR.author) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.header) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.emptyEmoticon) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.messageEmoticon) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.remittance) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.bithaoRemittance) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.remittanceMessage2) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.remittanceMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear share one lock, so a notification during the view updates sets a new
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These initial values hold for a null view model. Author and strings are null and padding
        // is 0. The false booleans make the author, text and remittance views GONE while the
        // emoticon image stays VISIBLE.
        int vmEmptyEmoticonJavaLangObjectNullVmEmptyEmoticonViewVISIBLEVmEmptyEmoticonViewGONE = 0;
        int vmIsHeaderViewGONEViewVISIBLE = 0;
        java.lang.String vmRemittanceMessage = null;
        int vmIsRemittanceVisibility = 0;
        java.lang.String vmMessageEmoticon = null;
        int vmShowTextViewVISIBLEViewGONEViewGONEViewGONEVmShowTextViewVISIBLEViewVISIBLE = 0;
        boolean vmEmptyEmoticon = false;
        java.lang.String vmText = null;
        java.lang.String vmAuthor = null;
        int vmIsRemittanceVisibilityViewGONEViewGONEViewVISIBLE = 0;
        java.lang.String vmRemittanceMessage2 = null;
        java.lang.String vmBithaoRemittance = null;
        int vmPadding = 0;
        boolean vmRemittance = false;
        chat.friendsapp.qtalk.vms.item.LiveOtherMessageItemVM vm = mVm;
        boolean vmShowText = false;
        boolean vmIsHeader = false;

        // 0x1fff spans bits 0 to 12. With none set, no read and no write happens.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Masks are the property bit plus 0x1 and 0x1000. Example: a header-only change gives
            // 0x8, so 0x1009 matches and isHeader is reread. 0x1005 & 0x8 is zero, so the author
            // text is left untouched.
            if ((dirtyFlags & 0x1101L) != 0) {
                    if (vm != null) {
                        // read vm.remittance
                        vmRemittance = vm.isRemittance();
                    }
                // Both visibility values below come from the same boolean, so mboundView4 and
                // mboundView7 always get equal visibility.
                if((dirtyFlags & 0x1101L) != 0) {
                    if(vmRemittance) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read vm.remittance ? View.VISIBLE : View.GONE
                    vmIsRemittanceVisibility = ((vmRemittance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.remittance ? View.VISIBLE : View.GONE
                    vmIsRemittanceVisibilityViewGONEViewGONEViewVISIBLE = ((vmRemittance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (vm != null) {
                    // read vm.messageEmoticon
                    vmMessageEmoticon = vm.getMessageEmoticon();
                }
            }
            // showText true gives VISIBLE for the message body, false gives GONE.
            if ((dirtyFlags & 0x1081L) != 0) {
                    if (vm != null) {
                        // read vm.showText
                        vmShowText = vm.isShowText();
                    }
                if((dirtyFlags & 0x1081L) != 0) {
                    if(vmShowText) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read vm.showText ? View.VISIBLE : View.GONE
                    vmShowTextViewVISIBLEViewGONEViewGONEViewGONEVmShowTextViewVISIBLEViewVISIBLE = ((vmShowText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Authorship text is read on its own bit, 0x4, apart from header visibility.
            if ((dirtyFlags & 0x1005L) != 0) {
                if (vm != null) {
                    // read vm.author
                    vmAuthor = vm.getAuthor();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                if (vm != null) {
                    // read vm.remittanceMessage2
                    vmRemittanceMessage2 = vm.getRemittanceMessage2();
                }
            }
            // isHeader true shows the author view and false hides it, so a null view model leaves
            // the author hidden.
            if ((dirtyFlags & 0x1009L) != 0) {
                    if (vm != null) {
                        // read vm.isHeader
                        vmIsHeader = vm.isHeader();
                    }
                if((dirtyFlags & 0x1009L) != 0) {
                    if(vmIsHeader) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                        // read vm.isHeader ? View.VISIBLE : View.GONE
                        vmIsHeaderViewGONEViewVISIBLE = ((vmIsHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Inverted: a true emptyEmoticon hides the image, false shows it.
            if ((dirtyFlags & 0x1011L) != 0) {
                    if (vm != null) {
                        // read vm.emptyEmoticon
                        vmEmptyEmoticon = vm.isEmptyEmoticon();
                    }
                if((dirtyFlags & 0x1011L) != 0) {
                    if(vmEmptyEmoticon) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read vm.emptyEmoticon ? View.GONE : View.VISIBLE
                    vmEmptyEmoticonJavaLangObjectNullVmEmptyEmoticonViewVISIBLEVmEmptyEmoticonViewGONE = ((vmEmptyEmoticon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if (vm != null) {
                    // read vm.bithaoRemittance
                    vmBithaoRemittance = vm.getBithaoRemittance();
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                if (vm != null) {
                    // read vm.text
                    vmText = vm.getText();
                }
            }
            // Padding is read as an int, 0 without a view model.
            if ((dirtyFlags & 0x1003L) != 0) {
                if (vm != null) {
                    // read vm.padding
                    vmPadding = vm.getPadding();
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                if (vm != null) {
                    // read vm.remittanceMessage
                    vmRemittanceMessage = vm.getRemittanceMessage();
                }
            }
        }

        // Writes reuse the read masks, so each view is written only in a pass where its value was
        // read.
        if ((dirtyFlags & 0x1003L) != 0) {
            chat.friendsapp.qtalk.adapter.ViewAdapter.setTopPadding(this.mboundView0, vmPadding);
        }
        // Author text and author visibility are written under different masks, so changing one
        // does not rewrite the other.
        if ((dirtyFlags & 0x1005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmAuthor);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            this.mboundView1.setVisibility(vmIsHeaderViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.mboundView2.setVisibility(vmEmptyEmoticonJavaLangObjectNullVmEmptyEmoticonViewVISIBLEVmEmptyEmoticonViewGONE);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            chat.friendsapp.qtalk.adapter.ViewAdapter.normalGlide(this.mboundView2, vmMessageEmoticon);
        }
        // The same text string goes to setText and then to ViewAdapter.customAutoLink.
        if ((dirtyFlags & 0x1041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmText);
            chat.friendsapp.qtalk.adapter.ViewAdapter.customAutoLink(this.mboundView3, vmText);
        }
        // showText has its own bit, 0x80, so toggling it leaves the text and link handling alone.
        if ((dirtyFlags & 0x1081L) != 0) {
            this.mboundView3.setVisibility(vmShowTextViewVISIBLEViewGONEViewGONEViewGONEVmShowTextViewVISIBLEViewVISIBLE);
        }
        // The container and remittanceMessage text are shown or hidden together.
        if ((dirtyFlags & 0x1101L) != 0) {
            this.mboundView4.setVisibility(vmIsRemittanceVisibility);
            this.mboundView7.setVisibility(vmIsRemittanceVisibilityViewGONEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            // The image value goes through ViewAdapter.setRemittanceImage, whose handling of null
            // is defined there.
            chat.friendsapp.qtalk.adapter.ViewAdapter.setRemittanceImage(this.mboundView5, vmBithaoRemittance);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmRemittanceMessage2);
        }
        // remittanceMessage is rewritten only when its bit 0x800, the view model or the invalidate
        // bit is set.
        if ((dirtyFlags & 0x1801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmRemittanceMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.padding
        flag 2 (0x4L): vm.author
        flag 3 (0x8L): vm.isHeader
        flag 4 (0x10L): vm.emptyEmoticon
        flag 5 (0x20L): vm.messageEmoticon
        flag 6 (0x40L): vm.text
        flag 7 (0x80L): vm.showText
        flag 8 (0x100L): vm.remittance
        flag 9 (0x200L): vm.bithaoRemittance
        flag 10 (0x400L): vm.remittanceMessage2
        flag 11 (0x800L): vm.remittanceMessage
        flag 12 (0x1000L): null
        flag 13 (0x2000L): vm.remittance ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.remittance ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): vm.showText ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): vm.showText ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): vm.isHeader ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): vm.isHeader ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): vm.emptyEmoticon ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): vm.emptyEmoticon ? View.GONE : View.VISIBLE
    flag mapping end*/
}
