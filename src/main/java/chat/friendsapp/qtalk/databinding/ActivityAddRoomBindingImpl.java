/*
 * Keeps the add-room screen's views in step with an AddRoomActivityVM. The constructor maps 25
 * views and schedules a full bind. Each view-model change is recorded as a bit in mDirtyFlags, and
 * executeBindings then updates only the views whose mask overlaps those bits. setVm registers the
 * view model as observed field 0, so its property notices reach onFieldChange and onChangeVm,
 * which set bits and ask for a rebind. The add flag picks one of two colour and background
 * schemes, and four listener stubs forward clicks to the view model.
 */
package chat.friendsapp.qtalk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.ViewAdapter;
import chat.friendsapp.qtalk.vms.AddRoomActivityVM;

import com.hootsuite.nachos.NachoTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityAddRoomBindingImpl extends ActivityAddRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only one view is looked up by resource id instead of by binding tag; it lands in slot 24
        // and is handed to the superclass as the LinearLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RoomPrivateSwitchLayout, 24);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final ProgressBar mboundView23;
    @NonNull
    private final RoundedImageView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    // variables
    private OnClickListenerImpl mVmDeleteRoomAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmGetImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmSaveAndroidViewViewOnClickListener;

    public ActivityAddRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-slot array, indices 0 to 24, with the views of the inflated
        // layout, indexed as the constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAddRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; slot 0 is the view model
        // registered in setVm.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[24]
            , (Button) bindings[21]
            , (NachoTextView) bindings[9]
            , (SwitchCompat) bindings[15]
            , (SwitchCompat) bindings[18]
            , (SwitchCompat) bindings[11]
            , (TextView) bindings[3]
            , (EditText) bindings[7]
            , (RelativeLayout) bindings[22]
            , (TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to find these views, so the views keep no binding
        // marker after mapping.
        this.addRoomButton.setTag(null);
        this.addRoomChips.setTag(null);
        this.addRoomFileAndLinkSwitch.setTag(null);
        this.addRoomFileAndLinkSwitchLink.setTag(null);
        this.addRoomPrivateSwitch.setTag(null);
        this.addRoomTitle.setTag(null);
        this.chatRoomName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView23 = (ProgressBar) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (RoundedImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.previewLoading.setTag(null);
        this.removeRoomTitle.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then queues the first full
        // bind, so every view is filled before it is shown.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is set only here, and every mask tested in executeBindings includes it, so
                // this one bit forces every view update on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means at least one view update is still queued; reading the flags
            // under the lock keeps this check consistent with writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is this binding's id for the vm variable and must match the id passed to
        // notifyPropertyChanged in setVm. Any other id is not applied and is reported by returning
        // false.
        if (BR.vm == variableId) {
            setVm((AddRoomActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AddRoomActivityVM Vm) {
        // Moves the property-change listener from the old view model to the new one in slot 0, so
        // its later notices arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 means the view model itself was replaced; every mask in executeBindings
            // contains it, so a new view model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false, which means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((AddRoomActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(AddRoomActivityVM Vm, int fieldId) {
        // A notice for all properties marks the view-model bit, which like a replacement touches
        // every mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.add) {
            // From here each property gets its own bit: add 0x2, image 0x4, name 0x8, privateRoom
            // 0x10, rootRoomName 0x20, loading 0x40. Returning true tells the caller a rebind is
            // needed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.privateRoom) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.rootRoomName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Notices for properties that no view uses return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags inside the lock, so a change that arrives
            // while binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AddRoomActivityVM vm = mVm;
        String vmRootRoomName = null;
        String vmName = null;
        String vmImage = null;
        boolean vmIsPrivateRoom = false;
        boolean vmIsAdd = false;
        boolean vmIsLoading = false;
        int vmIsPrivateRoomViewGONEViewVISIBLE = 0;
        int vmIsLoadingViewVISIBLEViewGONE = 0;
        int vmIsAddMboundView4PrimaryRedBlueThemeMainColor = 0;
        int vmIsAddMboundView1PrimaryBackgroundBlueThemeBasicBackground = 0;
        int vmIsAddMboundView23PrimaryRedBlueThemeMainColor = 0;
        int vmIsAddAddRoomTitlePrimaryDarkWhite = 0;
        int vmIsAddMboundView6PrimaryDarkWhite = 0;
        int vmIsAddMboundView8PrimaryDarkWhite = 0;
        int vmIsAddMboundView10PrimaryDarkWhite = 0;
        int vmIsAddMboundView12PrimaryDarkWhite = 0;
        int vmIsAddMboundView13PrimaryDarkWhite = 0;
        int vmIsAddMboundView14PrimaryDarkWhite = 0;
        int vmIsAddMboundView16PrimaryDarkWhite = 0;
        int vmIsAddMboundView17PrimaryDarkWhite = 0;
        int vmIsAddMboundView19PrimaryDarkWhite = 0;
        Drawable vmIsAddChatRoomNameBorderInputBoxItemMessageInputBox = null;
        Drawable vmIsAddAddRoomChipsBorderInputBoxItemMessageInputBox = null;
        Drawable vmIsAddAddRoomButtonFillRoundButtonFillRoundButtonBlue = null;
        OnClickListenerImpl vmDeleteRoomAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmGetImageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmSaveAndroidViewViewOnClickListener = null;

        // 0xff covers the view-model bit, all seven property bits and the full-invalidate bit; if
        // none is set, nothing is read from the view model.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x91 is the view-model bit plus privateRoom (0x10) plus full invalidate (0x80); each
            // block below is built the same way around its own property bit.
            if ((dirtyFlags & 0x91L) != 0) {

                    // With a null view model, each value below stays at its default (false, null
                    // or 0), and the matching views are bound with that default.
                    if (vm != null) {
                        // read vm.isPrivateRoom
                        vmIsPrivateRoom = vm.isPrivateRoom();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    // For example, a private room gives GONE for the view that shows the root room
                    // name, and a public room gives VISIBLE.
                    if(vmIsPrivateRoom) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read vm.isPrivateRoom ? View.GONE : View.VISIBLE
                    vmIsPrivateRoomViewGONEViewVISIBLE = ((vmIsPrivateRoom) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.rootRoomName
                        vmRootRoomName = vm.getRootRoomName();
                    }
            }
            // Mask 0x81 contains no property bit, so listeners are rebuilt only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x81L) != 0) {

                    // When vm is null these locals stay null, and the views below are given null
                    // listeners, so they stop forwarding clicks.
                    if (vm != null) {
                        // read vm::deleteRoom
                        vmDeleteRoomAndroidViewViewOnClickListener = (((mVmDeleteRoomAndroidViewViewOnClickListener == null) ? (mVmDeleteRoomAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmDeleteRoomAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::getImage
                        vmGetImageAndroidViewViewOnClickListener = (((mVmGetImageAndroidViewViewOnClickListener == null) ? (mVmGetImageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmGetImageAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::back
                        vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::save
                        vmSaveAndroidViewViewOnClickListener = (((mVmSaveAndroidViewViewOnClickListener == null) ? (mVmSaveAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmSaveAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // Example: a change notice for add alone gives dirtyFlags 0x2, which matches 0x83 but
            // not 0x89, so colours and backgrounds are redone while the room-name text is left as
            // it is.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (vm != null) {
                        // read vm.isAdd
                        vmIsAdd = vm.isAdd();
                    }
                if((dirtyFlags & 0x83L) != 0) {
                    // true picks the primaryDark text, primaryRed accent and border_input_box
                    // look; false picks white text, the blue theme colours, item_message_input_box
                    // and fill_round_button_blue.
                    if(vmIsAdd) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                    // read vm.isAdd ? @color/primaryRed : @color/blueThemeMainColor
                    vmIsAddMboundView4PrimaryRedBlueThemeMainColor = ((vmIsAdd) ? (getColorFromResource(mboundView4, R.color.primaryRed)) : (getColorFromResource(mboundView4, R.color.blueThemeMainColor)));
                    // read vm.isAdd ? @drawable/border_input_box : @drawable/item_message_input_box
                    vmIsAddChatRoomNameBorderInputBoxItemMessageInputBox = ((vmIsAdd) ? (getDrawableFromResource(chatRoomName, R.drawable.border_input_box)) : (getDrawableFromResource(chatRoomName, R.drawable.item_message_input_box)));
                    // read vm.isAdd ? @color/primaryDark : @color/white
                    vmIsAddMboundView12PrimaryDarkWhite = ((vmIsAdd) ? (getColorFromResource(mboundView12, R.color.primaryDark)) : (getColorFromResource(mboundView12, R.color.white)));
                    // read vm.isAdd ? @color/primaryBackground : @color/blueThemeBasicBackground
                    vmIsAddMboundView1PrimaryBackgroundBlueThemeBasicBackground = ((vmIsAdd) ? (getColorFromResource(mboundView1, R.color.primaryBackground)) : (getColorFromResource(mboundView1, R.color.blueThemeBasicBackground)));
                    // read vm.isAdd ? @color/primaryDark : @color/white
                    vmIsAddMboundView19PrimaryDarkWhite = ((vmIsAdd) ? (getColorFromResource(mboundView19, R.color.primaryDark)) : (getColorFromResource(mboundView19, R.color.white)));
                    // read vm.isAdd ? @color/primaryDark : @color/white
                    vmIsAddMboundView14PrimaryDarkWhite = ((vmIsAdd) ? (getColorFromResource(mboundView14, R.color.primaryDark)) : (getColorFromResource(mboundView14, R.color.white)));
                    // read vm.isAdd ? @color/primaryRed : @color/blueThemeMainColor
                    vmIsAddMboundView23PrimaryRedBlueThemeMainColor = ((vmIsAdd) ? (getColorFromResource(mboundView23, R.color.primaryRed)) : (getColorFromResource(mboundView23, R.color.blueThemeMainColor)));
                    // read vm.isAdd ? @drawable/border_input_box : @drawable/item_message_input_box
                    vmIsAddAddRoomChipsBorderInputBoxItemMessageInputBox = ((vmIsAdd) ? (getDrawableFromResource(addRoomChips, R.drawable.border_input_box)) : (getDrawableFromResource(addRoomChips, R.drawable.item_message_input_box)));
                    // read vm.isAdd ? @color/primaryDark : @color/white
                    vmIsAddMboundView6PrimaryDarkWhite = ((vmIsAdd) ? (getColorFromResource(mboundView6, R.color.primaryDark)) : (getColorFromResource(mboundView6, R.color.white)));
                    // read vm.isAdd ? @color/primaryDark : @color/white
                    vmIsAddMboundView17PrimaryDarkWhite = ((vmIsAdd) ? (getColorFromResource(mboundView17, R.color.primaryDark)) : (getColorFromResource(mboundView17, R.color.white)));
                    // read vm.isAdd ? @color/primaryDark : @color/white
                    vmIsAddMboundView8PrimaryDarkWhite = ((vmIsAdd) ? (getColorFromResource(mboundView8, R.color.primaryDark)) : (getColorFromResource(mboundView8, R.color.white)));
                    // read vm.isAdd ? @color/primaryDark : @color/white
                    vmIsAddMboundView16PrimaryDarkWhite = ((vmIsAdd) ? (getColorFromResource(mboundView16, R.color.primaryDark)) : (getColorFromResource(mboundView16, R.color.white)));
                    // read vm.isAdd ? @drawable/fill_round_button : @drawable/fill_round_button_blue
                    vmIsAddAddRoomButtonFillRoundButtonFillRoundButtonBlue = ((vmIsAdd) ? (getDrawableFromResource(addRoomButton, R.drawable.fill_round_button)) : (getDrawableFromResource(addRoomButton, R.drawable.fill_round_button_blue)));
                    // read vm.isAdd ? @color/primaryDark : @color/white
                    vmIsAddMboundView10PrimaryDarkWhite = ((vmIsAdd) ? (getColorFromResource(mboundView10, R.color.primaryDark)) : (getColorFromResource(mboundView10, R.color.white)));
                    // read vm.isAdd ? @color/primaryDark : @color/white
                    vmIsAddMboundView13PrimaryDarkWhite = ((vmIsAdd) ? (getColorFromResource(mboundView13, R.color.primaryDark)) : (getColorFromResource(mboundView13, R.color.white)));
                    // read vm.isAdd ? @color/primaryDark : @color/white
                    vmIsAddAddRoomTitlePrimaryDarkWhite = ((vmIsAdd) ? (getColorFromResource(addRoomTitle, R.color.primaryDark)) : (getColorFromResource(addRoomTitle, R.color.white)));
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (vm != null) {
                        // read vm.image
                        vmImage = vm.getImage();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
            }
            // 0xc1 is the loading bit 0x40 plus the view-model and full-invalidate bits.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    // Loading shows the previewLoading view; otherwise it is removed from the
                    // layout with GONE.
                    if(vmIsLoading) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read vm.isLoading ? View.VISIBLE : View.GONE
                    vmIsLoadingViewVISIBLEViewGONE = ((vmIsLoading) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Applies the add-dependent scheme. The three switches also become clickable and focusable
        // only in add mode.
        if ((dirtyFlags & 0x83L) != 0) {

            ViewBindingAdapter.setBackground(this.addRoomButton, vmIsAddAddRoomButtonFillRoundButtonFillRoundButtonBlue);
            ViewBindingAdapter.setBackground(this.addRoomChips, vmIsAddAddRoomChipsBorderInputBoxItemMessageInputBox);
            this.addRoomFileAndLinkSwitch.setClickable(vmIsAdd);
            this.addRoomFileAndLinkSwitch.setFocusable(vmIsAdd);
            this.addRoomFileAndLinkSwitchLink.setClickable(vmIsAdd);
            this.addRoomFileAndLinkSwitchLink.setFocusable(vmIsAdd);
            this.addRoomPrivateSwitch.setClickable(vmIsAdd);
            this.addRoomPrivateSwitch.setFocusable(vmIsAdd);
            this.addRoomTitle.setTextColor(vmIsAddAddRoomTitlePrimaryDarkWhite);
            ViewBindingAdapter.setBackground(this.chatRoomName, vmIsAddChatRoomNameBorderInputBoxItemMessageInputBox);
            // The chosen colour is an int, so it is wrapped as a drawable before it is set as a
            // background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(vmIsAddMboundView1PrimaryBackgroundBlueThemeBasicBackground));
            this.mboundView10.setTextColor(vmIsAddMboundView10PrimaryDarkWhite);
            this.mboundView12.setTextColor(vmIsAddMboundView12PrimaryDarkWhite);
            this.mboundView13.setTextColor(vmIsAddMboundView13PrimaryDarkWhite);
            this.mboundView14.setTextColor(vmIsAddMboundView14PrimaryDarkWhite);
            this.mboundView16.setTextColor(vmIsAddMboundView16PrimaryDarkWhite);
            this.mboundView17.setTextColor(vmIsAddMboundView17PrimaryDarkWhite);
            this.mboundView19.setTextColor(vmIsAddMboundView19PrimaryDarkWhite);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(vmIsAddMboundView4PrimaryRedBlueThemeMainColor));
            this.mboundView6.setTextColor(vmIsAddMboundView6PrimaryDarkWhite);
            this.mboundView8.setTextColor(vmIsAddMboundView8PrimaryDarkWhite);
            // setIndeterminateTintList exists only from API 21, so on older devices the progress
            // bar keeps its layout tint.
            if (getBuildSdkInt() >= 21) {
                this.mboundView23.setIndeterminateTintList(Converters.convertColorToColorStateList(vmIsAddMboundView23PrimaryRedBlueThemeMainColor));
            }
        }
        // The Save button, back area, image picker area and remove title each get the cached stub
        // for the matching view-model method.
        if ((dirtyFlags & 0x81L) != 0) {

            this.addRoomButton.setOnClickListener(vmSaveAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmGetImageAndroidViewViewOnClickListener);
            this.removeRoomTitle.setOnClickListener(vmDeleteRoomAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.chatRoomName, vmName);
        }
        // mboundView13 is bound twice, for visibility from privateRoom and for text from
        // rootRoomName, under separate masks, so either can change alone.
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView13.setVisibility(vmIsPrivateRoomViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, vmRootRoomName);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The image value goes through the app's ViewAdapter.glide helper, which handles
            // loading it into the rounded image view.
            ViewAdapter.glide(this.mboundView4, vmImage);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.previewLoading.setVisibility(vmIsLoadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model this stub forwards to; it is replaced on each rebind through setValue.
         */
        private AddRoomActivityVM value;
        /**
         * Returns null for a null view model, so the view gets no listener rather than a stub with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(AddRoomActivityVM value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(View arg0) { 
            // Passes the clicked view to the view model's deleteRoom.
            this.value.deleteRoom(arg0); 
        }
    }
    /**
     * Forwards clicks on the image area to the view model's getImage.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private AddRoomActivityVM value;
        public OnClickListenerImpl1 setValue(AddRoomActivityVM value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(View arg0) { 
            this.value.getImage(arg0); 
        }
    }
    /**
     * Forwards clicks on the back area to the view model's back.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private AddRoomActivityVM value;
        public OnClickListenerImpl2 setValue(AddRoomActivityVM value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(View arg0) { 
            this.value.back(arg0); 
        }
    }
    /**
     * Forwards clicks on the add button to the view model's save.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private AddRoomActivityVM value;
        public OnClickListenerImpl3 setValue(AddRoomActivityVM value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(View arg0) { 
            this.value.save(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
