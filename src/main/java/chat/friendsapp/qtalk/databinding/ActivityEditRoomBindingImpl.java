/*
 * Keeps the edit-room screen in step with an EditRoomActivityVM by copying its values into views
 * and routing clicks back to it. Each change is recorded as a bit in mDirtyFlags: setVm,
 * invalidateAll and the vm's property callbacks set the bits, and executeBindings later reads and
 * clears them. executeBindings then refreshes only the views whose bit mask overlaps those bits.
 * The value isAdd picks between two colour and drawable schemes and also decides whether the
 * switches respond to input. Four small listener classes each hold the current vm and forward one
 * button's click to one of its methods.
 */
package chat.friendsapp.qtalk.databinding;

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

import com.hootsuite.nachos.NachoTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityEditRoomBindingImpl extends ActivityEditRoomBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression but must still be reachable to their
     * slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the view with id RoomPrivateSwitchLayout in slot 23, which the constructor passes
        // to the base class as its LinearLayout.
        sViewsWithIds.put(R.id.RoomPrivateSwitchLayout, 23);
    }

    /**
     * Bit flags for pending work: 0x1 is the vm itself, and 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 are
     * its add, image, name, privateRoom, rootRoomName and loading properties. 0x80 means rebind
     * everything. It starts at -1 so that every bit is set before the first pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views that have binding expressions but no public field, named after their slot in the
     * bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final ProgressBar mboundView22;
    @NonNull
    private final RoundedImageView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    /**
     * Listener objects are created on first use and kept, so later rebinds only swap the vm inside
     * them.
     */
    private OnClickListenerImpl2 mVmBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl mVmDeleteRoomAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmGetImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmSaveAndroidViewViewOnClickListener;

    public ActivityEditRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 24 slots, indices 0 to 23, which covers the highest index used
        // below (23).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityEditRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects. Only the vm is watched, as local field 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[23]
                , (Button) bindings[20]
                , (NachoTextView) bindings[8]
                , (SwitchCompat) bindings[14]
                , (SwitchCompat) bindings[17]
                , (SwitchCompat) bindings[10]
                , (TextView) bindings[2]
                , (EditText) bindings[6]
                , (RelativeLayout) bindings[21]
                , (TextView) bindings[19]
        );
        // Each bound view's tag is reset to null once it is held in a field.
        this.addRoomButton.setTag(null);
        this.addRoomChips.setTag(null);
        this.addRoomFileAndLinkSwitch.setTag(null);
        this.addRoomFileAndLinkSwitchLink.setTag(null);
        this.addRoomPrivateSwitch.setTag(null);
        this.addRoomTitle.setTag(null);
        this.chatRoomName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (ProgressBar) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.previewLoading.setTag(null);
        this.removeRoomTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 is part of every mask that executeBindings
            // tests and so already stands for all other bits.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm is the generated id of the "vm" variable. Any other id is left alone and reported as
        // not set by returning false.
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.EditRoomActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.EditRoomActivityVM Vm) {
        // Moves the property-change observation from the previous vm to this one under local id 0.
        // Later changes to the vm therefore reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new vm (or null) refreshes every view on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed object. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVm((chat.friendsapp.qtalk.vms.EditRoomActivityVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(chat.friendsapp.qtalk.vms.EditRoomActivityVM Vm, int fieldId) {
        // BR._all signals that every property may have changed, so it is treated like a vm
        // replacement and sets 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.add) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.image) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.name) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.privateRoom) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.rootRoomName) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.loading) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmName = null;
        // These defaults hold when mVm is null: privacy false, add false and loading false,
        // strings null, and no listeners.
        java.lang.Boolean isPrivateRoom = false;
        android.graphics.drawable.Drawable androidxAppcompatWidgetVmChatRoom = null;
        int colorFromResourceEditTextDividerColor = 0;
        android.graphics.drawable.Drawable drawableFromResourceAddRoomButton = null;
        android.graphics.drawable.Drawable vmIsAddBorderInputBoxItemMessa = null;
        java.lang.String rootRoomName = null;
        chat.friendsapp.qtalk.vms.EditRoomActivityVM Vm = mVm;
        java.lang.Boolean isAdd = false;
        int vmIsAddBorderInputBoxItemMessage = 0;
        int colorFromResourceTextViewTextColor = 0;
        int colorFromResourceTextViewTextColor1 = 0;
        int colorFromResourceEditTextDividerColor1 = 0;
        int colorFromResourceSwitchCompatTrackColor = 0;
        int VISIBLEViewGONE = 0;
        int vmIsLoadingVISIBLEViewGONE = 0;
        int colorFromResourceSwitchCompatTrackColor2 = 0;
        int colorFromResourceEditTextTextColor = 0;
        java.lang.String vmImage = null;
        java.lang.Boolean isLoading = false;
        int colorFromResourceEditTextTextColor1 = 0;
        int colorFromResourceViewBackgroundColor = 0;
        int colorFromResourceSwitchCompatTrackColor4 = 0;
        int colorFromResourceEditTextDividerColor2 = 0;
        OnClickListenerImpl vmDeleteRoomListener = null;
        OnClickListenerImpl1 vmGetImageListener = null;
        OnClickListenerImpl2 vmBackListener = null;
        OnClickListenerImpl3 vmSaveListener = null;

        // 0xff covers all eight flag bits, so every value is read inside this block.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x91 is rebind-all, privacy and vm. For example, if only name changed, the flags are
            // 0x8, and 0x8 & 0x91 is 0, so this block is skipped, while 0x8 & 0x89 matches below.
            if ((dirtyFlags & 0x91L) != 0) {
                if (Vm != null) {
                    // read vm.isPrivateRoom
                    isPrivateRoom = Vm.isPrivateRoom();
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (isPrivateRoom) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                // read Vm.isPrivateRoom ? View.GONE : View.VISIBLE
                VISIBLEViewGONE = ((isPrivateRoom) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xa1 is rebind-all, rootRoomName and vm.
            if ((dirtyFlags & 0xa1L) != 0) {


                if (Vm != null) {
                    // read vm.rootRoomName
                    rootRoomName = Vm.getRootRoomName();
                }
            }
            // 0x81 covers only rebind-all and vm, because the listeners depend on which vm is
            // bound, not on any of its properties.
            if ((dirtyFlags & 0x81L) != 0) {




                if (Vm != null) {
                    // reuse or create the click listeners bound to vm
                    OnClickListenerImpl mVmDeleteRoomAndroidViewViewOnClickListener = (this.mVmDeleteRoomAndroidViewViewOnClickListener == null) ? (this.mVmDeleteRoomAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mVmDeleteRoomAndroidViewViewOnClickListener;
                    // setValue stores the vm and returns the listener itself. When the vm is null
                    // this branch is skipped and the local listeners stay null, which detaches the
                    // clicks below.
                    vmDeleteRoomListener = mVmDeleteRoomAndroidViewViewOnClickListener.setValue(Vm);
                    this.mVmDeleteRoomAndroidViewViewOnClickListener = mVmDeleteRoomAndroidViewViewOnClickListener;
                    OnClickListenerImpl1 mVmGetImageAndroidViewViewOnClickListener = (this.mVmGetImageAndroidViewViewOnClickListener == null) ? (this.mVmGetImageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : this.mVmGetImageAndroidViewViewOnClickListener;
                    vmGetImageListener = mVmGetImageAndroidViewViewOnClickListener.setValue(Vm);
                    this.mVmGetImageAndroidViewViewOnClickListener = mVmGetImageAndroidViewViewOnClickListener;
                    OnClickListenerImpl2 mVmBackAndroidViewViewOnClickListener = (this.mVmBackAndroidViewViewOnClickListener == null) ? (this.mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : this.mVmBackAndroidViewViewOnClickListener;
                    vmBackListener = mVmBackAndroidViewViewOnClickListener.setValue(Vm);
                    this.mVmBackAndroidViewViewOnClickListener = mVmBackAndroidViewViewOnClickListener;
                    OnClickListenerImpl3 mVmSaveAndroidViewViewOnClickListener = (this.mVmSaveAndroidViewViewOnClickListener == null) ?
                            (this.mVmSaveAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : this.mVmSaveAndroidViewViewOnClickListener;
                    vmSaveListener = mVmSaveAndroidViewViewOnClickListener.setValue(Vm);
                    this.mVmSaveAndroidViewViewOnClickListener = mVmSaveAndroidViewViewOnClickListener;
                }
            }
            // 0x83 is rebind-all, add and vm. The value isAdd drives the whole colour scheme
            // below.
            if ((dirtyFlags & 0x83L) != 0) {


                if (Vm != null) {
                    // read vm.isAdd
                    isAdd = Vm.isAdd();
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if (isAdd) {
                        dirtyFlags |= 0x200L | 0x800L | 0x2000L | 0x8000L | 0x80000L |
                                0x800000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L |
                                0x200000000L | 0x800000000L | 0x2000000000L | 0x8000000000L |
                                0x20000000000L | 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x400L | 0x1000L | 0x4000L | 0x40000L |
                                0x400000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L |
                                0x100000000L | 0x400000000L | 0x1000000000L | 0x4000000000L |
                                0x10000000000L | 0x40000000000L;
                    }
                }


                // read vm.isAdd ? @drawable/border_input_box : @drawable/item_message_input_box
                androidxAppcompatWidgetVmChatRoom = ((isAdd) ? (getDrawableFromResource(this.chatRoomName, R.drawable.border_input_box)) : (getDrawableFromResource(this.chatRoomName, R.drawable.item_message_input_box)));
                // read vm.isAdd ? @color/primaryDark : @color/white
                colorFromResourceTextViewTextColor = ((isAdd) ? (getColorFromResource(this.mboundView12, R.color.primaryDark)) : (getColorFromResource(this.mboundView12, R.color.white)));

                // read vm.isAdd ? @color/primaryDark : @color/white
                colorFromResourceEditTextDividerColor1 = ((isAdd) ? (getColorFromResource(this.mboundView9, R.color.primaryDark)) : (getColorFromResource(this.mboundView9, R.color.white)));
                // read vm.isAdd ? @color/primaryRed : @color/blueThemeMainColor
                colorFromResourceSwitchCompatTrackColor2 = ((isAdd) ? (getColorFromResource(this.mboundView22, R.color.primaryRed)) : (getColorFromResource(this.mboundView22, R.color.blueThemeMainColor)));
                // read vm.isAdd ? @color/primaryDark : @color/white
                colorFromResourceEditTextDividerColor = ((isAdd) ? (getColorFromResource(this.mboundView11, R.color.primaryDark)) : (getColorFromResource(this.mboundView11, R.color.white)));
                // read vm.isAdd ? @color/primaryDark : @color/white
                colorFromResourceViewBackgroundColor = ((isAdd) ? (getColorFromResource(this.mboundView5, R.color.primaryDark)) : (getColorFromResource(this.mboundView5, R.color.white)));
                // read vm.isAdd ? @color/primaryDark : @color/white
                colorFromResourceEditTextTextColor1 = ((isAdd) ? (getColorFromResource(this.mboundView7, R.color.primaryDark)) : (getColorFromResource(this.mboundView7, R.color.white)));
                // read vm.isAdd ? @drawable/border_input_box : @drawable/item_message_input_box
                vmIsAddBorderInputBoxItemMessa = ((isAdd) ? (getDrawableFromResource(this.addRoomChips, R.drawable.border_input_box)) : (getDrawableFromResource(this.addRoomChips, R.drawable.item_message_input_box)));
                // read vm.isAdd ? @color/primaryDark : @color/white
                colorFromResourceTextViewTextColor1 = ((isAdd) ? (getColorFromResource(this.mboundView16, R.color.primaryDark)) : (getColorFromResource(this.mboundView16, R.color.white)));
                // read vm.isAdd ? @drawable/fill_round_button : @drawable/fill_round_button_blue
                drawableFromResourceAddRoomButton = ((isAdd) ? (getDrawableFromResource(this.addRoomButton, R.drawable.fill_round_button)) : (getDrawableFromResource(this.addRoomButton, R.drawable.fill_round_button_blue)));
                // read vm.isAdd ? @color/primaryDark : @color/white
                colorFromResourceEditTextTextColor = ((isAdd) ? (getColorFromResource(this.mboundView15, R.color.primaryDark)) : (getColorFromResource(this.mboundView15, R.color.white)));
                // read vm.isAdd ? @color/primaryDark : @color/white
                colorFromResourceSwitchCompatTrackColor4 = ((isAdd) ? (getColorFromResource(this.mboundView18, R.color.primaryDark)) : (getColorFromResource(this.mboundView18, R.color.white)));
                // read vm.isAdd ? @color/primaryDark : @color/white
                colorFromResourceEditTextDividerColor2 = ((isAdd) ? (getColorFromResource(this.mboundView13, R.color.primaryDark)) : (getColorFromResource(this.mboundView13, R.color.white)));
                // read vm.isAdd ? @color/primaryDark : @color/white
                vmIsAddBorderInputBoxItemMessage = ((isAdd) ? (getColorFromResource(this.addRoomTitle, R.color.primaryDark)) : (getColorFromResource(this.addRoomTitle, R.color.white)));
                // read vm.isAdd ? @color/primaryRed : @color/blueThemeMainColor
                colorFromResourceSwitchCompatTrackColor = ((isAdd) ? (getColorFromResource(this.mboundView3, R.color.primaryRed)) : (getColorFromResource(this.mboundView3, R.color.blueThemeMainColor)));
            }
            // 0x85 is rebind-all, image and vm.
            if ((dirtyFlags & 0x85L) != 0) {


                if (Vm != null) {
                    // read vm.getImage
                    vmImage = Vm.getImage();
                }
            }
            // 0x89 is rebind-all, name and vm.
            if ((dirtyFlags & 0x89L) != 0) {


                if (Vm != null) {
                    // read vm.name
                    vmName = Vm.getName();
                }
            }
            // 0xc1 is rebind-all, loading and vm.
            if ((dirtyFlags & 0xc1L) != 0) {


                if (Vm != null) {
                    // read vm.isLoading
                    isLoading = Vm.isLoading();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }


                // read Vm.isLoading ? View.VISIBLE : View.GONE
                vmIsLoadingVISIBLEViewGONE = ((isLoading) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The four click targets are the add button for save, mboundView1 for back, mboundView4
        // for picking an image, and removeRoomTitle for delete.
        if ((dirtyFlags & 0x81L) != 0) {

            this.addRoomButton.setOnClickListener(vmSaveListener);
            this.mboundView1.setOnClickListener(vmBackListener);
            this.mboundView4.setOnClickListener(vmGetImageListener);
            this.removeRoomTitle.setOnClickListener(vmDeleteRoomListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            ViewBindingAdapter.setBackground(this.addRoomButton, drawableFromResourceAddRoomButton);
            ViewBindingAdapter.setBackground(this.addRoomChips, vmIsAddBorderInputBoxItemMessa);
            // The three switches accept clicks and focus only when isAdd is true. Otherwise they
            // only display their state.
            this.addRoomFileAndLinkSwitch.setClickable(isAdd);
            this.addRoomFileAndLinkSwitch.setFocusable(isAdd);
            this.addRoomFileAndLinkSwitchLink.setClickable(isAdd);
            this.addRoomFileAndLinkSwitchLink.setFocusable(isAdd);
            this.addRoomPrivateSwitch.setClickable(isAdd);
            this.addRoomPrivateSwitch.setFocusable(isAdd);
            this.addRoomTitle.setTextColor(vmIsAddBorderInputBoxItemMessage);
            ViewBindingAdapter.setBackground(this.chatRoomName, androidxAppcompatWidgetVmChatRoom);
            this.mboundView11.setTextColor(colorFromResourceEditTextDividerColor);
            this.mboundView12.setTextColor(colorFromResourceTextViewTextColor);
            this.mboundView13.setTextColor(colorFromResourceEditTextDividerColor2);
            this.mboundView15.setTextColor(colorFromResourceEditTextTextColor);
            this.mboundView16.setTextColor(colorFromResourceTextViewTextColor1);
            this.mboundView18.setTextColor(colorFromResourceSwitchCompatTrackColor4);
            // The colour int is wrapped in a drawable, because the image view's background takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(colorFromResourceSwitchCompatTrackColor));
            this.mboundView5.setTextColor(colorFromResourceViewBackgroundColor);
            this.mboundView7.setTextColor(colorFromResourceEditTextTextColor1);
            this.mboundView9.setTextColor(colorFromResourceEditTextDividerColor1);
            // setIndeterminateTintList exists only from API 21. On older devices the progress bar
            // keeps its default tint.
            if (getBuildSdkInt() >= 21) {

                this.mboundView22.setIndeterminateTintList(Converters.convertColorToColorStateList(colorFromResourceSwitchCompatTrackColor2));
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Puts vm.getName() into the chatRoomName field. A null vm gives null text.
            TextViewBindingAdapter.setText(this.chatRoomName, vmName);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // mboundView12 takes its visibility from privacy (0x91) and its text from rootRoomName
            // (0xa1). The two masks are separate, so one can change without the other.
            this.mboundView12.setVisibility(VISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, rootRoomName);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Passes the image string from vm.getImage() to ViewAdapter.glide for mboundView3.
            ViewAdapter.glide(this.mboundView3, vmImage);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Applies the loading visibility computed above to previewLoading.
            this.previewLoading.setVisibility(vmIsLoadingVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The vm whose deleteRoom runs on click. It is replaced on each rebind with a non-null vm.
         */
        private chat.friendsapp.qtalk.vms.EditRoomActivityVM value;

        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.EditRoomActivityVM value) {
            this.value = value;
            // Returning null for a null vm lets the caller pass the result straight to
            // setOnClickListener and clear the click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to vm.deleteRoom.
            this.value.deleteRoom(view);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private chat.friendsapp.qtalk.vms.EditRoomActivityVM value;

        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.EditRoomActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to vm.getImage.
            this.value.getImage(view);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private chat.friendsapp.qtalk.vms.EditRoomActivityVM value;

        public OnClickListenerImpl2 setValue(chat.friendsapp.qtalk.vms.EditRoomActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to vm.back.
            this.value.back(view);
        }
    }

    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private chat.friendsapp.qtalk.vms.EditRoomActivityVM value;

        public OnClickListenerImpl3 setValue(chat.friendsapp.qtalk.vms.EditRoomActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to vm.save.
            this.value.save(view);
        }
    }
}
