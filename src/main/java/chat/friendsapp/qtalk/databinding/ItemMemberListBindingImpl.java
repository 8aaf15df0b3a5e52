/*
 * Keeps a member row's avatar, name and click handling in step with its MemberListItemVM through a
 * bit mask of pending changes. Bit 0x1 means a new model, 0x2 the avatar, 0x4 the name and 0x8 a
 * full invalidation. setVm and property callbacks from the model set bits and request a rebind.
 * executeBindings takes and clears the mask under the lock, then per-target masks decide whether
 * to reload the avatar through ViewAdapter.glideForAvatar, set the name text, or re-attach the
 * root's click listener, which forwards to showUser.
 */
package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.item.MemberListItemVM;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemMemberListBindingImpl extends ItemMemberListBinding {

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
  private final LinearLayout mboundView0;
  @NonNull
  private final RoundedImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  private OnClickListenerImpl mVmShowUserAndroidViewViewOnClickListener;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  public ItemMemberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three bound views come back in slot order: the root LinearLayout at 0, the avatar at 1 and
    // the name at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMemberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RoundedImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 falls inside the 0xd, 0xb and 0x9 masks, so one invalidation refreshes the name, the
      // avatar and the listener.
      mDirtyFlags = 0x8L;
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
    if (BR.vm == variableId) {
      setVm((MemberListItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable MemberListItemVM Vm) {
    // Moves observation in slot 0 to the new model before storing it, so its property changes are
    // routed through onFieldChange.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((MemberListItemVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(MemberListItemVM Vm, int fieldId) {
    // BR._all counts as a new model (0x1). An avatar change sets 0x2 and a name change sets 0x4.
    // Any other property returns false, so no rebind follows.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    chat.friendsapp.qtalk.vms.item.MemberListItemVM vm = mVm;
    java.lang.String vmName = null;
    java.lang.String vmAvatar = null;
    chat.friendsapp.qtalk.databinding.ItemMemberListBindingImpl.OnClickListenerImpl vmShowUserAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0xfL) != 0) {



      // 0xd is model, name and invalidation. For example, an avatar-only change (0x2) gives 0x2 &
      // 0xd = 0, so the name is neither re-read nor re-set.
      if ((dirtyFlags & 0xdL) != 0) {

          if (vm != null) {
            // read vm.name
            vmName = vm.getName();
          }
      }
      // 0xb is model, avatar and invalidation, so a name-only change (0x4) leaves the image load
      // alone.
      if ((dirtyFlags & 0xbL) != 0) {

          if (vm != null) {
            // read vm.avatar
            vmAvatar = vm.getAvatar();
          }
      }
      // 0x9 is model plus invalidation, since the listener tracks only which model is bound.
      if ((dirtyFlags & 0x9L) != 0) {

          if (vm != null) {
            // read (vm::showUser)::(android.view.View)
            vmShowUserAndroidViewViewOnClickListener = (((mVmShowUserAndroidViewViewOnClickListener == null) ? (mVmShowUserAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowUserAndroidViewViewOnClickListener).setValue(vm));
          }
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // With a null model this passes null, which removes any earlier click handler from the row.
      this.mboundView0.setOnClickListener(vmShowUserAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // Receives a null URL when the model is null, so the avatar is refreshed in that case too.
      chat.friendsapp.qtalk.adapter.ViewAdapter.glideForAvatar(this.mboundView1, vmAvatar);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmName);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private MemberListItemVM value;
    public OnClickListenerImpl setValue(MemberListItemVM value) {
      this.value = value;
      // Returns null for a null model so the row gets no listener instead of one holding no model.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view to the model's showUser.
      this.value.showUser(arg0);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): vm.avatar
      flag 2 (0x4L): vm.name
      flag 3 (0x8L): null
    flag mapping end*/
}
