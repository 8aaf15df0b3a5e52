package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.FirstProfileActivityVM;

/**
 * Binding for layout activity_first_profile. Each final field is the view with the matching id. A
 * concrete subclass does the actual binding and implements setVm.
 */
public abstract class ActivityFirstProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstProfileNameField;

  @NonNull
  public final TextView firstProfileTextView;

  /**
   * The view model the layout reads. Only the subclass's setVm assigns it, and it also schedules
   * the rebind of the views that read it.
   */
  @Bindable
  protected FirstProfileActivityVM mVm;

  protected ActivityFirstProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText firstProfileNameField,
      TextView firstProfileTextView) {
    // _localFieldCount is the number of observable fields the binding watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstProfileNameField = firstProfileNameField;
    this.firstProfileTextView = firstProfileTextView;
  }

  public abstract void setVm(@Nullable FirstProfileActivityVM vm);

  @Nullable
  public FirstProfileActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFirstProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFirstProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityFirstProfileBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_first_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFirstProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's XML layout params are not resolved until the view is
    // added somewhere.
    return DataBindingUtil.<ActivityFirstProfileBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_first_profile, null, false, component);
  }

  public static ActivityFirstProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFirstProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_first_profile; otherwise the cast to this binding fails.
    return (ActivityFirstProfileBinding)bind(component, view, chat.friendsapp.qtalk.R.layout.activity_first_profile);
  }
}
