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
import chat.friendsapp.qtalk.vms.item.DrawerTitleItemVM;

/**
 * Typed handle for the item_drawer_title layout. It holds the vm and the factory methods, and the
 * subclass applies the vm to the views.
 */
public abstract class ItemDrawerTitleBinding extends ViewDataBinding {
  @Bindable
  protected DrawerTitleItemVM mVm;

  protected ItemDrawerTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable DrawerTitleItemVM vm);

  @Nullable
  public DrawerTitleItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemDrawerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemDrawerTitleBinding>inflate(inflater, R.layout.item_drawer_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<ItemDrawerTitleBinding>inflate(inflater, R.layout.item_drawer_title, null, false, component);
  }

  public static ItemDrawerTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDrawerTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a item_drawer_title layout, since the result is cast to
    // this class.
    return (ItemDrawerTitleBinding)bind(component, view, R.layout.item_drawer_title);
  }
}
