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
import chat.friendsapp.qtalk.vms.item.UnreadStartVM;

/**
 * Typed handle for the item_unread_start layout, the marker row where unread messages begin. It
 * holds the vm and the factory methods.
 */
public abstract class ItemUnreadStartBinding extends ViewDataBinding {
  @Bindable
  protected UnreadStartVM mVm;

  protected ItemUnreadStartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable UnreadStartVM vm);

  @Nullable
  public UnreadStartVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemUnreadStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUnreadStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemUnreadStartBinding>inflate(inflater, R.layout.item_unread_start, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnreadStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUnreadStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<ItemUnreadStartBinding>inflate(inflater, R.layout.item_unread_start, null, false, component);
  }

  public static ItemUnreadStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUnreadStartBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a item_unread_start layout, since the result is cast to
    // this class.
    return (ItemUnreadStartBinding)bind(component, view, R.layout.item_unread_start);
  }
}
