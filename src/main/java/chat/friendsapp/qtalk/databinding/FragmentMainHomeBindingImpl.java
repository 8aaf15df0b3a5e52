/*
 * Applies a MainHomeFragmentVM to twelve views that are found by index when the binding is built.
 * setVm and the vm's property notifications only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, reads from the vm only the values whose masks match, and
 * writes them to the views. Bit 0x200 comes from invalidateAll and is part of every mask, so a
 * full invalidate, including the one the constructor makes, refreshes every view. Click listeners
 * are cached, one instance per action, and pointed at the current vm.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.MainHomeFragmentVM;

/**
 * Binds a MainHomeFragmentVM to the home tab: the profile header (avatar, name, e-mail, influence),
 * the search and add-room buttons, the e-mail verification and Bithao banners, and the feed list.
 * Each profile property has its own dirty bit, so refreshData rebinds only what it names.
 */
public class FragmentMainHomeBindingImpl extends FragmentMainHomeBinding {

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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Tap target for editProfile. Its listener is replaced only when the vm changes or on a full
     * invalidate.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Avatar image, passed to ViewAdapter.glideForAvatar whenever mask 0x203 matches.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;
    /**
     * This and the next two TextViews show the vm's name, email and influence. Each is refreshed
     * under its own mask: 0x205, 0x209 and 0x211.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Tap target for search. It has no other binding.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Tap target for addRoom. It is also shown or removed by createdPermission under mask 0x221.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Tap target for resendAuthMail. It is hidden when emailVerify is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    /**
     * Shows emailNotice, refreshed under mask 0x281.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Tap target for goBithaoAuth. It is hidden when bithaoVerify is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Receives the vm's adapter and layout manager together, only on a new vm or a full
     * invalidate.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView11;
    // listeners
    private OnClickListenerImpl mVmEditProfileAndroidViewViewOnClickListener;
    /**
     * The cached listeners live as long as the binding. Each is created on the first pass with a
     * non-null vm and afterwards only retargeted through setValue. Example: binding vm A, then vm
     * B, keeps the same five instances, which now call B.
     */
    private OnClickListenerImpl1 mVmSearchAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmAddRoomAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmResendAuthMailAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmGoBithaoAuthAndroidViewViewOnClickListener;

    public FragmentMainHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve tagged views at indexes 0 to 11. There are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the views in index order as mapBindings found them. Each cast must match the
     * view type in the layout, or construction fails with ClassCastException.
     */
    private FragmentMainHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the vm.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served mapBindings in finding the view, so it is cleared once the view is
        // captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first pass with bit 0x200. That bit matches every mask, so each view is
        // bound once even before a vm is set; without a vm, each view gets the null, false or
        // GONE/VISIBLE defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. 0x200 alone already passes every mask in
                // executeBindings, so any pending bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        // Only schedules the pass. The views change later, unless executePendingBindings forces
        // the pass at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setVm or
            // any watched property change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. An object of a type other than
        // MainHomeFragmentVM throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((MainHomeFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainHomeFragmentVM Vm) {
        // Runs before the field is assigned. It stops observing the previous vm and starts
        // observing this one in slot 0, so later changes on the old vm no longer reach onChangeVm.
        // A null vm just removes the observer.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new vm refreshes every view, just as a full
            // invalidate does, while 0x200 stays clear.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm variable changed. This is separate from the
        // view update that the next line requests.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Returning true makes the base class schedule a
        // rebind, and returning false drops the change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MainHomeFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MainHomeFragmentVM Vm, int fieldId) {
        // Field id 0 means every property changed and sets the same bit as a new vm. The other
        // ids are those refreshData and the getters use: 52 avatar, 95 name, 46 email, 66
        // influence, 121 createdPermission, 43 emailVerify, 108 emailNotice, 115 bithaoVerify.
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
        else if (fieldId == BR.influence) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.createdPermission) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.emailVerify) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.emailNotice) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.bithaoVerify) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Any other property of the vm is not used by this layout, so the change is ignored and no
        // rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A change arriving while the views update sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false or 0. A value that is not read in this pass, or that
        // comes from a null vm, keeps that default. A view whose mask fails keeps its old state,
        // because its write below is guarded by the same mask.
        java.lang.String vmAvatar = null;
        java.lang.String vmName = null;
        java.lang.String vmEmail = null;
        java.lang.String vmInfluence = null;
        boolean vmCreatedPermission = false;
        boolean vmEmailVerify = false;
        java.lang.String vmEmailNotice = null;
        boolean vmBithaoVerify = false;
        int vmCreatedPermissionViewVISIBLEViewGONE = 0;
        int vmEmailVerifyViewGONEViewVISIBLE = 0;
        int vmBithaoVerifyViewGONEViewVISIBLE = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter vmAdapter = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager vmLayoutManager = null;
        // The vm is read once, so the whole pass uses one object even if setVm swaps mVm while the
        // pass runs.
        MainHomeFragmentVM vm = mVm;
        OnClickListenerImpl vmEditProfileAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmSearchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmAddRoomAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmResendAuthMailAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmGoBithaoAuthAndroidViewViewOnClickListener = null;

        // 0x3ffL covers every input bit. If none is set, nothing is read from the vm.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The adapter, the layout manager and the listeners depend only on which vm is bound,
            // so only a new vm or a full invalidate (0x201L) reads them again.
            if ((dirtyFlags & 0x201L) != 0) {
                    // With a null vm, the adapter, layout manager and listeners stay null. The
                    // setters below then clear the old handlers, and the list loses its adapter
                    // and layout manager.
                    if (vm != null) {
                        // read vm.adapter
                        vmAdapter = vm.getAdapter();
                        // read vm.layoutManager
                        vmLayoutManager = vm.getLayoutManager();
                        // read vm::editProfile
                        vmEditProfileAndroidViewViewOnClickListener = (((mVmEditProfileAndroidViewViewOnClickListener == null) ? (mVmEditProfileAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmEditProfileAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::search
                        vmSearchAndroidViewViewOnClickListener = (((mVmSearchAndroidViewViewOnClickListener == null) ? (mVmSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmSearchAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::addRoom
                        vmAddRoomAndroidViewViewOnClickListener = (((mVmAddRoomAndroidViewViewOnClickListener == null) ? (mVmAddRoomAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmAddRoomAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::resendAuthMail
                        vmResendAuthMailAndroidViewViewOnClickListener = (((mVmResendAuthMailAndroidViewViewOnClickListener == null) ? (mVmResendAuthMailAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmResendAuthMailAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::goBithaoAuth
                        vmGoBithaoAuthAndroidViewViewOnClickListener = (((mVmGoBithaoAuthAndroidViewViewOnClickListener == null) ? (mVmGoBithaoAuthAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmGoBithaoAuthAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // Each property mask joins 0x200, 0x1 and that property's own bit. Example: after an
            // avatar notification only 0x2 is set. 0x201 fails, so the listeners are skipped;
            // 0x203 passes, so the avatar is read; every other mask fails, so only mboundView2 is
            // touched.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (vm != null) {
                        // read vm.avatar
                        vmAvatar = vm.getAvatar();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.getEmail();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (vm != null) {
                        // read vm.influence
                        vmInfluence = vm.getInfluence();
                    }
            }
            // The visibility is computed even when the vm is null. createdPermission then stays
            // false and the add-room button gets GONE.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (vm != null) {
                        // read vm.createdPermission
                        vmCreatedPermission = vm.isCreatedPermission();
                    }
                if((dirtyFlags & 0x221L) != 0) {
                    if(vmCreatedPermission) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read vm.createdPermission ? View.VISIBLE : View.GONE
                    vmCreatedPermissionViewVISIBLEViewGONE = ((vmCreatedPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern with bit 0x40, but the mapping is inverted: true gives GONE and false
            // gives VISIBLE.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (vm != null) {
                        // read vm.emailVerify
                        vmEmailVerify = vm.isEmailVerify();
                    }
                if((dirtyFlags & 0x241L) != 0) {
                    if(vmEmailVerify) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read vm.emailVerify ? View.GONE : View.VISIBLE
                    vmEmailVerifyViewGONEViewVISIBLE = ((vmEmailVerify) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Only a text value, so no visibility is derived here.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (vm != null) {
                        // read vm.emailNotice
                        vmEmailNotice = vm.getEmailNotice();
                    }
            }
            // A null vm leaves bithaoVerify false, so mboundView10 gets VISIBLE.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vm != null) {
                        // read vm.bithaoVerify
                        vmBithaoVerify = vm.isBithaoVerify();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(vmBithaoVerify) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read vm.bithaoVerify ? View.GONE : View.VISIBLE
                    vmBithaoVerifyViewGONEViewVISIBLE = ((vmBithaoVerify) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x201L) != 0) {

            // These seven writes share the vm-only mask, so a property notification such as name
            // never re-sets the listeners or the adapter.
            this.mboundView1.setOnClickListener(vmEditProfileAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(vmSearchAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmAddRoomAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(vmResendAuthMailAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(vmGoBithaoAuthAndroidViewViewOnClickListener);
            this.mboundView11.setAdapter(vmAdapter);
            this.mboundView11.setLayoutManager(vmLayoutManager);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // glideForAvatar falls back to the bundled profile image for an empty URL.
            chat.friendsapp.qtalk.adapter.ViewAdapter.glideForAvatar(this.mboundView2, vmAvatar);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // The library setText compares the new text with the current text first, so an
            // unchanged name does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmName);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmEmail);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmInfluence);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // GONE removes the add-room button from the layout instead of only hiding it, so it
            // takes no space.
            this.mboundView7.setVisibility(vmCreatedPermissionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // The resend banner shows only while the e-mail is not verified. A null vm counts as
            // not verified, so the banner shows.
            this.mboundView8.setVisibility(vmEmailVerifyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // A null notice, as with no vm, leaves the text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmEmailNotice);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The Bithao banner shows until the user has linked an account.
            this.mboundView10.setVisibility(vmBithaoVerifyViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MainHomeFragmentVM value;
        /**
         * Storing the vm before returning lets executeBindings create, retarget and fetch the
         * listener in one expression.
         */
        public OnClickListenerImpl setValue(MainHomeFragmentVM value) {
            this.value = value;
            // Returns null for a null vm, so the view drops its listener instead of holding one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached. For a null vm, setValue
            // returns null, and the view's listener is cleared.
            this.value.editProfile(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to search.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MainHomeFragmentVM value;
        public OnClickListenerImpl1 setValue(MainHomeFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.search(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to addRoom. That button may be GONE, and then it gets no
     * clicks.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MainHomeFragmentVM value;
        public OnClickListenerImpl2 setValue(MainHomeFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addRoom(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to resendAuthMail on the e-mail banner.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MainHomeFragmentVM value;
        public OnClickListenerImpl3 setValue(MainHomeFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.resendAuthMail(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to goBithaoAuth on the Bithao banner.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MainHomeFragmentVM value;
        public OnClickListenerImpl4 setValue(MainHomeFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goBithaoAuth(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.avatar
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): vm.email
        flag 4 (0x10L): vm.influence
        flag 5 (0x20L): vm.createdPermission
        flag 6 (0x40L): vm.emailVerify
        flag 7 (0x80L): vm.emailNotice
        flag 8 (0x100L): vm.bithaoVerify
        flag 9 (0x200L): null
        flag 10 (0x400L): vm.createdPermission ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.createdPermission ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.emailVerify ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): vm.emailVerify ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): vm.bithaoVerify ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): vm.bithaoVerify ? View.GONE : View.VISIBLE
    flag mapping end*/
}
