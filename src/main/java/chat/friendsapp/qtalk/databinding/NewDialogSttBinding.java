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
import chat.friendsapp.qtalk.vms.dialog.NewSTTDialogVM;

/**
 * Typed handle for the new_dialog_stt layout of the speak-and-translate dialog. It holds the vm;
 * the subclass applies it to the views.
 */
public abstract class NewDialogSttBinding extends ViewDataBinding {
  @Bindable
  protected NewSTTDialogVM mVm;

  protected NewDialogSttBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable NewSTTDialogVM vm);

  @Nullable
  public NewSTTDialogVM getVm() {
    return mVm;
  }

  @NonNull
  public static NewDialogSttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewDialogSttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<NewDialogSttBinding>inflate(inflater, R.layout.new_dialog_stt, root, attachToRoot, component);
  }

  @NonNull
  public static NewDialogSttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewDialogSttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<NewDialogSttBinding>inflate(inflater, R.layout.new_dialog_stt, null, false, component);
  }

  public static NewDialogSttBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewDialogSttBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a new_dialog_stt layout, since the result is cast to
    // this class.
    return (NewDialogSttBinding)bind(component, view, R.layout.new_dialog_stt);
  }
}
