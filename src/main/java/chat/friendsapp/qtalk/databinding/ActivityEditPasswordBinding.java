package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.EditPasswordActivityVM;

/**
 * Binding for layout activity_edit_password. Each final field is one of the three password inputs
 * the activity reads on save.
 */
public abstract class ActivityEditPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmNewPassword;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final EditText newPassword;

  /**
   * The view model the layout reads. Only the subclass's setVm assigns it, and it also schedules
   * the rebind of the views that read it.
   */
  @Bindable
  protected EditPasswordActivityVM mVm;

  protected ActivityEditPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText confirmNewPassword,
      EditText currentPassword,
      EditText newPassword) {
    // _localFieldCount is the number of observable fields the binding watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmNewPassword = confirmNewPassword;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
  }

  public abstract void setVm(@Nullable EditPasswordActivityVM vm);

  @Nullable
  public EditPasswordActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityEditPasswordBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_edit_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's XML layout params are not resolved until the view is
    // added somewhere.
    return DataBindingUtil.<ActivityEditPasswordBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_edit_password, null, false, component);
  }

  public static ActivityEditPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_edit_password; otherwise the cast to this binding fails.
    return (ActivityEditPasswordBinding)bind(component, view, chat.friendsapp.qtalk.R.layout.activity_edit_password);
  }
}
