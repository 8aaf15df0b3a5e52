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
import chat.friendsapp.qtalk.vms.item.HorizontalSpaceItemVM;

/**
 * Typed handle for the item_horizontal_space layout, a spacer in a horizontal list. It holds the
 * vm and the factory methods.
 */
public abstract class ItemHorizontalSpaceBinding extends ViewDataBinding {
  @Bindable
  protected HorizontalSpaceItemVM mVm;

  protected ItemHorizontalSpaceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable HorizontalSpaceItemVM vm);

  @Nullable
  public HorizontalSpaceItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemHorizontalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHorizontalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemHorizontalSpaceBinding>inflate(inflater, R.layout.item_horizontal_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHorizontalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<ItemHorizontalSpaceBinding>inflate(inflater, R.layout.item_horizontal_space, null, false, component);
  }

  public static ItemHorizontalSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHorizontalSpaceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a item_horizontal_space layout, since the result is cast to
    // this class.
    return (ItemHorizontalSpaceBinding)bind(component, view, R.layout.item_horizontal_space);
  }
}
