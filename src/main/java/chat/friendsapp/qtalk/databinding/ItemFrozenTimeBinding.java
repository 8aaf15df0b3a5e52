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
import chat.friendsapp.qtalk.vms.item.FrozenTimeItemVM;

/**
 * Typed handle for the item_frozen_time layout, one selectable hour cell. It holds the vm; the
 * subclass applies it to the views.
 */
public abstract class ItemFrozenTimeBinding extends ViewDataBinding {
  @Bindable
  protected FrozenTimeItemVM mVm;

  protected ItemFrozenTimeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable FrozenTimeItemVM vm);

  @Nullable
  public FrozenTimeItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemFrozenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFrozenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemFrozenTimeBinding>inflate(inflater, R.layout.item_frozen_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFrozenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFrozenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<ItemFrozenTimeBinding>inflate(inflater, R.layout.item_frozen_time, null, false, component);
  }

  public static ItemFrozenTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFrozenTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a item_frozen_time layout, since the result is cast to
    // this class.
    return (ItemFrozenTimeBinding)bind(component, view, R.layout.item_frozen_time);
  }
}
