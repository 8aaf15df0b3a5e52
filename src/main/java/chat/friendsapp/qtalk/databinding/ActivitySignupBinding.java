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
import chat.friendsapp.qtalk.vms.SignupActivityVM;

/**
 * Binding for layout activity_signup. Each final field is one of the three inputs the activity
 * reads when signing up.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final EditText signupEmail;

  @NonNull
  public final EditText signupPassword;

  @NonNull
  public final EditText signupSecondPassword;

  /**
   * The view model the layout reads. Only the subclass's setVm assigns it, and it also schedules
   * the rebind of the views that read it.
   */
  @Bindable
  protected SignupActivityVM mVm;

  protected ActivitySignupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText signupEmail,
      EditText signupPassword,
      EditText signupSecondPassword) {
    // _localFieldCount is the number of observable fields the binding watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.signupEmail = signupEmail;
    this.signupPassword = signupPassword;
    this.signupSecondPassword = signupSecondPassword;
  }

  public abstract void setVm(@Nullable SignupActivityVM vm);

  @Nullable
  public SignupActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySignupBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's XML layout params are not resolved until the view is
    // added somewhere.
    return DataBindingUtil.<ActivitySignupBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_signup, null, false, component);
  }

  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_signup; otherwise the cast to this binding fails.
    return (ActivitySignupBinding)bind(component, view, chat.friendsapp.qtalk.R.layout.activity_signup);
  }
}
