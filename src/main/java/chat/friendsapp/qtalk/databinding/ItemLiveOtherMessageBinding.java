/*
 * Declares the binding type for the item_live_other_message layout: it holds the bindable view
 * model and offers static factories. Every inflate overload ends in DataBindingUtil.inflate with
 * that layout, using the default binding component when none is passed. bind attaches a binding to
 * a view that was already inflated. A subclass supplies setVm, which stores the view model and
 * schedules a rebind.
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
import chat.friendsapp.qtalk.vms.item.LiveOtherMessageItemVM;

public abstract class ItemLiveOtherMessageBinding extends ViewDataBinding {
  @Bindable
  protected LiveOtherMessageItemVM mVm;

  /**
   * _localFieldCount is the number of observable objects the subclass watches.
   */
  protected ItemLiveOtherMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LiveOtherMessageItemVM vm);

  @Nullable
  public LiveOtherMessageItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemLiveOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ItemLiveOtherMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_live_other_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveOtherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is inflated detached and without a parent's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemLiveOtherMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_live_other_message, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemLiveOtherMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLiveOtherMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemLiveOtherMessageBinding)bind(component, view, R.layout.item_live_other_message);
  }
}
