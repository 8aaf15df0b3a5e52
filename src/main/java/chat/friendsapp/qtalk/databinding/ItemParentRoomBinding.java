/*
 * Ties the item_parent_room layout to a ParentRoomItemVM without exposing any typed views. Every
 * inflate and bind overload funnels into DataBindingUtil or ViewDataBinding with this layout id
 * and casts the answer to this type. Overloads lacking a DataBindingComponent supply the default
 * one, and setVm is left to a subclass that stores mVm and rebinds.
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
import chat.friendsapp.qtalk.vms.item.ParentRoomItemVM;

public abstract class ItemParentRoomBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass's setVm stores a view model.
   */
  @Bindable
  protected ParentRoomItemVM mVm;

  /**
   * Only the binding component, root and observable slot count are passed on; this layout exposes
   * no views to callers.
   */
  protected ItemParentRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * How the model is observed and applied is up to the subclass.
   */
  public abstract void setVm(@Nullable ParentRoomItemVM vm);

  @Nullable
  public ParentRoomItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemParentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemParentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if DataBindingUtil returns the binding tied to item_parent_room.
    return (ItemParentRoomBinding)DataBindingUtil.inflate(inflater, R.layout.item_parent_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemParentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing no parent and false returns a detached root without parent layout params.
    return (ItemParentRoomBinding)DataBindingUtil.inflate(inflater, R.layout.item_parent_room, null, false, component);
  }

  public static ItemParentRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemParentRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from item_parent_room instead of inflating a new one.
    return (ItemParentRoomBinding)bind(component, view, R.layout.item_parent_room);
  }
}
