/*
 * Gives typed access to the item_main_ad layout and its MainAdItemVM variable. Every inflate and
 * bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with that one layout id,
 * and the concrete subclass supplies setVm. Overloads without a component pass DataBindingUtil's
 * default component, so only the variants taking a DataBindingComponent let a caller supply a
 * different one.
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
import chat.friendsapp.qtalk.vms.item.MainAdItemVM;

public abstract class ItemMainAdBinding extends ViewDataBinding {
  /**
   * Holds the bound view model. getVm reads it and the subclass's setVm writes it, so it stays
   * null until a model is set.
   */
  @Bindable
  protected MainAdItemVM mVm;

  protected ItemMainAdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MainAdItemVM vm);

  @Nullable
  public MainAdItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemMainAdBinding) DataBindingUtil.inflate(inflater, R.layout.item_main_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return (ItemMainAdBinding) DataBindingUtil.inflate(inflater, R.layout.item_main_ad, null, false, component);
  }

  public static ItemMainAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMainAdBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated; the cast assumes the view came from item_main_ad.
    return (ItemMainAdBinding)bind(component, view, R.layout.item_main_ad);
  }
}
