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
import chat.friendsapp.qtalk.vms.CreateAdActivityVM;

/**
 * Binding for layout activity_create_ad. Each final field is the view with the matching id; the
 * activity reads the three texts on save. A concrete subclass does the actual binding.
 */
public abstract class ActivityCreateAdBinding extends ViewDataBinding {
  @NonNull
  public final EditText adDescription;

  @NonNull
  public final EditText adTitle;

  @NonNull
  public final EditText adUrl;

  /**
   * The view model the layout reads. Only the subclass's setVm assigns it, and it also schedules
   * the rebind of the views that read it.
   */
  @Bindable
  protected CreateAdActivityVM mVm;

  protected ActivityCreateAdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText adDescription,
      EditText adTitle,
      EditText adUrl) {
    // _localFieldCount is the number of observable fields the binding watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.adDescription = adDescription;
    this.adTitle = adTitle;
    this.adUrl = adUrl;
  }

  public abstract void setVm(@Nullable CreateAdActivityVM vm);

  @Nullable
  public CreateAdActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCreateAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCreateAdBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_create_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's XML layout params are not resolved until the view is
    // added somewhere.
    return DataBindingUtil.<ActivityCreateAdBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_create_ad, null, false, component);
  }

  public static ActivityCreateAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreateAdBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_create_ad; otherwise the cast to this binding fails.
    return (ActivityCreateAdBinding)bind(component, view, chat.friendsapp.qtalk.R.layout.activity_create_ad);
  }
}
