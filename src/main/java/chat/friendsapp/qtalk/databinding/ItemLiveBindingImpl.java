/*
 * Binds a LiveItemVM to the item_live views. Title and duration go to two TextViews, isOwner
 * chooses the playButton icon, a row click calls vm.showLive and a playButton click calls
 * vm.showMenu. setVm and the property callbacks in onChangeVm OR bits into mDirtyFlags.
 * executeBindings then takes and clears that mask under the lock and rereads and rewrites only the
 * views whose bits are set, as the closing flag mapping lists them. replayIcon is only looked up
 * and receives no values.
 */
package chat.friendsapp.qtalk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.item.LiveItemVM;

public class ItemLiveBindingImpl extends ItemLiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Puts replayIcon, which has no binding of its own, into slot 4 of the array that mapBindings
    // builds, so the constructor can hand it to the superclass.
    sViewsWithIds.put(R.id.replayIcon, 4);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  // listeners
  private OnClickListenerImpl showMenuListener;
  /**
   * Two listener classes exist because each forwards to a different vm method; each is created on
   * the first pass with a non-null vm and reused afterwards.
   */
  private OnClickListenerImpl1 showLiveListener;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 covers slots 0 to 4: root, title text, duration text, playButton and
    // replayIcon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots, matching slot 0 that setVm registers vm in.
    super(bindingComponent, root, 1
        , (ImageView) bindings[3], (RelativeLayout) bindings[4]
        );
    mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.playButton.setTag(null);
    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every mask below (0x11, 0x13, 0x15, 0x19), so the next pass writes every
        // view.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    // BR.vm is the id of vm. Any other id is refused, and the method returns false.
    if (BR.vm == variableId) {
      setVm((LiveItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable LiveItemVM Vm) {
    // Observing the new vm in slot 0 routes its property notifications to onFieldChange.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x1 is in every mask, so a new vm refreshes all views and both listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((LiveItemVM) object, fieldId);
    }
    return false;
  }
  /**
   * Each property sets one bit. For example, a duration change sets 0x4, and 0x4 & 0x15 = 0x4
   * while 0x4 & 0x11, 0x4 & 0x13 and 0x4 & 0x19 are 0, so only the duration text is rewritten.
   */
  private boolean onChangeVm(LiveItemVM Vm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.title) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.duration) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.owner) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps bits set during this pass for the next one.
      mDirtyFlags = 0;
    }
    java.lang.String vmTitle = null;
    chat.friendsapp.qtalk.vms.item.LiveItemVM vm = mVm;
    boolean vmIsOwner = false;
    java.lang.String vmDuration = null;
    Drawable playButtonDrawable = null;
    OnClickListenerImpl showMenuListenerShowMenuAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 showLiveListenerShowLiveAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x1fL) != 0) {



        // Both listeners use mask 0x11, so they are replaced together. With a null vm both stay
        // null and the click handlers are removed.
        if (((dirtyFlags & 0x11L) != 0) && (vm != null)) {
          // read vm::showMenu(playButton)
          showMenuListenerShowMenuAndroidViewViewOnClickListener = (((showMenuListener == null) ? (showMenuListener = new OnClickListenerImpl()) : showMenuListener).setValue(vm));
          // read vm::showLive(mboundView0)
          showLiveListenerShowLiveAndroidViewViewOnClickListener = (((showLiveListener == null) ? (showLiveListener = new OnClickListenerImpl1()) : showLiveListener).setValue(vm));
        }
        if (((dirtyFlags & 0x13L) != 0) && (vm != null)) {
          // read vm.title
          vmTitle = vm.getTitle();
        }
        if (((dirtyFlags & 0x19L) != 0)) {
          if (vm != null) {
            // read vm.isOwner
            vmIsOwner = vm.isOwner();
          }
          if((dirtyFlags & 0x19L) != 0) {
            if(vmIsOwner) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
          }


          // read vm.isOwner ? @drawable/ic_more_horiz_white_24_px : @drawable/icon_live_vdieo_play_blue
          playButtonDrawable = getDrawableFromResource(playButton, vmIsOwner ? R.drawable.ic_more_horiz_white_24_px : R.drawable.icon_live_vdieo_play_blue);
        }
        if (((dirtyFlags & 0x15L) != 0) && (vm != null)) {
          // read vm.duration
          vmDuration = vm.getDuration();
        }
    }
    if ((dirtyFlags & 0x11L) != 0) {

      // Row clicks go to showLive and button clicks to showMenu; the button's own listener handles
      // its taps.
      this.mboundView0.setOnClickListener(showLiveListenerShowLiveAndroidViewViewOnClickListener);
      this.playButton.setOnClickListener(showMenuListenerShowMenuAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, vmTitle);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView2, vmDuration);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.playButton, playButtonDrawable);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private LiveItemVM value;
    /**
     * Returning null for a null value lets executeBindings clear the listener instead of
     * installing one with nothing to call.
     */
    public OnClickListenerImpl setValue(LiveItemVM value) {
      this.value = value;
      return this.value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is not null here because setValue is only reached with a non-null vm.
      this.value.showMenu(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private LiveItemVM value;
    /**
     * Same null rule as OnClickListenerImpl, but it forwards to showLive.
     */
    public OnClickListenerImpl1 setValue(LiveItemVM value) {
      this.value = value;
      return this.value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.showLive(arg0); 
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): vm.title
      flag 2 (0x4L): vm.duration
      flag 3 (0x8L): vm.isOwner
      flag 4 (0x10L): null
      flag 5 (0x20L): @drawable/icon_live_vdieo_play_blue
      flag 6 (0x40L): @drawable/ic_more_horiz_white_24_px
    flag mapping end*/
}
