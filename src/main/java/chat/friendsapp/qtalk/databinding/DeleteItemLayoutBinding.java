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
import chat.friendsapp.qtalk.vms.dialog.DeleteItemDialogVM;

/**
 * Typed handle for the delete_item_layout layout of the message delete dialog. It holds the vm;
 * the subclass wires its handlers to the views.
 */
public abstract class DeleteItemLayoutBinding extends ViewDataBinding {
  @Bindable
  protected DeleteItemDialogVM mVm;

  protected DeleteItemLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable DeleteItemDialogVM vm);

  @Nullable
  public DeleteItemDialogVM getVm() {
    return mVm;
  }

  @NonNull
  public static DeleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeleteItemLayoutBinding>inflate(inflater, R.layout.delete_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<DeleteItemLayoutBinding>inflate(inflater, R.layout.delete_item_layout, null, false, component);
  }

  public static DeleteItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeleteItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a delete_item_layout layout, since the result is cast to
    // this class.
    return (DeleteItemLayoutBinding)bind(component, view, R.layout.delete_item_layout);
  }
}
