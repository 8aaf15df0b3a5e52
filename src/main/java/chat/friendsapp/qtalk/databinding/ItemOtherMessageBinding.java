/*
 * Wraps the item_other_message layout together with a MessageOtherItemVM, exposing no typed view
 * fields. Its static inflate and bind overloads call DataBindingUtil or ViewDataBinding with this
 * layout's id and cast the result back to this type. Calls that omit a DataBindingComponent use
 * the default one, and a subclass implements setVm to store and apply the view model.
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
import chat.friendsapp.qtalk.vms.item.MessageOtherItemVM;

public abstract class ItemOtherMessageBinding extends ViewDataBinding {
  /**
   * Null until setVm stores a view model; getVm returns whatever was last stored.
   */
  @Bindable
  protected MessageOtherItemVM mVm;

  /**
   * No view references are passed, because this layout exposes no views with ids to callers.
   */
  protected ItemOtherMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Storing the model and refreshing the views are left to the subclass.
   */
  public abstract void setVm(@Nullable MessageOtherItemVM vm);

  @Nullable
  public MessageOtherItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil creating the binding class tied to item_other_message.
    return (ItemOtherMessageBinding)DataBindingUtil.inflate(inflater, R.layout.item_other_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the root is returned detached and without parent layout
    // params.
    return (ItemOtherMessageBinding)DataBindingUtil.inflate(inflater, R.layout.item_other_message, null, false, component);
  }

  public static ItemOtherMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOtherMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Attaches a binding to a view already inflated from item_other_message.
    return (ItemOtherMessageBinding)bind(component, view, R.layout.item_other_message);
  }
}
