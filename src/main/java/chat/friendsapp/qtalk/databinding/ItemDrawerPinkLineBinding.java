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
import chat.friendsapp.qtalk.vms.item.DrawerPinkLineItemVM;

/**
 * Typed handle for the item_drawer_pink_line layout, a divider row. It holds the vm and the
 * factory methods.
 */
public abstract class ItemDrawerPinkLineBinding extends ViewDataBinding {
  @Bindable
  protected DrawerPinkLineItemVM mVm;

  protected ItemDrawerPinkLineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable DrawerPinkLineItemVM vm);

  @Nullable
  public DrawerPinkLineItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemDrawerPinkLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawerPinkLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemDrawerPinkLineBinding>inflate(inflater, R.layout.item_drawer_pink_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerPinkLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawerPinkLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<ItemDrawerPinkLineBinding>inflate(inflater, R.layout.item_drawer_pink_line, null, false, component);
  }

  public static ItemDrawerPinkLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDrawerPinkLineBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a item_drawer_pink_line layout, since the result is cast to
    // this class.
    return (ItemDrawerPinkLineBinding)bind(component, view, R.layout.item_drawer_pink_line);
  }
}
