/*
 * Keeps the views of a video playback screen in step with a VideoViewActivityVM. Calling setVm, or
 * a vm property change that reaches onFieldChange, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, calls only the vm getters
 * whose bits are set, and writes the results to the held views: control and loading visibility,
 * position and duration text, the play or pause icon, and click listeners. Eight nested listener
 * classes each hold the vm and forward a click to one vm method; they are created once and reused
 * across rebinds.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

/**
 * Bits of mDirtyFlags: 0x1 vm replaced or all properties changed, 0x2 visibleUI, 0x4
 * currentPosition, 0x8 duration, 0x10 playing, 0x20 loading, 0x40 full invalidate. Bits 0x80 to
 * 0x1000 are only set on the local copy inside executeBindings, to record which branch of loading,
 * visibleUI or playing was taken.
 */
public class ActivityVideoViewBindingImpl extends ActivityVideoViewBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id rather than by a
        // bound expression.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 15 are handed to the superclass constructor, not kept in the mboundView
        // fields.
        sViewsWithIds.put(R.id.playerView, 12);
        sViewsWithIds.put(R.id.srcText, 13);
        sViewsWithIds.put(R.id.dstText, 14);
        sViewsWithIds.put(R.id.seekBar2, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 forwards clicks to vm.close; mboundView0 above forwards clicks to vm.toggleUI.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Shown or hidden by visibleUI together with player; its click calls vm.translate.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Visible only while vm.isLoading() is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    /**
     * Click opens the source-language choice via vm.selectLangSrc; mboundView4 below does the same
     * for the destination language.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shows vm.getCurrentPosition(); mboundView6 below shows vm.getDuration().
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * mboundView7 calls vm.seekReward, mboundView8 shows the play or pause icon and calls
     * vm.togglePlay, mboundView9 calls vm.seekForward.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // click listeners
    private OnClickListenerImpl mVmTogglePlayAndroidViewViewOnClickListener;
    /**
     * One cached listener per vm method, created on the first bind with a non-null vm and reused
     * after that; a rebind only swaps the vm each one holds.
     */
    private OnClickListenerImpl1 mVmSelectLangSrcAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmSelectLangDstAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mVmSeekForwardAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mVmSeekRewardAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmToggleUIAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmTranslateAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree from root and fills a 16-slot array, indices 0 to 15, that
     * the private constructor then unpacks.
     */
    public ActivityVideoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed objects: only the vm, registered at local
     * field id 0 in setVm.
     */
    private ActivityVideoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[12]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Each held view has its tag cleared once its slot has been read.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.player.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 0x40 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every mask tested in executeBindings contains
                // 0x40, so every value is recomputed and written.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it right away, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that every writer of mDirtyFlags takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is known here. Any other id returns false so the caller can
        // tell the variable was not accepted.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for BR.vm.
            setVm((chat.friendsapp.qtalk.vms.VideoViewActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.VideoViewActivityVM Vm) {
        // Moves the property-change registration at slot 0 from the old vm to the new one, so
        // later vm changes arrive in onFieldChange as localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask tested in executeBindings, so a new vm reruns every block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.VideoViewActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true when the changed property affects this layout, which makes the caller request a
     * rebind; it returns false otherwise.
     */
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.VideoViewActivityVM Vm, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // visibleUI
        else if (fieldId == BR.visibleUI) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // currentPosition
        else if (fieldId == BR.currentPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // duration
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // playing
        else if (fieldId == BR.playing) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // loading
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear happen in one locked step, so a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmVisibleUIViewVISIBLEViewGONE = 0;
        int vmLoadingViewVISIBLEViewGONE = 0;
        // With a null vm the defaults stand: controls and loading views become GONE, both texts
        // are set to null, the play icon is shown and all click listeners are removed.
        chat.friendsapp.qtalk.vms.VideoViewActivityVM vm = mVm;
        java.lang.String vmDuration = null;
        boolean vmIsPlaying = false;
        android.graphics.drawable.Drawable vmPlayingIconPauseIconPlay = null;
        OnClickListenerImpl vmTogglePlay = null;
        OnClickListenerImpl1 vmSelectLangSrc = null;
        OnClickListenerImpl2 vmClose = null;
        OnClickListenerImpl3 vmSelectLangDst = null;
        OnClickListenerImpl5 vmTranslate = null;
        OnClickListenerImpl6 vmSeekForward = null;
        OnClickListenerImpl7 vmSeekReward = null;
        OnClickListenerImpl4 vmToggleUI = null;
        java.lang.String vmCurrentPosition = null;
        boolean vmVisibleUI = false;
        boolean vmLoading = false;

        // 0x7f covers bits 0 to 6; when none of them is set, no getter is called.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x51 is invalidate, playing or vm replaced.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.isPlaying()
                        vmIsPlaying = vm.isPlaying();
                    }
                    // Records in the local flags which icon branch was chosen.
                    if((dirtyFlags & 0x51L) != 0) {
                        if(vmIsPlaying) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if(vmIsPlaying) {
                            // Loads the drawable through mboundView8's resources.
                            vmPlayingIconPauseIconPlay = getDrawableFromResource(mboundView8, R.drawable.ic_pause_30px);
                    } else {
                            vmPlayingIconPauseIconPlay = getDrawableFromResource(mboundView8, R.drawable.ic_play_30px);
                    }
            }
            // 0x43 is invalidate, visibleUI or vm replaced.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (vm != null) {
                        // read vm.isVisibleUI()
                        vmVisibleUI = vm.isVisibleUI();
                    }
                    if((dirtyFlags & 0x43L) != 0) {
                        if(vmVisibleUI) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if(vmVisibleUI) {
                            // GONE views also take up no layout space.
                            vmVisibleUIViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                            vmVisibleUIViewVISIBLEViewGONE = View.GONE;
                    }
            }
            // 0x45 is invalidate, currentPosition or vm replaced; the vm supplies the text already
            // formatted as a String.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (vm != null) {
                        // read vm.getCurrentPosition()
                        vmCurrentPosition = vm.getCurrentPosition();
                    }
            }
            // 0x61 is invalidate, loading or vm replaced.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.isLoading()
                        vmLoading = vm.isLoading();
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(vmLoading) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if(vmLoading) {
                            vmLoadingViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                            vmLoadingViewVISIBLEViewGONE = View.GONE;
                    }
            }
            // 0x49 is invalidate, duration or vm replaced.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (vm != null) {
                        // read vm.getDuration()
                        vmDuration = vm.getDuration();
                    }
            }
        }
        // Listeners depend only on which vm is bound, so they are reset only on invalidate or when
        // the vm is replaced (0x41), not on property changes.
        if ((dirtyFlags & 0x41L) != 0) {

                if (vm != null) {
                    if (mVmTogglePlayAndroidViewViewOnClickListener == null) {
                        mVmTogglePlayAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // With a non-null vm, setValue returns the listener itself.
                    vmTogglePlay = mVmTogglePlayAndroidViewViewOnClickListener.setValue(vm);

                    if (mVmSelectLangSrcAndroidViewViewOnClickListener == null) {
                        mVmSelectLangSrcAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    vmSelectLangSrc = mVmSelectLangSrcAndroidViewViewOnClickListener.setValue(vm);

                    if (mVmCloseAndroidViewViewOnClickListener == null) {
                        mVmCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    vmClose = mVmCloseAndroidViewViewOnClickListener.setValue(vm);

                    if (mVmSelectLangDstAndroidViewViewOnClickListener == null) {
                        mVmSelectLangDstAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    vmSelectLangDst = mVmSelectLangDstAndroidViewViewOnClickListener.setValue(vm);

                    if (mVmTranslateAndroidViewViewOnClickListener == null) {
                        mVmTranslateAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    vmTranslate = mVmTranslateAndroidViewViewOnClickListener.setValue(vm);

                    if (mVmSeekForwardAndroidViewViewOnClickListener == null) {
                        mVmSeekForwardAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    }
                    vmSeekForward = mVmSeekForwardAndroidViewViewOnClickListener.setValue(vm);

                    if (mVmSeekRewardAndroidViewViewOnClickListener == null) {
                        mVmSeekRewardAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                    }
                    vmSeekReward = mVmSeekRewardAndroidViewViewOnClickListener.setValue(vm);

                    if (mVmToggleUIAndroidViewViewOnClickListener == null) {
                        mVmToggleUIAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    vmToggleUI = mVmToggleUIAndroidViewViewOnClickListener.setValue(vm);
                }
        }
        // mboundView10 and player always get the same visibility.
        if ((dirtyFlags & 0x43L) != 0) {

            this.mboundView10.setVisibility(vmVisibleUIViewVISIBLEViewGONE);
            this.player.setVisibility(vmVisibleUIViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmCurrentPosition);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView11.setVisibility(vmLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDuration);
        }
        // When vm is null these locals are still null, which removes the previous listeners from
        // the views.
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView0.setOnClickListener(vmToggleUI);
            this.mboundView1.setOnClickListener(vmClose);
            this.mboundView10.setOnClickListener(vmTranslate);
            this.mboundView3.setOnClickListener(vmSelectLangSrc);
            this.mboundView4.setOnClickListener(vmSelectLangDst);
            this.mboundView7.setOnClickListener(vmSeekReward);
            this.mboundView8.setOnClickListener(vmTogglePlay);
            this.mboundView9.setOnClickListener(vmSeekForward);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Switches the icon to pause while playing and to play otherwise.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, vmPlayingIconPauseIconPlay);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.VideoViewActivityVM value;
        /**
         * Returns null for a null vm so that no listener gets attached; executeBindings only calls
         * it with a non-null vm.
         */
        public OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.VideoViewActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value must be non-null here; this listener is only attached after setValue received
            // a non-null vm.
            this.value.togglePlay(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.VideoViewActivityVM value;
        /**
         * Same pattern, forwarding clicks on mboundView3 to vm.selectLangSrc.
         */
        public OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.VideoViewActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectLangSrc(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.VideoViewActivityVM value;
        /**
         * Same pattern, forwarding clicks on mboundView1 to vm.close.
         */
        public OnClickListenerImpl2 setValue(chat.friendsapp.qtalk.vms.VideoViewActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.VideoViewActivityVM value;
        /**
         * Same pattern, forwarding clicks on mboundView4 to vm.selectLangDst.
         */
        public OnClickListenerImpl3 setValue(chat.friendsapp.qtalk.vms.VideoViewActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectLangDst(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.VideoViewActivityVM value;
        /**
         * Same pattern, forwarding clicks on mboundView0 to vm.toggleUI.
         */
        public OnClickListenerImpl4 setValue(chat.friendsapp.qtalk.vms.VideoViewActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleUI(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.VideoViewActivityVM value;
        /**
         * Same pattern, forwarding clicks on mboundView10 to vm.translate.
         */
        public OnClickListenerImpl5 setValue(chat.friendsapp.qtalk.vms.VideoViewActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.translate(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.VideoViewActivityVM value;
        /**
         * Same pattern, forwarding clicks on mboundView9 to vm.seekForward.
         */
        public OnClickListenerImpl6 setValue(chat.friendsapp.qtalk.vms.VideoViewActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.seekForward(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.VideoViewActivityVM value;
        /**
         * Same pattern, forwarding clicks on mboundView7 to vm.seekReward.
         */
        public OnClickListenerImpl7 setValue(chat.friendsapp.qtalk.vms.VideoViewActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.seekReward(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
