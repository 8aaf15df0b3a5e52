/*
 * Binds a profile screen's eighteen views to a ProfileActivityVM. The constructor takes the views
 * that mapBindings found, and setVm stores and observes the view model. Property-change callbacks
 * and setVm set bits in mDirtyFlags, and when the data binding runtime runs executeBindings it
 * takes and clears those bits. It then reads only the view model getters whose bits are set and
 * pushes text, visibility, the avatar and click listeners onto the matching views. Ten small
 * listener classes each hold the current view model and forward clicks to one of its methods; they
 * are created once and reused on later binds.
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
import chat.friendsapp.qtalk.adapter.ViewAdapter;
import chat.friendsapp.qtalk.vms.ProfileActivityVM;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The single observed local field is the view model at index 0, which is why the super constructor
 * gets 1 and onFieldChange handles only case 0.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views reached only by id, mapBindings finds all eighteen
        // views through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The number in each mboundViewN name is its index in the array from mapBindings; this row
     * calls vm.back when tapped.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView10;
    /**
     * Shows vm.username and is refreshed under mask 0x241.
     */
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final RelativeLayout mboundView12;
    /**
     * Shows vm.phoneNumber and is visible only when vm.isAuthPhoneNumber is true, the opposite of
     * mboundView12.
     */
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final RelativeLayout mboundView14;
    @NonNull
    private final RelativeLayout mboundView15;
    @NonNull
    private final RelativeLayout mboundView16;
    @NonNull
    private final RelativeLayout mboundView17;
    /**
     * Shows the avatar through ViewAdapter.glideForAvatar and calls vm.showAvatar when tapped,
     * while mboundView3 around it calls vm.getImage.
     */
    @NonNull
    private final RoundedImageView mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    /**
     * mboundView4 and mboundView9 both show vm.name; mboundView5 shows email, mboundView6
     * roomInfluence and mboundView7 userInfluence.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    private OnClickListenerImpl mVmEditNameAndroidViewViewOnClickListener;
    /**
     * These cached listeners start as null, are built on the first bind that has a non-null vm,
     * and are then pointed at each later vm through setValue instead of being rebuilt.
     */
    private OnClickListenerImpl1 mVmFeedbackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmEditPhoneNumberAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmEditPasswordAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmGetImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmShowAvatarAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mVmShowGuideAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mVmLogoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mVmEditUsernameAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mVmBackAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x200. The comment block at the end of the class gives
     * the meaning of each bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns an array of 18 slots indexed by each view's binding
     * tag number, which the private constructor then casts slot by slot.
     */
    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Clearing each tag removes the binding marker that mapBindings relied on. setRootTag links
     * this binding to the root so bind() on that view can find it again, and invalidateAll queues
     * the first full pass.
     */
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) views[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) views[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) views[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) views[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) views[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) views[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (RelativeLayout) views[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (RelativeLayout) views[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (RelativeLayout) views[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (RoundedImageView) views[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) views[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) views[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) views[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) views[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) views[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) views[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) views[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x200 is bit 9, and every mask tested in executeBindings (0x201, 0x203, 0x205 and so on up
     * to 0x3ff) includes it, so the next pass rereads every value and updates every view. Plain
     * assignment is enough because that bit already covers all the others.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings, so pending work means only a nonzero own flag word.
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
     * Returns false for any id other than BR.vm so the caller learns that this layout has no such
     * variable. An object that is not a ProfileActivityVM fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ProfileActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, Vm) moves the property-change listener from the previous view model to
     * the new one. Bit 0x1 is part of every mask in executeBindings, so a new vm causes all
     * getters and listeners to be read again.
     */
    @Override
    public void setVm(@Nullable ProfileActivityVM Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.vm is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * The runtime calls this when an observed object fires a property change; returning true asks
     * for a rebind and false ignores the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ProfileActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit. For example, a change of name sets 0x4, and the
     * next pass then matches only masks that contain 0x4 (0x205) and updates mboundView4 and
     * mboundView9. BR._all sets 0x1, which rereads everything, and unknown ids return false so
     * that no rebind happens.
     */
    private boolean onChangeVm(ProfileActivityVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.avatar) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.roomInfluence) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.userInfluence) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.username) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.authPhoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying the flags and zeroing them under the lock means a change that arrives while views
     * are being updated sets fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to null, 0 or false, so when vm is null the views get null text and
        // null listeners.
        int vmIsAuthPhoneNumberViewVISIBLEViewGONE = 0;
        String vmAvatar = null;
        String vmPhoneNumber = null;
        String vmUserInfluence = null;
        String vmName = null;
        ProfileActivityVM vm = mVm;
        View.OnClickListener vmEditNameAndroidViewViewOnClickListener = null;
        String vmEmail = null;
        boolean isAuthPhoneNumber = false;
        View.OnClickListener vmFeedbackAndroidViewViewOnClickListener = null;
        String vmRoomInfluence = null;
        View.OnClickListener vmEditPhoneNumberAndroidViewViewOnClickListener = null;
        View.OnClickListener vmEditPasswordAndroidViewViewOnClickListener = null;
        int vmIsAuthPhoneNumberViewGONEViewVISIBLE = 0;
        View.OnClickListener vmGetImageAndroidViewViewOnClickListener = null;
        View.OnClickListener vmShowAvatarAndroidViewViewOnClickListener = null;
        View.OnClickListener vmShowGuideAndroidViewViewOnClickListener = null;
        View.OnClickListener vmLogoutAndroidViewViewOnClickListener = null;
        String vmUsername = null;
        View.OnClickListener vmEditUsernameAndroidViewViewOnClickListener = null;
        View.OnClickListener vmBackAndroidViewViewOnClickListener = null;

        // 0x3ff covers bits 0 through 9, that is, every input bit that any of the read steps below
        // tests.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Listeners depend only on which vm is set (bit 0) or on a full invalidation (bit 9),
            // not on any single property.
            if ((dirtyFlags & 0x201L) != 0) {

                    // setValue points the cached listener at this vm and, since vm is non-null
                    // here, returns the listener itself for assignment to the local.
                    if (vm != null) {
                        // read vm::editName(android.view.View)
                        vmEditNameAndroidViewViewOnClickListener = (((mVmEditNameAndroidViewViewOnClickListener == null) ? (mVmEditNameAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmEditNameAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::feedback(android.view.View)
                        vmFeedbackAndroidViewViewOnClickListener = (((mVmFeedbackAndroidViewViewOnClickListener == null) ? (mVmFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmFeedbackAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::editPhoneNumber(android.view.View)
                        vmEditPhoneNumberAndroidViewViewOnClickListener = (((mVmEditPhoneNumberAndroidViewViewOnClickListener == null) ? (mVmEditPhoneNumberAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmEditPhoneNumberAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::editPassword(android.view.View)
                        vmEditPasswordAndroidViewViewOnClickListener = (((mVmEditPasswordAndroidViewViewOnClickListener == null) ? (mVmEditPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmEditPasswordAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::getImage(android.view.View)
                        vmGetImageAndroidViewViewOnClickListener = (((mVmGetImageAndroidViewViewOnClickListener == null) ? (mVmGetImageAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmGetImageAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::showAvatar(android.view.View)
                        vmShowAvatarAndroidViewViewOnClickListener = (((mVmShowAvatarAndroidViewViewOnClickListener == null) ? (mVmShowAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmShowAvatarAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::showGuide(android.view.View)
                        vmShowGuideAndroidViewViewOnClickListener = (((mVmShowGuideAndroidViewViewOnClickListener == null) ? (mVmShowGuideAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mVmShowGuideAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::logout(android.view.View)
                        vmLogoutAndroidViewViewOnClickListener = (((mVmLogoutAndroidViewViewOnClickListener == null) ? (mVmLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mVmLogoutAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::editUsername(android.view.View)
                        vmEditUsernameAndroidViewViewOnClickListener = (((mVmEditUsernameAndroidViewViewOnClickListener == null) ? (mVmEditUsernameAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mVmEditUsernameAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::back(android.view.View)
                        vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // Each property read uses a mask of its own bit plus 0x1 and 0x200; here 0x241 = 0x200
            // + 0x40 + 0x1.
            if (((dirtyFlags & 0x241L) != 0) && (vm != null)) {
                    // read vm.username
                    vmUsername = vm.getUsername();
            }
            // With vm null, isAuthPhoneNumber stays false, so the edit-phone row mboundView12
            // comes out VISIBLE and the phone text mboundView13 comes out GONE. When the value is
            // true, the two are swapped.
            if (((dirtyFlags & 0x281L) != 0)) {
                if (vm != null) {
                    // read vm.isAuthPhoneNumber
                    isAuthPhoneNumber = vm.isAuthPhoneNumber();
                }
                if((dirtyFlags & 0x281L) != 0) {
                    if(isAuthPhoneNumber) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read vm.isAuthPhoneNumber ? View.VISIBLE : View.GONE
                    vmIsAuthPhoneNumberViewVISIBLEViewGONE = ((isAuthPhoneNumber) ? (View.VISIBLE) : (View.GONE));
                    // read vm.isAuthPhoneNumber ? View.GONE : View.VISIBLE
                    vmIsAuthPhoneNumberViewGONEViewVISIBLE = ((isAuthPhoneNumber) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x211 = 0x200 + 0x10 + 0x1.
            if (((dirtyFlags & 0x211L) != 0) && (vm != null)) {
                    // read vm.roomInfluence
                    vmRoomInfluence = vm.getRoomInfluence();
            }
            // The avatar read matches bit 0x2 of 0x203.
            if (((dirtyFlags & 0x203L) != 0) && (vm != null)) {
                    // read vm.avatar
                    vmAvatar = vm.getAvatar();
            }
            if (((dirtyFlags & 0x205L) != 0) && (vm != null)) {
                    // read vm.name
                    vmName = vm.getName();
            }
            if (((dirtyFlags & 0x221L) != 0) && (vm != null)) {
                    // read vm.userInfluence
                    vmUserInfluence = vm.getUserInfluence();
            }
            // The phone number text has its own bit, 0x100, apart from the visibility bit 0x80, so
            // either can change without the other.
            if (((dirtyFlags & 0x301L) != 0) && (vm != null)) {
                    // read vm.phoneNumber
                    vmPhoneNumber = vm.getPhoneNumber();
            }
            if (((dirtyFlags & 0x209L) != 0) && (vm != null)) {
                    // read vm.email
                    vmEmail = vm.getEmail();
            }
        }
        // Each apply block repeats the mask of its read step, so a view is touched only when one
        // of its inputs may have changed. When vm is null, each view receives a null listener.
        if ((dirtyFlags & 0x201L) != 0) {

            this.mboundView1.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(vmEditUsernameAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(vmEditPhoneNumberAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(vmFeedbackAndroidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(vmShowGuideAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(vmEditPasswordAndroidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(vmLogoutAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmShowAvatarAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmGetImageAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(vmEditNameAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, vmUsername);
        }
        // Both views share one bit and receive opposite values, so exactly one of the edit-phone
        // row and the phone number text is shown.
        if ((dirtyFlags & 0x281L) != 0) {

            this.mboundView12.setVisibility(vmIsAuthPhoneNumberViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(vmIsAuthPhoneNumberViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, vmPhoneNumber);
        }
        // The avatar string goes unchanged to ViewAdapter.glideForAvatar, including null when vm
        // is null.
        if ((dirtyFlags & 0x203L) != 0) {

            ViewAdapter.glideForAvatar(this.mboundView2, vmAvatar);
        }
        // One read of vm.name feeds two TextViews.
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, vmName);
            TextViewBindingAdapter.setText(this.mboundView9, vmName);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, vmEmail);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, vmRoomInfluence);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, vmUserInfluence);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model whose editName receives clicks, replaced on each bind through setValue.
         */
        private ProfileActivityVM value;
        /**
         * Returns null for a null view model so that the listener set on the view is cleared;
         * otherwise it returns this, so one instance serves every bind.
         */
        public OnClickListenerImpl setValue(ProfileActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * The clicked view is passed through unchanged to vm.editName; this listener is attached
         * to mboundView8.
         */
        @Override
        public void onClick(View arg0) {
            this.value.editName(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, attached to mboundView14 and forwarding to vm.feedback.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ProfileActivityVM value;
        public OnClickListenerImpl1 setValue(ProfileActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.feedback(arg0); 
        }
    }
    /**
     * Attached to mboundView12, the row that is visible only while the phone number is not
     * authenticated; it forwards to vm.editPhoneNumber.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private ProfileActivityVM value;
        public OnClickListenerImpl2 setValue(ProfileActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.editPhoneNumber(arg0); 
        }
    }
    /**
     * Attached to mboundView16 and forwarding to vm.editPassword.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private ProfileActivityVM value;
        public OnClickListenerImpl3 setValue(ProfileActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.editPassword(arg0); 
        }
    }
    /**
     * Attached to mboundView3, the layout around the avatar, and forwarding to vm.getImage.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private ProfileActivityVM value;
        public OnClickListenerImpl4 setValue(ProfileActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.getImage(arg0); 
        }
    }
    /**
     * Attached to the avatar image mboundView2 and forwarding to vm.showAvatar.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private ProfileActivityVM value;
        public OnClickListenerImpl5 setValue(ProfileActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showAvatar(arg0); 
        }
    }
    /**
     * Attached to mboundView15 and forwarding to vm.showGuide.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private ProfileActivityVM value;
        public OnClickListenerImpl6 setValue(ProfileActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showGuide(arg0); 
        }
    }
    /**
     * Attached to mboundView17 and forwarding to vm.logout.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private ProfileActivityVM value;
        public OnClickListenerImpl7 setValue(ProfileActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.logout(arg0); 
        }
    }
    /**
     * Attached to mboundView10, the row holding the username text, and forwarding to
     * vm.editUsername.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener{
        private ProfileActivityVM value;
        public OnClickListenerImpl8 setValue(ProfileActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.editUsername(arg0); 
        }
    }
    /**
     * Attached to mboundView1 and forwarding to vm.back.
     */
    public static class OnClickListenerImpl9 implements View.OnClickListener{
        private ProfileActivityVM value;
        public OnClickListenerImpl9 setValue(ProfileActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.back(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.avatar
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): vm.email
        flag 4 (0x10L): vm.roomInfluence
        flag 5 (0x20L): vm.userInfluence
        flag 6 (0x40L): vm.username
        flag 7 (0x80L): vm.isAuthPhoneNumber
        flag 8 (0x100L): vm.phoneNumber
        flag 9 (0x200L): null
        flag 10 (0x400L): vm.isAuthPhoneNumber ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.isAuthPhoneNumber ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.isAuthPhoneNumber ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): vm.isAuthPhoneNumber ? View.GONE : View.VISIBLE
    flag mapping end*/
}
