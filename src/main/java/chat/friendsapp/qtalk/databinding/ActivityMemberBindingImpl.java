/*
 * Binds the views of a member screen to a MemberActivityVM and keeps them in step with it. The
 * constructor collects 27 views from the inflated layout. setVm registers the view model as
 * observable field 0 and marks it dirty, and onChangeVm turns each property change into its own
 * bit in mDirtyFlags. executeBindings then reads only the properties whose bits are set and writes
 * them to text, visibility, drawables, backgrounds and click listeners. mDirtyFlags is the one
 * piece of shared state and is guarded by synchronized(this); nine small listener classes forward
 * clicks to view model methods.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.ViewAdapter;
import chat.friendsapp.qtalk.vms.MemberActivityVM;

/**
 * Concrete binding for the member layout. The base class holds mVm and the emptySpace view; this
 * class owns the dirty-bit bookkeeping and all view writes, and keeps it in one long where bits
 * 0x1 to 0x10000 are the view model and its properties and 0x20000 means rebind everything.
 */
public class ActivityMemberBindingImpl extends ActivityMemberBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag; only emptySpace is listed and it
     * lands in slot 26 of the bindings array, which the private constructor hands to the base
     * class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 26 sits after the 26 tagged views in slots 0 to 25, so the array passed to
        // mapBindings must have 27 entries.
        sViewsWithIds.put(R.id.emptySpace, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN field holds bindings[N]; the number is its slot in the array filled by
     * mapBindings, and executeBindings addresses views only through these fields.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mVmScoreUpAndroidViewViewOnClickListener;
    /**
     * Cached click listeners, one per view model action. Each is created on the first bind with a
     * non-null view model and afterwards only re-pointed through setValue, so rebinding does not
     * allocate new listeners.
     */
    private OnClickListenerImpl1 mVmTogglePermissionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmCreateRoomAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmScoreDownAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmMemberDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mVmTogglePermissionLinkAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mVmShowAvatarAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mVmSendMoneyAndroidViewViewOnClickListener;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 27-slot array, tagged
     * views by their binding tags and emptySpace by its id, before delegating to the private
     * constructor.
     */
    public ActivityMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the count of observable local fields, matching the single id 0 used by
     * updateRegistration and onFieldChange, and gives the base class bindings[26] as a
     * RelativeLayout.
     */
    private ActivityMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[26]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings located this view through its tag; clearing it leaves the tag free once the
        // view has been captured in a field. The same is done for every captured view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.makeramen.roundedimageview.RoundedImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.makeramen.roundedimageview.RoundedImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.makeramen.roundedimageview.RoundedImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first complete bind; until it runs every view keeps its layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x20000 is one bit above the 17 property bits and is
                // part of every mask in executeBindings, so the next pass reads every property and
                // writes every view.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Before the constructor calls invalidateAll, the field
            // still holds its all-ones start value, so this reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the same id that setVm announces; any other id is rejected with false so other
        // handlers can try it.
        if (BR.vm == variableId) {
            // A non-null argument that is not a MemberActivityVM makes this cast throw
            // ClassCastException; null passes and unbinds the view model.
            setVm((chat.friendsapp.qtalk.vms.MemberActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.MemberActivityVM Vm) {
        // Moves the change listener to the new view model under local field id 0, which is the id
        // onFieldChange switches on; passing null only drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 appears in every mask, so swapping the view model refreshes every view and
            // rebuilds every listener, just as a full invalidation would.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Calls the base class version directly to request a rebind from the scheduler.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.MemberActivityVM) object, fieldId);
        }
        return false;
    }
    // maps each changed property id of the view model to its dirty flag
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.MemberActivityVM Vm, int fieldId) {
        // BR._all means "everything may have changed" and is mapped to 0x1, the same bit as a new
        // view model, so every view is refreshed. Each branch below returns true, which tells the
        // base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showDetail) {
            // showDetail
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            // name
            synchronized(this) {
                    // Example: a name change sets 0x4. In executeBindings only the mask 0x20005
                    // contains 0x4, so the next pass reads only getName and sets only
                    // mboundView3's text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.roomInfluence) {
            // roomInfluence
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.userInfluence) {
            // userInfluence
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.equalsRoot) {
            // equalsRoot
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.callReputation) {
            // callReputation
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.reputaionValue) {
            // reputaionValue
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.add) {
            // add
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.minus) {
            // minus
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.owner) {
            // owner
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.writePermission) {
            // writePermission
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.permissionText) {
            // permissionText
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.writePermissionLink) {
            // writePermissionLink
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.permissionTextLink) {
            // permissionTextLink
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.canRemittance) {
            // canRemittance
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.avatar) {
            // avatar
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Property ids this layout does not display return false, so their changes cause no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a snapshot of the dirty bits taken under the lock and clears the field at once.
        // A change that arrives during this pass therefore sets new bits and triggers a later pass
        // instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        chat.friendsapp.qtalk.vms.MemberActivityVM vm = mVm;
        // These defaults are what the views receive when vm is null: null strings, false booleans,
        // GONE visibility and null click listeners.
        boolean vmCallReputation = false;
        java.lang.String vmReputaionValue = null;
        boolean vmIsAdd = false;
        boolean vmIsWritePermissionLink = false;
        boolean vmIsCanRemittance = false;
        java.lang.String vmPermissionTextLink = null;
        android.graphics.drawable.Drawable vmIsMinusBoolean = null;
        boolean vmIsShowDetail = false;
        int vmIsShowDetailViewVISIBLEViewGONE = 0;
        boolean vmIsEqualsRoot = false;
        int vmIsEqualsRootViewVISIBLEViewGONE = 0;
        java.lang.String vmAvatar = null;
        java.lang.String vmName = null;
        java.lang.String vmPermissionText = null;
        boolean vmIsOwner = false;
        int vmIsOwnerViewVISIBLEViewGONE = 0;
        java.lang.String vmRoomInfluence = null;
        android.graphics.drawable.Drawable vmIsAddBoolean = null;
        int vmWritePermissionLinkRedColorGreyColor = 0;
        boolean vmIsMinus = false;
        int vmCallReputationViewVISIBLEViewGONE = 0;
        java.lang.String vmUserInfluence = null;
        int vmIsWritePermissionRedColorGreyColor = 0;
        boolean vmIsWritePermission = false;
        int vmRemittanceVisibleViewVISIBLEViewGONE = 0;
        OnClickListenerImpl vmScoreUpAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmTogglePermissionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmCreateRoomAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmScoreDownAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 vmMemberDeleteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 vmTogglePermissionLinkAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 vmShowAvatarAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 vmSendMoneyAndroidViewViewOnClickListener = null;

        // 0x3ffff covers bits 0x1 to 0x20000; all reads sit inside this guard, so a pass with only
        // other bits set skips straight to the write phase, where no mask matches either.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each mask is 0x20000 | 0x1 | one property bit. Here 0x20041 fires on full
            // invalidation, on a new view model, or on a callReputation change (0x40).
            if ((dirtyFlags & 0x20041L) != 0) {
                    // read vm.callReputation
                    vmCallReputation = ViewDataBinding.safeUnbox((vm != null) ? vm.isCallReputation() : null);
                if((dirtyFlags & 0x20041L) != 0) {
                    // safeUnbox turns a null Boolean into false, so a null view model or an unset
                    // property hides mboundView8.
                    if(vmCallReputation) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read vm.callReputation ? View.VISIBLE : View.GONE
                    vmCallReputationViewVISIBLEViewGONE = ((vmCallReputation) ? (View.VISIBLE) : (View.GONE));
            }
            // The mask 0x20001 has no property bit, so listeners are rebuilt only on full
            // invalidation or a view model swap, never on a property change.
            if ((dirtyFlags & 0x20001L) != 0) {
                // With a null view model the listener locals stay null, and the write phase then
                // installs null on every clickable view, which removes its click handling.
                if (vm != null) {
                    // listeners bound to the view model's click handlers
                    vmScoreUpAndroidViewViewOnClickListener = (((mVmScoreUpAndroidViewViewOnClickListener == null) ? (mVmScoreUpAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmScoreUpAndroidViewViewOnClickListener).setValue(vm));
                    vmTogglePermissionAndroidViewViewOnClickListener = (((mVmTogglePermissionAndroidViewViewOnClickListener == null) ? (mVmTogglePermissionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmTogglePermissionAndroidViewViewOnClickListener).setValue(vm));
                    vmCreateRoomAndroidViewViewOnClickListener = (((mVmCreateRoomAndroidViewViewOnClickListener == null) ? (mVmCreateRoomAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmCreateRoomAndroidViewViewOnClickListener).setValue(vm));
                    vmCloseAndroidViewViewOnClickListener = (((mVmCloseAndroidViewViewOnClickListener == null) ? (mVmCloseAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmCloseAndroidViewViewOnClickListener).setValue(vm));
                    vmScoreDownAndroidViewViewOnClickListener = (((mVmScoreDownAndroidViewViewOnClickListener == null) ? (mVmScoreDownAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmScoreDownAndroidViewViewOnClickListener).setValue(vm));
                    vmMemberDeleteAndroidViewViewOnClickListener = (((mVmMemberDeleteAndroidViewViewOnClickListener == null) ? (mVmMemberDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmMemberDeleteAndroidViewViewOnClickListener).setValue(vm));
                    vmTogglePermissionLinkAndroidViewViewOnClickListener = (((mVmTogglePermissionLinkAndroidViewViewOnClickListener == null) ? (mVmTogglePermissionLinkAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mVmTogglePermissionLinkAndroidViewViewOnClickListener).setValue(vm));
                    vmShowAvatarAndroidViewViewOnClickListener = (((mVmShowAvatarAndroidViewViewOnClickListener == null) ? (mVmShowAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mVmShowAvatarAndroidViewViewOnClickListener).setValue(vm));
                    vmSendMoneyAndroidViewViewOnClickListener = (((mVmSendMoneyAndroidViewViewOnClickListener == null) ? (mVmSendMoneyAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mVmSendMoneyAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0x20081L) != 0) {

                    // read vm.reputaionValue
                    vmReputaionValue = ((vm != null) ? vm.getReputaionValue() : null);
            }
            if ((dirtyFlags & 0x20101L) != 0) {

                    // read vm.isAdd
                    vmIsAdd = ViewDataBinding.safeUnbox((vm != null) ? vm.isAdd() : null);
                if((dirtyFlags & 0x20101L) != 0) {
                    if(vmIsAdd) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read vm.isAdd ? @drawable/icon_thumbsup_xsmall_red : @drawable/icon_thumbsup_xsmall
                    vmIsAddBoolean = getDrawableFromResource(this.mboundView11, vmIsAdd ? R.drawable.icon_thumbsup_xsmall_red : R.drawable.icon_thumbsup_xsmall);
            }
            if ((dirtyFlags & 0x22001L) != 0) {

                    // read vm.writePermissionLink
                    vmIsWritePermissionLink = ViewDataBinding.safeUnbox(vm != null ? vm.isWritePermissionLink() : null);
                if((dirtyFlags & 0x22001L) != 0) {
                    if(vmIsWritePermissionLink) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read vm.writePermissionLink ? @color/primaryRed : @color/memberMenuPink
                    vmWritePermissionLinkRedColorGreyColor = getColorFromResource(this.mboundView19, vmIsWritePermissionLink ? R.color.primaryRed : R.color.memberMenuPink);
            }
            if ((dirtyFlags & 0x28001L) != 0) {

                    // read vm.canRemittance
                    vmIsCanRemittance = ViewDataBinding.safeUnbox((vm != null) ? vm.isCanRemittance() : null);
                if((dirtyFlags & 0x28001L) != 0) {
                    if(vmIsCanRemittance) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read vm.canRemittance ? View.VISIBLE : View.GONE
                    vmRemittanceVisibleViewVISIBLEViewGONE = ((vmIsCanRemittance) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x24001L) != 0) {

                    // read vm.permissionTextLink
                    vmPermissionTextLink = ((vm != null) ? vm.getPermissionTextLink() : null);
            }
            if ((dirtyFlags & 0x20009L) != 0) {

                    // read vm.roomInfluence
                    vmRoomInfluence = ((vm != null) ? vm.getRoomInfluence() : null);
            }
            if ((dirtyFlags & 0x20201L) != 0) {

                    // read vm.isMinus
                    vmIsMinus = ViewDataBinding.safeUnbox((vm != null) ? vm.isMinus() : null);
                if((dirtyFlags & 0x20201L) != 0) {
                    if(vmIsMinus) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read vm.isMinus ? @drawable/icon_thumbsdown_xsmall_red : @drawable/icon_thumbsdown_xsmall
                    vmIsMinusBoolean = getDrawableFromResource(this.mboundView13, vmIsMinus ? R.drawable.icon_thumbsdown_xsmall_red : R.drawable.icon_thumbsdown_xsmall);
            }
            // The mask 0x20003 reacts to showDetail's bit 0x2; the boolean is kept both raw for
            // setMemberHeight and as a visibility for the two detail rows.
            if ((dirtyFlags & 0x20003L) != 0) {

                    // read vm.showDetail
                    vmIsShowDetail = ViewDataBinding.safeUnbox((vm != null) ? vm.isShowDetail() : null);
                if((dirtyFlags & 0x20003L) != 0) {
                    if(vmIsShowDetail) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    // read vm.showDetail ? View.VISIBLE : View.GONE
                    vmIsShowDetailViewVISIBLEViewGONE = ((vmIsShowDetail) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x20021L) != 0) {

                    // read vm.equalsRoot
                    vmIsEqualsRoot = ViewDataBinding.safeUnbox((vm != null) ? vm.isEqualsRoot() : null);
                if((dirtyFlags & 0x20021L) != 0) {
                    if(vmIsEqualsRoot) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read vm.equalsRoot ? View.VISIBLE : View.GONE
                    vmIsEqualsRootViewVISIBLEViewGONE = ((vmIsEqualsRoot) ? (View.VISIBLE) : (View.GONE));
            }
            // The avatar bit is 0x10000, the highest property bit, giving the mask 0x30001.
            if ((dirtyFlags & 0x30001L) != 0) {

                    // read vm.avatar
                    vmAvatar = ((vm != null) ? vm.getAvatar() : null);
            }
            if ((dirtyFlags & 0x20005L) != 0) {

                    // read vm.name
                    vmName = ((vm != null) ? vm.getName() : null);
            }
            if ((dirtyFlags & 0x21001L) != 0) {

                    // read vm.permissionText
                    vmPermissionText = ((vm != null) ? vm.getPermissionText() : null);
            }
            if ((dirtyFlags & 0x20401L) != 0) {

                    // read vm.owner
                    vmIsOwner = ViewDataBinding.safeUnbox((vm != null) ? vm.isOwner() : null);
                if((dirtyFlags & 0x20401L) != 0) {
                    if(vmIsOwner) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read vm.owner ? View.VISIBLE : View.GONE
                    vmIsOwnerViewVISIBLEViewGONE = ((vmIsOwner) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x20011L) != 0) {

                    // read vm.userInfluence
                    vmUserInfluence = ((vm != null) ? vm.getUserInfluence() : null);
            }
            if ((dirtyFlags & 0x20801L) != 0) {

                    // read vm.writePermission
                    vmIsWritePermission = ViewDataBinding.safeUnbox(vm != null ? vm.isWritePermission() : null);
                if((dirtyFlags & 0x20801L) != 0) {
                    if(vmIsWritePermission) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read vm.writePermission ? @color/primaryRed : @color/memberMenuPink
                    vmIsWritePermissionRedColorGreyColor = getColorFromResource(this.mboundView15, vmIsWritePermission ? R.color.primaryRed : R.color.memberMenuPink);
            }
    }
        // Write phase. Each block is guarded by the same mask as the read that computed its value,
        // so a view is written only with a freshly read value and is left untouched when its bits
        // are clear.
        if ((dirtyFlags & 0x20001L) != 0) {

            // All nine listeners are set together because they are built together under the same
            // mask.
            this.mboundView1.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(vmScoreUpAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(vmScoreDownAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(vmTogglePermissionAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(vmTogglePermissionLinkAndroidViewViewOnClickListener);
            this.mboundView22.setOnClickListener(vmCreateRoomAndroidViewViewOnClickListener);
            this.mboundView23.setOnClickListener(vmSendMoneyAndroidViewViewOnClickListener);
            this.mboundView24.setOnClickListener(vmMemberDeleteAndroidViewViewOnClickListener);
            this.mboundView25.setOnClickListener(vmShowAvatarAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            // The drawable was already resolved in the read phase, so this only applies it.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, vmIsAddBoolean);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView13, vmIsMinusBoolean);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            // Owner-only rows share one computed visibility; changing owner shows or hides all
            // three in the same pass.
            this.mboundView14.setVisibility(vmIsOwnerViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(vmIsOwnerViewVISIBLEViewGONE);
            this.mboundView24.setVisibility(vmIsOwnerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            // mboundView15 takes its background color from writePermission, and mboundView16 gets
            // the raw boolean through ViewAdapter.togglePermission.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, androidx.databinding.adapters.Converters.convertColorToDrawable(vmIsWritePermissionRedColorGreyColor));
            ViewAdapter.togglePermission(this.mboundView16, vmIsWritePermission);
        }
        if ((dirtyFlags & 0x21001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmPermissionText);
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            // Same pair of writes for the link permission: the color goes to mboundView19, the
            // boolean to mboundView20.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView19, androidx.databinding.adapters.Converters.convertColorToDrawable(vmWritePermissionLinkRedColorGreyColor));
            ViewAdapter.togglePermission(this.mboundView20, vmIsWritePermissionLink);
        }
        if ((dirtyFlags & 0x20003L) != 0) {

            // showDetail feeds ViewAdapter.setMemberHeight with the raw boolean on mboundView2 and
            // also shows or hides rows 6 and 9, so height and row visibility change together.
            ViewAdapter.setMemberHeight(this.mboundView2, vmIsShowDetail);
            this.mboundView6.setVisibility(vmIsShowDetailViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(vmIsShowDetailViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmPermissionTextLink);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            // Hides or shows the send-money row; its click listener is set separately under
            // 0x20001.
            this.mboundView23.setVisibility(vmRemittanceVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // Hands the avatar string, possibly null, to ViewAdapter.glideForAvatar to load into
            // the rounded image.
            ViewAdapter.glideForAvatar(this.mboundView25, vmAvatar);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmName);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmRoomInfluence);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmUserInfluence);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            this.mboundView7.setVisibility(vmIsEqualsRootViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            // mboundView8 is written twice, visibility from callReputation here and text from
            // reputaionValue below; the separate masks let either change alone without touching
            // the other.
            this.mboundView8.setVisibility(vmCallReputationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmReputaionValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to; it is overwritten on each rebind through
         * setValue.
         */
        private MemberActivityVM value;
        /**
         * Returns itself for a non-null view model and null otherwise, so the caller installs
         * either this listener or no listener at all; the field is still overwritten in both
         * cases.
         */
        public OnClickListenerImpl setValue(MemberActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to scoreUp; it runs only while this listener is installed,
            // which happens only after setValue with a non-null view model.
            this.value.scoreUp(arg0); 
        }
    }
    /**
     * Same shape as the listener above, forwarding clicks to togglePermission.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MemberActivityVM value;
        public OnClickListenerImpl1 setValue(MemberActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.togglePermission(arg0); 
        }
    }
    /**
     * Forwards clicks to createRoom; installed on mboundView22.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MemberActivityVM value;
        public OnClickListenerImpl2 setValue(MemberActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.createRoom(arg0); 
        }
    }
    /**
     * Forwards clicks to close; installed on mboundView1.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MemberActivityVM value;
        public OnClickListenerImpl3 setValue(MemberActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0); 
        }
    }
    /**
     * Forwards clicks to scoreDown; installed on mboundView12, the thumbs-down row.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MemberActivityVM value;
        public OnClickListenerImpl4 setValue(MemberActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.scoreDown(arg0); 
        }
    }
    /**
     * Forwards clicks to memberDelete; installed on mboundView24, which is visible only to owners.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private MemberActivityVM value;
        public OnClickListenerImpl5 setValue(MemberActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.memberDelete(arg0); 
        }
    }
    /**
     * Forwards clicks to togglePermissionLink; installed on mboundView18.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private MemberActivityVM value;
        public OnClickListenerImpl6 setValue(MemberActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.togglePermissionLink(arg0); 
        }
    }
    /**
     * Forwards clicks to showAvatar; installed on mboundView25, the avatar image.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private MemberActivityVM value;
        public OnClickListenerImpl7 setValue(MemberActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showAvatar(arg0); 
        }
    }
    /**
     * Forwards clicks to sendMoney; installed on mboundView23, which is shown only when
     * canRemittance is true.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private MemberActivityVM value;
        public OnClickListenerImpl8 setValue(MemberActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendMoney(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
