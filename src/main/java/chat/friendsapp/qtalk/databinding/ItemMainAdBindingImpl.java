/*
 * Keeps the ad item's views in step with its MainAdItemVM through a bit mask of pending changes.
 * setVm and the model's property callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the mask under the lock and refreshes only what the set
 * bits cover. The root RelativeLayout gets a click listener that forwards to the model's
 * goToAdRoom, and the RoundedImageView gets the model's image URL through ViewAdapter.glide. Bit
 * 0x1 means a new model, 0x2 its image property, and 0x4 a full invalidation.
 */
package chat.friendsapp.qtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.adapter.ViewAdapter;
import chat.friendsapp.qtalk.vms.item.MainAdItemVM;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemMainAdBindingImpl extends ItemMainAdBinding {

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
  private final RelativeLayout mboundView0;
  @NonNull
  private final RoundedImageView mboundView1;
  private OnClickListenerImpl mVmGoToAdRoomAndroidViewViewOnClickListener;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, which
   * still triggers every update.
   */
  private long mDirtyFlags = -1L;

  public ItemMainAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two is the number of bound views; mapBindings returns them in slot order, with the root at
    // index 0 and the image at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemMainAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves one observed-field slot, index 0, which setVm uses for the model so that its
    // property changes reach onFieldChange.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RoundedImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x4 alone falls inside both the 0x5 and 0x7 masks and so
      // makes executeBindings redo both the listener and the image.
      mDirtyFlags = 0x4L;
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
      setVm((MainAdItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable MainAdItemVM Vm) {
    // Moves observation in slot 0 to the new model before storing it, so later property changes
    // from that model arrive through onFieldChange.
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
        return onChangeVm((MainAdItemVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(MainAdItemVM Vm, int fieldId) {
    // BR._all means any property may have changed and is treated like a new model (0x1). An image
    // change sets only 0x2. Any other property returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.image) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    java.lang.String vmImageUrl = null;
    chat.friendsapp.qtalk.vms.item.MainAdItemVM vm = mVm;
    chat.friendsapp.qtalk.databinding.ItemMainAdBindingImpl.OnClickListenerImpl vmGoToAdRoomAndroidViewViewOnClickListener = null;

    // 0x7 covers model, image and invalidation, so any pending bit reloads the URL; a null model
    // leaves the URL null.
    if ((dirtyFlags & 0x7L) != 0) {



      if (vm != null) {
        // read vm.image
        vmImageUrl = vm.getImage();
      }
      // The listener depends only on the model object, so an image-only change skips it: dirty 0x2
      // gives 0x2 & 0x5 = 0.
      if ((dirtyFlags & 0x5L) != 0) {

          if (vm != null) {
            // read (vm::goToAdRoom)::(android.view.View)
            vmGoToAdRoomAndroidViewViewOnClickListener = (((mVmGoToAdRoomAndroidViewViewOnClickListener == null) ? (mVmGoToAdRoomAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGoToAdRoomAndroidViewViewOnClickListener).setValue(vm));
          }
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // With a null model this passes null, which removes any earlier click handler.
      this.mboundView0.setOnClickListener(vmGoToAdRoomAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      ViewAdapter.glide(this.mboundView1, vmImageUrl);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private MainAdItemVM value;
    public OnClickListenerImpl setValue(MainAdItemVM value) {
      this.value = value;
      // Returns null for a null model so that the view gets no listener, rather than one holding
      // no model.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view on to the model, which decides what opening the ad does.
      this.value.goToAdRoom(arg0);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): vm.image
      flag 2 (0x4L): null
    flag mapping end*/
}
