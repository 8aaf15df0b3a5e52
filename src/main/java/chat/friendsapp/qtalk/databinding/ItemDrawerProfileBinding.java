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
import chat.friendsapp.qtalk.vms.item.DrawerProfileItemVM;

/**
 * Typed handle for the item_drawer_profile layout. It holds the vm and the factory methods, and
 * the subclass applies the vm to the views.
 */
public abstract class ItemDrawerProfileBinding extends ViewDataBinding {
  @Bindable
  protected DrawerProfileItemVM mVm;

  protected ItemDrawerProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable DrawerProfileItemVM vm);

  @Nullable
  public DrawerProfileItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemDrawerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemDrawerProfileBinding>inflate(inflater, R.layout.item_drawer_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<ItemDrawerProfileBinding>inflate(inflater, R.layout.item_drawer_profile, null, false, component);
  }

  public static ItemDrawerProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDrawerProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a item_drawer_profile layout, since the result is cast to
    // this class.
    return (ItemDrawerProfileBinding)bind(component, view, R.layout.item_drawer_profile);
  }
}
