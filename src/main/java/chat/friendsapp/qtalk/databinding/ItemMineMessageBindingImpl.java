/*
 * Binds one outgoing chat message row to a MessageMineItemVM. It looks up the row's 22 views,
 * watches the view model for property changes, and copies text, images, visibility, top padding
 * and event listeners into those views. Each observed property owns one bit in mDirtyFlags. setVm,
 * onChangeVm and invalidateAll only set bits and request a rebind; executeBindings later takes and
 * clears the bits under the instance lock and updates only the views whose masks match. Every mask
 * also contains bit 0x1 (view model replaced) and bit 0x200000 (invalidate all), so either of
 * those refreshes every view. Clicks, long clicks and touches are forwarded to the view model
 * through small cached listener objects.
 */
package chat.friendsapp.qtalk.databinding;

import chat.friendsapp.qtalk.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the "mine" message layout; the superclass holds mVm and mineMessageText,
 * and this class fills in the lookup, change tracking and view updates.
 */
public class ItemMineMessageBindingImpl extends ItemMineMessageBinding  {

    /**
     * Both lookup tables are null, so mapBindings has no included layouts to expand and no extra
     * id-based views to collect; every view in the bindings array is found through its binding
     * tag.
     */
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
    /**
     * Shows the message emoticon loaded through normalGlide, and is hidden (GONE) while
     * vm.emptyEmoticon is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows vm.fileName as plain text.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Visible unless vm.emptyImage is true, so the image block collapses for messages without an
     * image.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Click target that forwards to vm.shareImage.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    /**
     * Click shows the image through vm.showImage; a long press forwards to vm.longClickShareImage.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    /**
     * Receives vm.image through ViewAdapter.glide.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView14;
    /**
     * Shows vm.currentTime and is visible only while vm.last is true.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Link-preview container: visible only while vm.isOG() is true, and a click forwards to
     * vm.goToOg.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Preview image loaded from vm.ogImage through ViewAdapter.glide.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView17;
    /**
     * Preview title text from vm.ogTitle.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Preview description text from vm.ogDescription.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Preview URL text from vm.ogUrl.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Second copy of vm.currentTime; it is updated in the same step as mboundView15 but has no
     * visibility rule of its own.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Visible only while vm.remittance is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Image set by ViewAdapter.setRemittanceImage from vm.bithaoRemittance.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Text from vm.remittanceMessage2.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Gets its text from vm.remittanceMessage and its visibility from vm.remittance, so it shares
     * the remittance on/off state with mboundView3.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Visible only while vm.messageInFile is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Click forwards to vm.shareFile.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    /**
     * Click forwards to vm.downloadFile; a long press forwards to vm.longClickShareFile.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    private long mDirtyFlags = -1;
    // listeners
    private chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnLongClickListenerImpl1 mCopyTextLongClickListener;
    /**
     * The listener objects are created lazily, the first time executeBindings runs with a non-null
     * vm, and are then reused; each rebind only swaps the view model they point at.
     */
    private chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnTouchListenerImpl mDisableTouchListener;
    private chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnClickListenerImpl2 mDownloadFileClickListener;
    private chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnClickListenerImpl3 mGoToOgClickListener;
    private chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnClickListenerImpl4 mShareFileClickListener;
    private chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnLongClickListenerImpl mShareFileLongClickListener;
    private chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnClickListenerImpl mShareImageClickListener;
    private chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnLongClickListenerImpl2 mShareImageLongClickListener;
    private chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnClickListenerImpl1 mShowImageClickListener;

    /**
     * Passes 22 as the view count, so the bindings array holds indices 0 through 21, one slot for
     * each view cast in the private constructor.
     */
    public ItemMineMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must match the layout's tag numbering; a cast to the wrong widget type
     * throws ClassCastException here.
     */
    private ItemMineMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass there is one observed local field (id 0, used for the view
        // model in updateRegistration and onFieldChange). The TextView at index 2 goes to the
        // superclass instead of to a field here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once its lookup is done, which leaves the tag free for other
        // uses.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.makeramen.roundedimageview.RoundedImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.makeramen.roundedimageview.RoundedImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The text view passed up at index 2 is reached through the inherited mineMessageText
        // field, and its tag is cleared the same way.
        this.mineMessageText.setTag(null);
        // Links this binding to the root view so the binding can be found again from that view
        // later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before any
        // view model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x200000. Any bits already pending are dropped, but this is
     * harmless: bit 0x200000 is part of every mask in executeBindings, so the next pass refreshes
     * every view anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. The flags go back to 0 only when executeBindings
     * takes its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted. Any other id leaves the binding unchanged and returns false, so the
     * caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm
        if (BR.vm == variableId) {
            // A value that is not a MessageMineItemVM fails this cast with ClassCastException;
            // null is allowed and clears the view model.
            setVm((chat.friendsapp.qtalk.vms.item.MessageMineItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same or a different view model always sets bit 0x1, which matches every mask in
     * executeBindings, so all views are refreshed. For example, setVm(x) leaves mDirtyFlags at
     * 0x1, and 0x1 & 0x200801 is non-zero, so fileName is read again.
     */
    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.item.MessageMineItemVM Vm) {
        // Registering on local field 0 moves the property-change observer from the old view model
        // to the new one. Later changes on it arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its vm property changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only observed field. A change reported for any other id returns false,
     * which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.item.MessageMineItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view-model property id into one dirty bit, from 0x2 for padding up to 0x100000 for
     * ogUrl. Returning true asks for a rebind; a property id not listed here returns false and
     * leaves the views as they are.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.item.MessageMineItemVM Vm, int fieldId) {
        // whole vm
        if (fieldId == BR._all) {
            // A change to all properties (BR._all) is treated like a new view model: bit 0x1 sits
            // in every mask, so everything is re-read.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.padding
        else if (fieldId == BR.padding) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // vm.emptyEmoticon
        else if (fieldId == BR.emptyEmoticon) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // vm.messageEmoticon
        else if (fieldId == BR.messageEmoticon) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // vm.text
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // vm.showText
        else if (fieldId == BR.showText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // vm.remittance
        else if (fieldId == BR.remittance) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // vm.bithaoRemittance
        else if (fieldId == BR.bithaoRemittance) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // vm.remittanceMessage2
        else if (fieldId == BR.remittanceMessage2) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // vm.remittanceMessage
        else if (fieldId == BR.remittanceMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // vm.messageInFile
        else if (fieldId == BR.messageInFile) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // vm.fileName
        else if (fieldId == BR.fileName) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // vm.emptyImage
        else if (fieldId == BR.emptyImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // vm.image
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // vm.currentTime
        else if (fieldId == BR.currentTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // vm.last
        else if (fieldId == BR.last) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // vm.OG()
        else if (fieldId == BR.oG) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // vm.ogImage
        else if (fieldId == BR.ogImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // vm.ogTitle
        else if (fieldId == BR.ogTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // vm.ogDescription
        else if (fieldId == BR.ogDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // vm.ogUrl
        else if (fieldId == BR.ogUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // Unknown property ids fall through to here, and nothing is marked dirty.
        return false;
    }

    /**
     * Runs in two phases. First it reads view-model values for each dirty group into locals, then
     * it writes those locals into views under the same masks. When vm is null, every local keeps
     * its default: null strings, false flags and null listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and clearing the flags inside the lock means that a property change
        // arriving while views are being updated sets fresh bits and triggers another pass,
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileName = null;
        // Read once into a local, so the whole pass works against a single view model even if
        // setVm runs on another thread meanwhile.
        chat.friendsapp.qtalk.vms.item.MessageMineItemVM vm = mVm;
        java.lang.String vmRemittanceMessage2 = null;
        boolean vmOG = false;
        java.lang.String vmText = null;
        boolean vmShowText = false;
        int vmShowTextInt0Int8 = 0;
        java.lang.String vmOgImage = null;
        java.lang.String vmOgTitle = null;
        int vmPadding = 0;
        android.view.View.OnTouchListener vmDisableTouch = null;
        java.lang.String vmBithaoRemittance = null;
        android.view.View.OnLongClickListener vmLongClickShareFile = null;
        int vmEmptyImageInt8Int0 = 0;
        int vmOGInt8Int0 = 0;
        android.view.View.OnClickListener vmShowImageAndroidViewViewOnClickListenerVm = null;
        boolean vmRemittance = false;
        java.lang.String vmCurrentTime = null;
        java.lang.String vmMessageEmoticon = null;
        java.lang.String vmRemittanceMessage = null;
        int vmEmptyEmoticonInt8Int0 = 0;
        android.view.View.OnLongClickListener vmCopyText = null;
        android.view.View.OnClickListener vmDownloadFile = null;
        int vmMessageInFileInt0Int8 = 0;
        java.lang.String vmOgUrl = null;
        java.lang.String vmImage = null;
        boolean vmEmptyImage = false;
        boolean vmEmptyEmoticon = false;
        int vmLastInt0Int8 = 0;
        int vmRemittanceVISIBLEALTVISIBLE = 0;
        java.lang.String vmOgDescription = null;
        android.view.View.OnClickListener vmGoToOgAndroidViewViewOnClickListenerVm = null;
        android.view.View.OnClickListener vmShareFile = null;
        android.view.View.OnClickListener vmShareImageAndroidViewViewOnClickListenerVm = null;
        boolean vmMessageInFile = false;
        boolean vmLast = false;
        android.view.View.OnLongClickListener vmShareImageAndroidViewViewOnLongClickListenerVm = null;

        // 0x3fffff covers bits 0x1 through 0x200000, every bit that setVm, onChangeVm or
        // invalidateAll can set; with no such bit set, nothing is read.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Listeners depend only on the view model instance itself, so they are re-pointed only
            // when vm is replaced or everything is invalidated. With a null vm this block is
            // skipped, the locals stay null, and the views below lose their listeners.
            if ((dirtyFlags & 0x200001L) != 0 && vm != null) {
                        if (mShareFileLongClickListener == null) {
                            mShareFileLongClickListener = new chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnLongClickListenerImpl();
                        }
                    // setValue stores vm in the cached listener and returns the listener itself,
                    // or null when vm is null.
                    vmLongClickShareFile = mShareFileLongClickListener.setValue(vm);
                        if (mShareImageClickListener == null) {
                            mShareImageClickListener = new chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnClickListenerImpl();
                        }
                    vmShareImageAndroidViewViewOnClickListenerVm = mShareImageClickListener.setValue(vm);
                        if (mDisableTouchListener == null) {
                            mDisableTouchListener = new chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnTouchListenerImpl();
                        }
                    vmDisableTouch = mDisableTouchListener.setValue(vm);
                        if (mShowImageClickListener == null) {
                            mShowImageClickListener = new chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnClickListenerImpl1();
                        }
                    vmShowImageAndroidViewViewOnClickListenerVm = mShowImageClickListener.setValue(vm);
                        if (mDownloadFileClickListener == null) {
                            mDownloadFileClickListener = new chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnClickListenerImpl2();
                        }
                    vmDownloadFile = mDownloadFileClickListener.setValue(vm);
                        if (mGoToOgClickListener == null) {
                            mGoToOgClickListener = new chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnClickListenerImpl3();
                        }
                    vmGoToOgAndroidViewViewOnClickListenerVm = mGoToOgClickListener.setValue(vm);
                        if (mShareFileClickListener == null) {
                            mShareFileClickListener = new chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnClickListenerImpl4();
                        }
                    vmShareFile = mShareFileClickListener.setValue(vm);
                        if (mCopyTextLongClickListener == null) {
                            mCopyTextLongClickListener = new chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnLongClickListenerImpl1();
                        }
                    vmCopyText = mCopyTextLongClickListener.setValue(vm);
                        if (mShareImageLongClickListener == null) {
                            mShareImageLongClickListener = new chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl.OnLongClickListenerImpl2();
                        }
                    vmShareImageAndroidViewViewOnLongClickListenerVm = mShareImageLongClickListener.setValue(vm);
            }
            // Worked case: a change to vm.fileName sets 0x800. 0x800 & 0x200801 is non-zero, so
            // only this read and the matching mboundView10 setText run, while a mask like 0x280001
            // gives 0 and is skipped.
            if ((dirtyFlags & 0x200801L) != 0) {
                    if (vm != null) {
                        // read vm.fileName
                        fileName = vm.getFileName();
                    }
            }
            if ((dirtyFlags & 0x280001L) != 0) {
                    if (vm != null) {
                        // read vm.ogDescription
                        vmOgDescription = vm.getOgDescription();
                    }
            }
            // With a null vm, vmRemittance stays false, so both remittance views become GONE
            // rather than keeping their earlier state.
            if ((dirtyFlags & 0x200041L) != 0) {
                    if (vm != null) {
                        // read vm.remittance
                        vmRemittance = vm.isRemittance();
                    }
                if((dirtyFlags & 0x200041L) != 0) {
                    if(vmRemittance) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                        // read vm.remittance ? View.VISIBLE : View.GONE
                        vmRemittanceVISIBLEALTVISIBLE = ((vmRemittance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x240001L) != 0) {
                    if (vm != null) {
                        // read vm.ogTitle
                        vmOgTitle = vm.getOgTitle();
                    }
            }
            if ((dirtyFlags & 0x200009L) != 0) {
                    if (vm != null) {
                        // read vm.messageEmoticon
                        vmMessageEmoticon = vm.getMessageEmoticon();
                    }
            }
            // The result of vm.isShowText() becomes VISIBLE or GONE for mineMessageText; a null vm
            // hides the text.
            if ((dirtyFlags & 0x200021L) != 0) {
                    if (vm != null) {
                        // read vm.isShowText()
                        vmShowText = vm.isShowText();
                    }
                if((dirtyFlags & 0x200021L) != 0) {
                    if(vmShowText) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                        // read vm.isShowText() ? View.VISIBLE : View.GONE
                        vmShowTextInt0Int8 = ((vmShowText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x200101L) != 0) {
                    if (vm != null) {
                        // read vm.remittanceMessage2
                        vmRemittanceMessage2 = vm.getRemittanceMessage2();
                    }
            }
            if ((dirtyFlags & 0x202001L) != 0) {
                    if (vm != null) {
                        // read vm.image
                        vmImage = vm.getImage();
                    }
            }
            // Inverted mapping: true means the image block is GONE. A null vm leaves the flag
            // false, so the block is shown.
            if ((dirtyFlags & 0x201001L) != 0) {
                    if (vm != null) {
                        // read vm.emptyImage
                        vmEmptyImage = vm.isEmptyImage();
                    }
                if((dirtyFlags & 0x201001L) != 0) {
                    if(vmEmptyImage) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                        // read vm.emptyImage ? View.GONE : View.VISIBLE
                        vmEmptyImageInt8Int0 = ((vmEmptyImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x200005 is the emptyEmoticon bit 0x4 plus 0x1 and 0x200000. As with
            // emptyImage, true hides mboundView1 and false or a null vm shows it.
            if ((dirtyFlags & 0x200005L) != 0) {
                    if (vm != null) {
                        // read vm.emptyEmoticon
                        vmEmptyEmoticon = vm.isEmptyEmoticon();
                    }
                if((dirtyFlags & 0x200005L) != 0) {
                    if(vmEmptyEmoticon) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                        // read vm.emptyEmoticon ? View.GONE : View.VISIBLE
                        vmEmptyEmoticonInt8Int0 = ((vmEmptyEmoticon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x220001L) != 0) {
                    if (vm != null) {
                        // read vm.ogImage
                        vmOgImage = vm.getOgImage();
                    }
            }
            if ((dirtyFlags & 0x200081L) != 0) {
                    if (vm != null) {
                        // read vm.bithaoRemittance
                        vmBithaoRemittance = vm.getBithaoRemittance();
                    }
            }
            // vm.isLast() controls whether mboundView15 is shown. False, or a null vm, gives GONE.
            if ((dirtyFlags & 0x208001L) != 0) {
                    if (vm != null) {
                        // read vm.last
                        vmLast = vm.isLast();
                    }
                if((dirtyFlags & 0x208001L) != 0) {
                    if(vmLast) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                        // read vm.last ? View.VISIBLE : View.GONE
                        vmLastInt0Int8 = ((vmLast) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // vm.isMessageInFile() controls the mboundView7 block: true gives VISIBLE, false or a
            // null vm gives GONE.
            if ((dirtyFlags & 0x200401L) != 0) {
                    if (vm != null) {
                        // read vm.messageInFile
                        vmMessageInFile = vm.isMessageInFile();
                    }
                if((dirtyFlags & 0x200401L) != 0) {
                    if(vmMessageInFile) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                        // read vm.messageInFile ? View.VISIBLE : View.GONE
                        vmMessageInFileInt0Int8 = ((vmMessageInFile) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300001L) != 0) {
                    if (vm != null) {
                        // read vm.ogUrl
                        vmOgUrl = vm.getOgUrl();
                    }
            }
            // 0 and 8 are the values of View.VISIBLE and View.GONE, so a preview-capable message
            // shows mboundView16 and any other message hides it.
            if ((dirtyFlags & 0x210001L) != 0) {
                    if (vm != null) {
                        // read vm.OG()
                        vmOG = vm.isOG();
                    }
                if((dirtyFlags & 0x210001L) != 0) {
                    if(vmOG) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                        // read vm.OG() ? 0 : 8
                        vmOGInt8Int0 = ((vmOG) ? (0) : (8));
            }
            // The same text feeds both setText and customAutoLink in the write phase, so they
            // always see the same value.
            if ((dirtyFlags & 0x200011L) != 0) {
                    if (vm != null) {
                        // read vm.text
                        vmText = vm.getText();
                    }
            }
            // Padding defaults to 0 when vm is null. That int goes to setTopPadding on the root
            // layout.
            if ((dirtyFlags & 0x200003L) != 0) {
                    if (vm != null) {
                        // read vm.padding
                        vmPadding = vm.getPadding();
                    }
            }
            if ((dirtyFlags & 0x200201L) != 0) {
                    if (vm != null) {
                        // read vm.remittanceMessage
                        vmRemittanceMessage = vm.getRemittanceMessage();
                    }
            }
            if ((dirtyFlags & 0x204001L) != 0) {
                    if (vm != null) {
                        // read vm.currentTime
                        vmCurrentTime = vm.getCurrentTime();
                    }
            }
        }
        // Write phase: each view is updated only under the same mask used to read its value, so
        // views tied to unchanged properties are not touched.
        if ((dirtyFlags & 0x200003L) != 0) {
            // The top padding is applied through the app's ViewAdapter helper rather than
            // setPadding, so any other padding rules live in that helper.
            chat.friendsapp.qtalk.adapter.ViewAdapter.setTopPadding((this.mboundView0), vmPadding);
        }
        if ((dirtyFlags & 0x200005L) != 0) {
            this.mboundView1.setVisibility(vmEmptyEmoticonInt8Int0);
        }
        if ((dirtyFlags & 0x200009L) != 0) {
            // The emoticon uses normalGlide, while the message image and preview image below use
            // glide; both get a null path when vm is null.
            chat.friendsapp.qtalk.adapter.ViewAdapter.normalGlide(this.mboundView1, vmMessageEmoticon);
        }
        if ((dirtyFlags & 0x200801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, fileName);
        }
        if ((dirtyFlags & 0x201001L) != 0) {
            this.mboundView11.setVisibility(vmEmptyImageInt8Int0);
        }
        // All nine listener assignments happen together, under bit 0x1 or 0x200000 only. Passing
        // null, as with a null vm, removes each view's earlier listener.
        if ((dirtyFlags & 0x200001L) != 0) {
            this.mboundView12.setOnClickListener(vmShareImageAndroidViewViewOnClickListenerVm);
            this.mboundView13.setOnClickListener(vmShowImageAndroidViewViewOnClickListenerVm);
            this.mboundView13.setOnLongClickListener(vmShareImageAndroidViewViewOnLongClickListenerVm);
            this.mboundView16.setOnClickListener(vmGoToOgAndroidViewViewOnClickListenerVm);
            this.mboundView8.setOnClickListener(vmShareFile);
            this.mboundView9.setOnClickListener(vmDownloadFile);
            this.mboundView9.setOnLongClickListener(vmLongClickShareFile);
            this.mineMessageText.setOnLongClickListener(vmCopyText);
            this.mineMessageText.setOnTouchListener(vmDisableTouch);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            chat.friendsapp.qtalk.adapter.ViewAdapter.glide(this.mboundView14, vmImage);
        }
        // Both time views receive the same string in one step, so they cannot show different times
        // after a rebind.
        if ((dirtyFlags & 0x204001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmCurrentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmCurrentTime);
        }
        // Visibility for mboundView15 is tracked apart from its text: a change to vm.last alone
        // does not reset the time string.
        if ((dirtyFlags & 0x208001L) != 0) {
            this.mboundView15.setVisibility(vmLastInt0Int8);
        }
        // Hides or shows the whole preview container; its image, title, description and URL are
        // still written under their own masks even while it is hidden.
        if ((dirtyFlags & 0x210001L) != 0) {
            this.mboundView16.setVisibility(vmOGInt8Int0);
        }
        if ((dirtyFlags & 0x220001L) != 0) {
            chat.friendsapp.qtalk.adapter.ViewAdapter.glide(this.mboundView17, vmOgImage);
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmOgTitle);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmOgDescription);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, vmOgUrl);
        }
        // One remittance flag drives two views, so a change to vm.remittance updates mboundView3
        // and mboundView6 together.
        if ((dirtyFlags & 0x200041L) != 0) {
            this.mboundView3.setVisibility(vmRemittanceVISIBLEALTVISIBLE);
            this.mboundView6.setVisibility(vmRemittanceVISIBLEALTVISIBLE);
        }
        if ((dirtyFlags & 0x200081L) != 0) {
            chat.friendsapp.qtalk.adapter.ViewAdapter.setRemittanceImage(this.mboundView4, vmBithaoRemittance);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmRemittanceMessage2);
        }
        if ((dirtyFlags & 0x200201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmRemittanceMessage);
        }
        if ((dirtyFlags & 0x200401L) != 0) {
            this.mboundView7.setVisibility(vmMessageInFileInt0Int8);
        }
        // customAutoLink runs after setText and receives the same string.
        if ((dirtyFlags & 0x200011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineMessageText, vmText);
            chat.friendsapp.qtalk.adapter.ViewAdapter.customAutoLink(this.mineMessageText, vmText);
        }
        // Visibility is applied last, after the text and listeners are in place.
        if ((dirtyFlags & 0x200021L) != 0) {
            this.mineMessageText.setVisibility(vmShowTextInt0Int8);
        }
    }
    /**
     * Forwards a click to vm.shareImage. The instance is kept in mShareImageClickListener and
     * re-pointed on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.item.MessageMineItemVM value;
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.item.MessageMineItemVM value) {
            this.value = value;
            // Returning null when value is null lets executeBindings hand the result straight to
            // the view, so a missing view model detaches the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null. That holds whenever this instance is attached,
            // because setValue returns null for a null value.
            this.value.shareImage(arg0);
        }
    }
    /**
     * Forwards a click on the preview container to vm.goToOg.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.item.MessageMineItemVM value;
        public OnClickListenerImpl3 setValue(chat.friendsapp.qtalk.vms.item.MessageMineItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToOg(arg0);
        }
    }
    /**
     * Forwards a click on mboundView13 to vm.showImage.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.item.MessageMineItemVM value;
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.item.MessageMineItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showImage(arg0);
        }
    }
    /**
     * Forwards a click on mboundView9 to vm.downloadFile.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.item.MessageMineItemVM value;
        public OnClickListenerImpl2 setValue(chat.friendsapp.qtalk.vms.item.MessageMineItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.downloadFile(arg0);
        }
    }
    /**
     * Long-press handler for mboundView13. The view model's boolean goes back to Android, where
     * true means the long press was consumed and no click follows.
     */
    public static class OnLongClickListenerImpl2 implements android.view.View.OnLongClickListener{
        private chat.friendsapp.qtalk.vms.item.MessageMineItemVM value;
        public OnLongClickListenerImpl2 setValue(chat.friendsapp.qtalk.vms.item.MessageMineItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            return this.value.longClickShareImage(arg0);
        }
    }
    /**
     * Forwards a click on mboundView8 to vm.shareFile.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.item.MessageMineItemVM value;
        public OnClickListenerImpl4 setValue(chat.friendsapp.qtalk.vms.item.MessageMineItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareFile(arg0);
        }
    }
    /**
     * Long-press handler for mboundView9. It returns vm.longClickShareFile's result, which decides
     * whether the press counts as consumed.
     */
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private chat.friendsapp.qtalk.vms.item.MessageMineItemVM value;
        public OnLongClickListenerImpl setValue(chat.friendsapp.qtalk.vms.item.MessageMineItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            return this.value.longClickShareFile(arg0);
        }
    }
    /**
     * Long-press handler for mineMessageText. It returns vm.copyText's result as the consumed
     * flag.
     */
    public static class OnLongClickListenerImpl1 implements android.view.View.OnLongClickListener{
        private chat.friendsapp.qtalk.vms.item.MessageMineItemVM value;
        public OnLongClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.item.MessageMineItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            return this.value.copyText(arg0);
        }
    }
    /**
     * Touch handler for mineMessageText. vm.disableTouch receives every touch event and decides
     * whether the text view sees it.
     */
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        private chat.friendsapp.qtalk.vms.item.MessageMineItemVM value;
        public OnTouchListenerImpl setValue(chat.friendsapp.qtalk.vms.item.MessageMineItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0,android.view.MotionEvent arg1) {
            // Returning true consumes the event, so the view's own touch handling does not run for
            // it; false lets normal handling go on.
            return this.value.disableTouch(arg0, arg1);
        }
    }
}
