/*
 * Keeps the title row's views in step with its MainTitleItemVM through a bit mask of pending
 * changes. Bit 0x1 means a new model, 0x2 the title, 0x4 allView and 0x8 a full invalidation.
 * setVm and the model's property callbacks set bits and request a rebind. executeBindings then
 * takes and clears the mask under the lock and, through a per-target mask, updates only the
 * affected targets: the TextView's text, the LinearLayout's click listener (forwarding to showAll)
 * and that layout's visibility.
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

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.item.MainTitleItemVM;

public class ItemMainTitleBindingImpl extends ItemMainTitleBinding {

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
  private final TextView mboundView1;
  @NonNull
  private final LinearLayout mboundView2;
  private OnClickListenerImpl mVmShowAllAndroidViewViewOnClickListener;
  /**
   * All bits start set; the constructor's invalidateAll replaces this with 0x8.
   */
  private long mDirtyFlags = -1L;

  public ItemMainTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three is the number of bound views: the root at index 0, the title text at 1 and the
    // clickable layout at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMainTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies inside the 0xb, 0xd and 0x9 masks, so a full invalidation redoes the text, the
      // visibility and the listener.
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
      setVm((MainTitleItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable MainTitleItemVM Vm) {
    // Moves observation in slot 0 to the new model before storing it, so that model's property
    // notifications reach onFieldChange.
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
        return onChangeVm((MainTitleItemVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(MainTitleItemVM Vm, int fieldId) {
    // BR._all is treated like a new model (0x1). A title change sets 0x2 and an allView change
    // sets 0x4. Other properties return false and cause no rebind.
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
    else if (fieldId == BR.allView) {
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
    java.lang.String vmTitle = null;
    int vmAllViewViewVISIBLEViewGONE = 0;
    boolean vmAllView = false;
    chat.friendsapp.qtalk.vms.item.MainTitleItemVM vm = mVm;
    chat.friendsapp.qtalk.databinding.ItemMainTitleBindingImpl.OnClickListenerImpl vmShowAllAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0xfL) != 0) {



      // 0xb is model, title and invalidation. For example, an allView-only change (0x4) gives 0x4
      // & 0xb = 0, so the title is not re-read.
      if ((dirtyFlags & 0xbL) != 0) {

          if (vm != null) {
            // read vm.title
            vmTitle = vm.getTitle();
          }
      }
      // 0xd is model, allView and invalidation. With a null model, vmAllView stays false and the
      // layout becomes GONE.
      if ((dirtyFlags & 0xdL) != 0) {

          if (vm != null) {
            // read vm.allView
            vmAllView = vm.isAllView();
          }
          if((dirtyFlags & 0xdL) != 0) {
            if(vmAllView) {
                // These bits record in the local copy only which branch of the condition applies;
                // mDirtyFlags is not touched.
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
          }


            // read vm.allView ? View.VISIBLE : View.GONE
            vmAllViewViewVISIBLEViewGONE = ((vmAllView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // 0x9 is model plus invalidation, because the listener depends only on the model object and
      // not on any of its properties.
      if ((dirtyFlags & 0x9L) != 0) {

          if (vm != null) {
            // read (vm::showAll)::(android.view.View)
            vmShowAllAndroidViewViewOnClickListener = (((mVmShowAllAndroidViewViewOnClickListener == null) ? (mVmShowAllAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowAllAndroidViewViewOnClickListener).setValue(vm));
          }
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitle);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // A null model yields a null listener here, which removes any earlier click handler.
      this.mboundView2.setOnClickListener(vmShowAllAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // GONE, unlike INVISIBLE, also removes the layout's space, so the row shrinks when allView
      // is false.
      this.mboundView2.setVisibility(vmAllViewViewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private MainTitleItemVM value;
    public OnClickListenerImpl setValue(MainTitleItemVM value) {
      this.value = value;
      // Returns null for a null model so the layout gets no listener instead of one holding no
      // model.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Hands the clicked view to the model's showAll.
      this.value.showAll(arg0);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): vm.title
      flag 2 (0x4L): vm.allView
      flag 3 (0x8L): null
      flag 4 (0x10L): vm.allView ? View.VISIBLE : View.GONE
      flag 5 (0x20L): vm.allView ? View.VISIBLE : View.GONE
    flag mapping end*/
}
