/*
 * Ties the item_message_exit layout to a MessageExitItemVM. The inflate overloads build that
 * layout through DataBindingUtil, and the bind overloads wrap a view already inflated from it; any
 * overload without a DataBindingComponent passes DataBindingUtil's default one. The current view
 * model is kept in mVm and read back by getVm. setVm is abstract, so a concrete subclass decides
 * how a new view model is observed and when the views are redrawn.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.item.MessageExitItemVM;

public abstract class ItemMessageExitBinding extends ViewDataBinding {
  @Bindable
  protected MessageExitItemVM mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; it goes unchanged to
   * ViewDataBinding.
   */
  protected ItemMessageExitBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MessageExitItemVM vm);

  @Nullable
  public MessageExitItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemMessageExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and may be null.
    return DataBindingUtil.<ItemMessageExitBinding>inflate(inflater, R.layout.item_message_exit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMessageExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root view is detached and the caller must add it to a
    // container itself.
    return DataBindingUtil.<ItemMessageExitBinding>inflate(inflater, R.layout.item_message_exit, null, false, bindingComponent);
  }

  public static ItemMessageExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMessageExitBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an inflated item_message_exit layout, since the shared
    // ViewDataBinding.bind builds the binding for that layout id.
    return (ItemMessageExitBinding)bind(bindingComponent, view, R.layout.item_message_exit);
  }
}
