/*
 * Binds one chat message row for a message from another user to a MessageOtherItemVM, pushing its
 * text, images, visibility flags, padding, margin and click handlers onto 24 views taken from the
 * inflated layout. Changes come in through setVm or through the vm's observable callbacks, which
 * route via onFieldChange into onChangeVm; each sets bits in the shared mDirtyFlags under a lock
 * and asks for a rebind. executeBindings then takes and clears those bits, reads only the dirty vm
 * properties and updates only the matching views. Bit 0 (the vm itself) and bit 25 (set by
 * invalidateAll) appear in every mask, so replacing the vm or invalidating refreshes every view.
 * The listener stubs at the bottom are kept across passes and re-pointed at the current vm.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.item.MessageOtherItemVM;

/**
 * Holds the concrete views and the dirty-bit bookkeeping, while the vm reference mVm used by setVm
 * and executeBindings lives in ItemOtherMessageBinding.
 */
public class ItemOtherMessageBindingImpl extends ItemOtherMessageBinding  {

    /**
     * Null here, so mapBindings gets no table of included layouts to resolve inside this row.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Also null, so mapBindings collects views only through their binding tags and fills no extra
     * id-only slots.
     */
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
     * Field names end in the index of the view in the bindings array; mboundView1 receives the
     * avatar image, the header visibility and the showUser click.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    /**
     * Receives the downloadFile click and the longClickShareFile long click, and mboundView11
     * inside the file area shows vm.fileName.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    /**
     * mboundView15 shows vm.image, while its container mboundView14 carries the showImage click
     * and the longClickShareImage long click.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView19;
    /**
     * Shows vm.author and shares the header visibility with the avatar in mboundView1.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView20, mboundView21 and mboundView22 show ogTitle, ogDescription and ogUrl;
     * mboundView23 shows the same currentTime string as mboundView17.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * The main message text view: it gets the text, the customAutoLink call, the showText
     * visibility, the top margin, the copyText long click and the disableTouch touch listener.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // cached listener stubs
    private OnLongClickListenerImpl1 mVmCopyTextAndroidViewViewOnLongClickListener;
    /**
     * This and its neighbouring stub fields start null, are created the first time executeBindings
     * runs with a non-null vm, and are reused afterwards with setValue pointing them at whatever
     * vm is current.
     */
    private OnTouchListenerImpl mVmDisableTouchAndroidViewViewOnTouchListener;
    private OnClickListenerImpl3 mVmDownloadFileAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmGoToOgAndroidViewViewOnClickListener;
    private OnLongClickListenerImpl mVmLongClickShareFileAndroidViewViewOnLongClickListener;
    private OnLongClickListenerImpl2 mVmLongClickShareImageAndroidViewViewOnLongClickListener;
    private OnClickListenerImpl5 mVmShareFileAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmShareImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmShowImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl mVmShowUserAndroidViewViewOnClickListener;
    /**
     * Starts at -1L, all bits set, but the constructor's invalidateAll replaces it with 0x2000000
     * before any pass runs. Bits 0 to 24 follow the flag mapping at the bottom of the class and
     * are only read or written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns an array of 24 slots, index 0 to 23, which the
     * private constructor casts into the view fields.
     */
    public ItemOtherMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemOtherMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable is tracked, local field id 0, which is
        // the vm registered in setVm.
        super(bindingComponent, root, 1
            );
        // Each cast must match the view type at that index in the layout, otherwise a
        // ClassCastException is thrown here; setTag(null) clears the tag the view carried for
        // binding lookup.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.makeramen.roundedimageview.RoundedImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.makeramen.roundedimageview.RoundedImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can be found again from the view
        // later.
        setRootTag(root);
        // Forces a first full pass even before any vm is set; with mVm still null, that pass
        // applies the defaults from executeBindings to every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending property bits are dropped; that is harmless
        // because bit 25 is part of every mask and makes all blocks run anyway.
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit, including bits set by invalidateAll, setVm or onChangeVm, counts as
        // pending work until executeBindings clears the field.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only variable id this layout accepts. Any other id returns false, so the
        // caller knows the value was not taken.
        if (BR.vm == variableId) {
            // A non-null object of another type throws a ClassCastException at this cast, while
            // null passes through and unbinds the vm.
            setVm((chat.friendsapp.qtalk.vms.item.MessageOtherItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.item.MessageOtherItemVM Vm) {
        // Registers this binding as the listener on the new vm under local field id 0, replacing
        // any earlier registration, so later property changes on it arrive in onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0 is in every mask in executeBindings, so a new vm, or null, refreshes all views
            // and all listeners in the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is ever registered (in setVm), so any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.item.MessageOtherItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.item.MessageOtherItemVM Vm, int fieldId) {
        // BR._all maps to bit 0, the same bit setVm uses, so a change reported for the whole vm
        // refreshes every view. Each branch returns true, which makes the base class schedule a
        // rebind.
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
        else if (fieldId == BR.header) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.avatar) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.author) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.emptyEmoticon) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.messageEmoticon) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.messageTopMargin) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.remittance) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.bithaoRemittance) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.remittanceMessage2) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.remittanceMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.messageInFile) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.fileName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.emptyImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.currentTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.last) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.oG) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.ogImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.ogTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.ogDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.ogUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // A field id not listed here leaves mDirtyFlags unchanged and returns false, so no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step; a change that arrives during this pass
        // sets fresh bits and asks for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive for any part whose vm read is skipped because
        // vm is null: null strings, 0 for ints and padding, and false for each boolean before it
        // is turned into a visibility.
        java.lang.String vmCurrentTime = null;
        chat.friendsapp.qtalk.vms.item.MessageOtherItemVM vm = mVm;
        int vmPadding = 0;
        android.view.View.OnLongClickListener vmCopyTextAndroidViewViewOnLongClickListener = null;
        java.lang.String vmOgTitle = null;
        java.lang.String vmAvatar = null;
        java.lang.String vmAuthor = null;
        int vmLastVisibility = 0;
        int vmShowTextVisibility = 0;
        int vmIsRemittanceVisibility = 0;
        android.view.View.OnClickListener vmGoToOgAndroidViewViewOnClickListener = null;
        int vmHeaderVisibility = 0;
        java.lang.String vmBithaoRemittance = null;
        java.lang.String vmMessageEmoticon = null;
        java.lang.String vmImage = null;
        java.lang.String vmOgImage = null;
        int vmOgVisibility = 0;
        android.view.View.OnLongClickListener vmLongClickShareFileAndroidViewViewOnLongClickListener = null;
        int vmMessageInFileVisibility = 0;
        java.lang.String vmFileName = null;
        java.lang.String vmRemittanceMessage = null;
        android.view.View.OnClickListener vmShareFileAndroidViewViewOnClickListener = null;
        android.view.View.OnLongClickListener vmLongClickShareImageAndroidViewViewOnLongClickListener = null;
        android.view.View.OnClickListener vmShareImageAndroidViewViewOnClickListener = null;
        android.view.View.OnTouchListener vmDisableTouchAndroidViewViewOnTouchListener = null;
        java.lang.String vmOgDescription = null;
        int vmEmptyEmoticonVisibility = 0;
        android.view.View.OnClickListener vmDownloadFileAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmShowImageAndroidViewViewOnClickListener = null;
        java.lang.String vmText = null;
        java.lang.String vmRemittanceMessage2 = null;
        int vmEmptyImageVisibility = 0;
        java.lang.String vmOgUrl = null;
        android.view.View.OnClickListener vmShowUserAndroidViewViewOnClickListener = null;
        int vmMessageTopMargin = 0;

        // 0x3ffffff covers bits 0 to 25, the only bits ever set in mDirtyFlags; if none is set,
        // the whole read phase is skipped, and so are the apply blocks, whose masks also lie
        // within those bits.
        if ((dirtyFlags & 0x3ffffffL) != 0) {


            // Listeners depend only on which vm is bound, so they are rebuilt only for bit 0 or
            // bit 25, not for individual property changes.
            if ((dirtyFlags & 0x2000001L) != 0) {


                // With a null vm every listener local stays null, and the apply block below clears
                // the click, long-click and touch listeners on the views.
                if (vm != null) {
                    // read vm.longClickShareImage(view)
                    vmLongClickShareImageAndroidViewViewOnLongClickListener = (((mVmLongClickShareImageAndroidViewViewOnLongClickListener == null) ? (mVmLongClickShareImageAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl2()) : mVmLongClickShareImageAndroidViewViewOnLongClickListener).setValue(vm));
                    // read vm.showUser(view)
                    vmShowUserAndroidViewViewOnClickListener = (((mVmShowUserAndroidViewViewOnClickListener == null) ? (mVmShowUserAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowUserAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.shareImage(view)
                    vmShareImageAndroidViewViewOnClickListener = (((mVmShareImageAndroidViewViewOnClickListener == null) ? (mVmShareImageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmShareImageAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.disableTouch(view,event)
                    vmDisableTouchAndroidViewViewOnTouchListener = (((mVmDisableTouchAndroidViewViewOnTouchListener == null) ? (mVmDisableTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl()) : mVmDisableTouchAndroidViewViewOnTouchListener).setValue(vm));
                    // read vm.showImage(view)
                    vmShowImageAndroidViewViewOnClickListener = (((mVmShowImageAndroidViewViewOnClickListener == null) ? (mVmShowImageAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmShowImageAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.downloadFile(view)
                    vmDownloadFileAndroidViewViewOnClickListener = (((mVmDownloadFileAndroidViewViewOnClickListener == null) ? (mVmDownloadFileAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmDownloadFileAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.goToOg(view)
                    vmGoToOgAndroidViewViewOnClickListener = (((mVmGoToOgAndroidViewViewOnClickListener == null) ? (mVmGoToOgAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmGoToOgAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.shareFile(view)
                    vmShareFileAndroidViewViewOnClickListener = (((mVmShareFileAndroidViewViewOnClickListener == null) ? (mVmShareFileAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmShareFileAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.copyText(view)
                    vmCopyTextAndroidViewViewOnLongClickListener = (((mVmCopyTextAndroidViewViewOnLongClickListener == null) ? (mVmCopyTextAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl1()) : mVmCopyTextAndroidViewViewOnLongClickListener).setValue(vm));
                    // read vm.longClickShareFile(view)
                    vmLongClickShareFileAndroidViewViewOnLongClickListener = (((mVmLongClickShareFileAndroidViewViewOnLongClickListener == null) ? (mVmLongClickShareFileAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mVmLongClickShareFileAndroidViewViewOnLongClickListener).setValue(vm));
                }
            }
            // 0x2008001 is bit 25 plus bit 15 (fileName) plus bit 0; the same mask guards the
            // setText on mboundView11 further down.
            if ((dirtyFlags & 0x2008001L) != 0) {

                if (vm != null) {
                    // read vm.fileName
                    vmFileName = vm.getFileName();
                }
            }
            // 0x2800001 adds bit 23 (ogDescription) to bits 0 and 25.
            if ((dirtyFlags & 0x2800001L) != 0) {

                if (vm != null) {
                    // read vm.ogDescription
                    vmOgDescription = vm.getOgDescription();
                }
            }
            // A null vm leaves isRemittance false, which yields View.GONE for both remittance
            // views.
            if ((dirtyFlags & 0x2000401L) != 0) {
                boolean vmIsRemittance = false;

                if (vm != null) {
                    // read vm.isRemittance
                    vmIsRemittance = vm.isRemittance();
                }
                // This repeats the outer mask, so it always holds here; the bits it sets (32 and
                // 33) go into the local copy only, which is discarded when the method ends.
                if ((dirtyFlags & 0x2000401L) != 0) {
                    if (vmIsRemittance) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                // read vm.isRemittance ? View.VISIBLE : View.GONE
                vmIsRemittanceVisibility = ((vmIsRemittance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2400001 adds bit 22 (ogTitle) to bits 0 and 25.
            if ((dirtyFlags & 0x2400001L) != 0) {

                if (vm != null) {
                    // read vm.ogTitle
                    vmOgTitle = vm.getOgTitle();
                }
            }
            // 0x2000041 adds bit 6 (messageEmoticon); the string is later passed to normalGlide
            // for mboundView3.
            if ((dirtyFlags & 0x2000041L) != 0) {

                if (vm != null) {
                    // read vm.messageEmoticon
                    vmMessageEmoticon = vm.getMessageEmoticon();
                }
            }
            // A null vm leaves isShowText false, so the main text view mboundView4 becomes GONE.
            if ((dirtyFlags & 0x2000101L) != 0) {
                boolean vmIsShowText = false;

                if (vm != null) {
                    // read vm.isShowText
                    vmIsShowText = vm.isShowText();
                }
                if ((dirtyFlags & 0x2000101L) != 0) {
                    if (vmIsShowText) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                // read vm.isShowText ? View.VISIBLE : View.GONE
                vmShowTextVisibility = ((vmIsShowText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2000011 adds bit 4 (author), read for mboundView2.
            if ((dirtyFlags & 0x2000011L) != 0) {

                if (vm != null) {
                    // read vm.author
                    vmAuthor = vm.getAuthor();
                }
            }
            // 0x2001001 adds bit 12 (remittanceMessage2), shown on mboundView7.
            if ((dirtyFlags & 0x2001001L) != 0) {

                if (vm != null) {
                    // read vm.remittanceMessage2
                    vmRemittanceMessage2 = vm.getRemittanceMessage2();
                }
            }
            // 0x2020001 adds bit 17 (image), passed to glide for mboundView15.
            if ((dirtyFlags & 0x2020001L) != 0) {

                if (vm != null) {
                    // read vm.image
                    vmImage = vm.getImage();
                }
            }
            // 0x2000005 adds bit 2, the header bit, so a BR.header change re-reads isHeader here.
            if ((dirtyFlags & 0x2000005L) != 0) {
                boolean vmIsHeader = false;

                if (vm != null) {
                    // read vm.isHeader
                    vmIsHeader = vm.isHeader();
                }
                if ((dirtyFlags & 0x2000005L) != 0) {
                    if (vmIsHeader) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                // read vm.isHeader ? View.VISIBLE : View.GONE
                vmHeaderVisibility = ((vmIsHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mapping is inverted: true gives GONE and false gives VISIBLE, so with a null vm
            // mboundView13 stays VISIBLE.
            if ((dirtyFlags & 0x2010001L) != 0) {
                boolean vmIsEmptyImage = false;

                if (vm != null) {
                    // read vm.isEmptyImage
                    vmIsEmptyImage = vm.isEmptyImage();
                }
                if ((dirtyFlags & 0x2010001L) != 0) {
                    if (vmIsEmptyImage) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read vm.isEmptyImage ? View.GONE : View.VISIBLE
                vmEmptyImageVisibility = ((vmIsEmptyImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Also inverted: an empty emoticon hides mboundView3, and a null vm leaves it VISIBLE.
            if ((dirtyFlags & 0x2000021L) != 0) {
                boolean vmIsEmptyEmoticon = false;

                if (vm != null) {
                    // read vm.isEmptyEmoticon
                    vmIsEmptyEmoticon = vm.isEmptyEmoticon();
                }
                if ((dirtyFlags & 0x2000021L) != 0) {
                    if (vmIsEmptyEmoticon) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                // read vm.isEmptyEmoticon ? View.GONE : View.VISIBLE
                vmEmptyEmoticonVisibility = ((vmIsEmptyEmoticon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x2200001 adds bit 21 (ogImage), passed to glide for mboundView19.
            if ((dirtyFlags & 0x2200001L) != 0) {

                if (vm != null) {
                    // read vm.ogImage
                    vmOgImage = vm.getOgImage();
                }
            }
            // 0x2000801 adds bit 11 (bithaoRemittance), passed to setRemittanceImage for
            // mboundView6.
            if ((dirtyFlags & 0x2000801L) != 0) {

                if (vm != null) {
                    // read vm.bithaoRemittance
                    vmBithaoRemittance = vm.getBithaoRemittance();
                }
            }
            // isLast drives only the visibility of mboundView17; mboundView23 gets the same time
            // text with no visibility binding here.
            if ((dirtyFlags & 0x2080001L) != 0) {
                boolean vmIsLast = false;

                if (vm != null) {
                    // read vm.isLast
                    vmIsLast = vm.isLast();
                }
                if ((dirtyFlags & 0x2080001L) != 0) {
                    if (vmIsLast) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // read vm.isLast ? View.VISIBLE : View.GONE
                vmLastVisibility = ((vmIsLast) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isMessageInFile shows or hides mboundView9; a null vm hides it.
            if ((dirtyFlags & 0x2004001L) != 0) {
                boolean vmIsMessageInFile = false;

                if (vm != null) {
                    // read vm.isMessageInFile
                    vmIsMessageInFile = vm.isMessageInFile();
                }
                if ((dirtyFlags & 0x2004001L) != 0) {
                    if (vmIsMessageInFile) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                // read vm.isMessageInFile ? View.VISIBLE : View.GONE
                vmMessageInFileVisibility = ((vmIsMessageInFile) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2000009 adds bit 3 (avatar), passed to glideForAvatar for mboundView1.
            if ((dirtyFlags & 0x2000009L) != 0) {

                if (vm != null) {
                    // read vm.avatar
                    vmAvatar = vm.getAvatar();
                }
            }
            // 0x2000201 adds bit 9; with a null vm the margin passed on is 0.
            if ((dirtyFlags & 0x2000201L) != 0) {

                if (vm != null) {
                    // read vm.messageTopMargin
                    vmMessageTopMargin = vm.getMessageTopMargin();
                }
            }
            // 0x3000001 is bit 24 (ogUrl, 0x1000000) plus bit 25 (0x2000000) plus bit 0, which is
            // why its leading digit is 3 rather than 2.
            if ((dirtyFlags & 0x3000001L) != 0) {

                if (vm != null) {
                    // read vm.ogUrl
                    vmOgUrl = vm.getOgUrl();
                }
            }
            // isOG shows or hides the mboundView18 area that holds the og image, title,
            // description and url views.
            if ((dirtyFlags & 0x2100001L) != 0) {
                boolean vmIsOG = false;

                if (vm != null) {
                    // read vm.isOG
                    vmIsOG = vm.isOG();
                }
                if ((dirtyFlags & 0x2100001L) != 0) {
                    if (vmIsOG) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                // read vm.isOG ? View.VISIBLE : View.GONE
                vmOgVisibility = ((vmIsOG) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2000081 adds bit 7 (text); the same value is used for setText and for
            // customAutoLink on mboundView4.
            if ((dirtyFlags & 0x2000081L) != 0) {

                if (vm != null) {
                    // read vm.text
                    vmText = vm.getText();
                }
            }
            // 0x2000003 adds bit 1 (padding); with a null vm the padding passed on is 0.
            if ((dirtyFlags & 0x2000003L) != 0) {

                if (vm != null) {
                    // read vm.padding
                    vmPadding = vm.getPadding();
                }
            }
            // 0x2002001 adds bit 13 (remittanceMessage), shown on mboundView8.
            if ((dirtyFlags & 0x2002001L) != 0) {

                if (vm != null) {
                    // read vm.remittanceMessage
                    vmRemittanceMessage = vm.getRemittanceMessage();
                }
            }
            // currentTime feeds two views, mboundView17 and mboundView23.
            if ((dirtyFlags & 0x2040001L) != 0) {

                if (vm != null) {
                    // read vm.currentTime
                    vmCurrentTime = vm.getCurrentTime();
                }
            }
        }
        // Each apply block uses the same mask as the read that produced its value, so a view is
        // touched only when its source bit, the vm bit or the invalidate bit is set.
        if ((dirtyFlags & 0x2000003L) != 0) {

            // Top padding goes on the root RelativeLayout of the row.
            chat.friendsapp.qtalk.adapter.ViewAdapter.setTopPadding(this.mboundView0, vmPadding);
        }
        // Every listener is (re)assigned together, and all of them are null when the vm is null.
        if ((dirtyFlags & 0x2000001L) != 0) {

            this.mboundView1.setOnClickListener(vmShowUserAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(vmDownloadFileAndroidViewViewOnClickListener);
            this.mboundView10.setOnLongClickListener(vmLongClickShareFileAndroidViewViewOnLongClickListener);
            this.mboundView12.setOnClickListener(vmShareFileAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(vmShowImageAndroidViewViewOnClickListener);
            this.mboundView14.setOnLongClickListener(vmLongClickShareImageAndroidViewViewOnLongClickListener);
            this.mboundView16.setOnClickListener(vmShareImageAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(vmGoToOgAndroidViewViewOnClickListener);
            // mboundView4 gets both a long-click and a touch listener; if disableTouch returns
            // true, Android skips the view's own touch handling, which is where long clicks are
            // detected.
            this.mboundView4.setOnLongClickListener(vmCopyTextAndroidViewViewOnLongClickListener);
            this.mboundView4.setOnTouchListener(vmDisableTouchAndroidViewViewOnTouchListener);
        }
        // One header value controls both the avatar and the author name.
        if ((dirtyFlags & 0x2000005L) != 0) {

            this.mboundView1.setVisibility(vmHeaderVisibility);
            this.mboundView2.setVisibility(vmHeaderVisibility);
        }
        if ((dirtyFlags & 0x2000009L) != 0) {
            // The avatar URL or path is handed to glideForAvatar unchanged, including null when no
            // vm is bound.
            chat.friendsapp.qtalk.adapter.ViewAdapter.glideForAvatar(this.mboundView1, vmAvatar);
        }
        if ((dirtyFlags & 0x2008001L) != 0) {

            // The library TextViewBindingAdapter.setText returns early when the new text matches
            // what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmFileName);
        }
        if ((dirtyFlags & 0x2010001L) != 0) {

            // mboundView13 is shown when the image is not empty, by the inverted mapping computed
            // above.
            this.mboundView13.setVisibility(vmEmptyImageVisibility);
        }
        if ((dirtyFlags & 0x2020001L) != 0) {
            chat.friendsapp.qtalk.adapter.ViewAdapter.glide(this.mboundView15, vmImage);
        }
        if ((dirtyFlags & 0x2040001L) != 0) {

            // The same time string goes to both time views, but only mboundView17 has its
            // visibility tied to isLast.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmCurrentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, vmCurrentTime);
        }
        if ((dirtyFlags & 0x2080001L) != 0) {

            this.mboundView17.setVisibility(vmLastVisibility);
        }
        if ((dirtyFlags & 0x2100001L) != 0) {

            this.mboundView18.setVisibility(vmOgVisibility);
        }
        if ((dirtyFlags & 0x2200001L) != 0) {
            // The og image uses the same glide adapter as the message image in mboundView15.
            chat.friendsapp.qtalk.adapter.ViewAdapter.glide(this.mboundView19, vmOgImage);
        }
        if ((dirtyFlags & 0x2000011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmAuthor);
        }
        if ((dirtyFlags & 0x2400001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, vmOgTitle);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmOgDescription);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, vmOgUrl);
        }
        // Visibility and content of mboundView3 are separate blocks, so an emoticon change alone
        // does not touch its visibility.
        if ((dirtyFlags & 0x2000021L) != 0) {

            this.mboundView3.setVisibility(vmEmptyEmoticonVisibility);
        }
        if ((dirtyFlags & 0x2000041L) != 0) {
            chat.friendsapp.qtalk.adapter.ViewAdapter.normalGlide(this.mboundView3, vmMessageEmoticon);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {

            // setText runs before customAutoLink, and both receive the same vmText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmText);
            chat.friendsapp.qtalk.adapter.ViewAdapter.customAutoLink(this.mboundView4, vmText);
        }
        if ((dirtyFlags & 0x2000101L) != 0) {

            this.mboundView4.setVisibility(vmShowTextVisibility);
        }
        if ((dirtyFlags & 0x2000201L) != 0) {

            chat.friendsapp.qtalk.adapter.ViewAdapter.setTopMargin(this.mboundView4, vmMessageTopMargin);
        }
        // The remittance container mboundView5 and the remittance message mboundView8 share one
        // visibility.
        if ((dirtyFlags & 0x2000401L) != 0) {

            this.mboundView5.setVisibility(vmIsRemittanceVisibility);
            this.mboundView8.setVisibility(vmIsRemittanceVisibility);
        }
        if ((dirtyFlags & 0x2000801L) != 0) {
            chat.friendsapp.qtalk.adapter.ViewAdapter.setRemittanceImage(this.mboundView6, vmBithaoRemittance);
        }
        if ((dirtyFlags & 0x2001001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmRemittanceMessage2);
        }
        if ((dirtyFlags & 0x2002001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmRemittanceMessage);
        }
        // mboundView9 is the file area that holds mboundView10 and its listeners.
        if ((dirtyFlags & 0x2004001L) != 0) {

            this.mboundView9.setVisibility(vmMessageInFileVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm this stub forwards to; each setValue call overwrites it.
         */
        private MessageOtherItemVM value;
        public OnClickListenerImpl setValue(MessageOtherItemVM value) {
            this.value = value;
            // Returns null for a null vm, so the call site hands the view no listener rather than
            // a stub with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A view only receives this stub from a setValue call with a non-null vm, so value is
            // set whenever this runs; the click reaches showUser on the avatar view mboundView1.
            this.value.showUser(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MessageOtherItemVM value;
        public OnClickListenerImpl1 setValue(MessageOtherItemVM value) {
            this.value = value;
            // Same contract as the other stubs: null in gives null out, and the field keeps the
            // last vm passed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fires from mboundView16.
            this.value.shareImage(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MessageOtherItemVM value;
        public OnClickListenerImpl2 setValue(MessageOtherItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fires from mboundView14, the container of the message image.
            this.value.showImage(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MessageOtherItemVM value;
        public OnClickListenerImpl3 setValue(MessageOtherItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fires from mboundView10, the file area.
            this.value.downloadFile(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MessageOtherItemVM value;
        public OnClickListenerImpl4 setValue(MessageOtherItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fires from mboundView18, the og area.
            this.value.goToOg(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private MessageOtherItemVM value;
        public OnClickListenerImpl5 setValue(MessageOtherItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fires from mboundView12.
            this.value.shareFile(arg0); 
        }
    }
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private MessageOtherItemVM value;
        public OnLongClickListenerImpl setValue(MessageOtherItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // The vm's boolean is returned as is; true marks the long click on mboundView10 as
            // consumed, so no click follows it.
            return this.value.longClickShareFile(arg0); 
        }
    }
    public static class OnLongClickListenerImpl1 implements android.view.View.OnLongClickListener{
        private MessageOtherItemVM value;
        public OnLongClickListenerImpl1 setValue(MessageOtherItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // Long click on the message text mboundView4; the result has the same consumed
            // meaning.
            return this.value.copyText(arg0); 
        }
    }
    public static class OnLongClickListenerImpl2 implements android.view.View.OnLongClickListener{
        private MessageOtherItemVM value;
        public OnLongClickListenerImpl2 setValue(MessageOtherItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // Long click on mboundView14; a true result stops the click that would otherwise call
            // showImage.
            return this.value.longClickShareImage(arg0); 
        }
    }
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        private MessageOtherItemVM value;
        public OnTouchListenerImpl setValue(MessageOtherItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            // Touch events on mboundView4 go to the vm first; true consumes the event, false lets
            // the view continue its normal handling.
            return this.value.disableTouch(arg0,arg1); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.padding
        flag 2 (0x4L): vm.isHeader
        flag 3 (0x8L): vm.avatar
        flag 4 (0x10L): vm.author
        flag 5 (0x20L): vm.isEmptyEmoticon
        flag 6 (0x40L): vm.messageEmoticon
        flag 7 (0x80L): vm.text
        flag 8 (0x100L): vm.isShowText
        flag 9 (0x200L): vm.messageTopMargin
        flag 10 (0x400L): vm.isRemittance
        flag 11 (0x800L): vm.bithaoRemittance
        flag 12 (0x1000L): vm.remittanceMessage2
        flag 13 (0x2000L): vm.remittanceMessage
        flag 14 (0x4000L): vm.isMessageInFile
        flag 15 (0x8000L): vm.fileName
        flag 16 (0x10000L): vm.isEmptyImage
        flag 17 (0x20000L): vm.image
        flag 18 (0x40000L): vm.currentTime
        flag 19 (0x80000L): vm.isLast
        flag 20 (0x100000L): vm.isOG
        flag 21 (0x200000L): vm.ogImage
        flag 22 (0x400000L): vm.ogTitle
        flag 23 (0x800000L): vm.ogDescription
        flag 24 (0x1000000L): vm.ogUrl
        flag 25 (0x2000000L): null
        flag 26 (0x4000000L): vm.isLast ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): vm.isLast ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): vm.isEmptyImage ? View.GONE : View.VISIBLE
        flag 29 (0x20000000L): vm.isEmptyImage ? View.GONE : View.VISIBLE
        flag 30 (0x40000000L): vm.isOG ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): vm.isOG ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): vm.isRemittance ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): vm.isRemittance ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): vm.isShowText ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): vm.isShowText ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): vm.isHeader ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): vm.isHeader ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): vm.isMessageInFile ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): vm.isMessageInFile ? View.VISIBLE : View.GONE
        flag 40 (0x10000000000L): vm.isEmptyEmoticon ? View.GONE : View.VISIBLE
        flag 41 (0x20000000000L): vm.isEmptyEmoticon ? View.GONE : View.VISIBLE
    flag mapping end*/
}
