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
import chat.friendsapp.qtalk.vms.EditNameActivityVM;

/**
 * Binding for layout activity_edit_name. Each final field is the view with the matching id; the
 * activity sets the titles and rule text for name or ID mode.
 */
public abstract class ActivityEditNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText editNameField;

  @NonNull
  public final TextView editNameSubTitle;

  @NonNull
  public final TextView editNameTitle;

  @NonNull
  public final TextView editRule;

  /**
   * The view model the layout reads. Only the subclass's setVm assigns it, and it also schedules
   * the rebind of the views that read it.
   */
  @Bindable
  protected EditNameActivityVM mVm;

  protected ActivityEditNameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText editNameField,
      TextView editNameSubTitle,
      TextView editNameTitle,
      TextView editRule) {
    // _localFieldCount is the number of observable fields the binding watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.editNameField = editNameField;
    this.editNameSubTitle = editNameSubTitle;
    this.editNameTitle = editNameTitle;
    this.editRule = editRule;
  }

  public abstract void setVm(@Nullable EditNameActivityVM vm);

  @Nullable
  public EditNameActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityEditNameBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_edit_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's XML layout params are not resolved until the view is
    // added somewhere.
    return DataBindingUtil.<ActivityEditNameBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_edit_name, null, false, component);
  }

  public static ActivityEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditNameBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_edit_name; otherwise the cast to this binding fails.
    return (ActivityEditNameBinding)bind(component, view, chat.friendsapp.qtalk.R.layout.activity_edit_name);
  }
}
