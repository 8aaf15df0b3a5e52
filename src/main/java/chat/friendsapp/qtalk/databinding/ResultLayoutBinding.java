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
import chat.friendsapp.qtalk.vms.dialog.ResultInfoDialogVM;

/**
 * Typed handle for the result_layout layout of the remittance result dialog. It holds the vm; the
 * subclass applies it to the views.
 */
public abstract class ResultLayoutBinding extends ViewDataBinding {
  @Bindable
  protected ResultInfoDialogVM mVm;

  protected ResultLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ResultInfoDialogVM vm);

  @Nullable
  public ResultInfoDialogVM getVm() {
    return mVm;
  }

  @NonNull
  public static ResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ResultLayoutBinding>inflate(inflater, R.layout.result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<ResultLayoutBinding>inflate(inflater, R.layout.result_layout, null, false, component);
  }

  public static ResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ResultLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a result_layout layout, since the result is cast to
    // this class.
    return (ResultLayoutBinding)bind(component, view, R.layout.result_layout);
  }
}
