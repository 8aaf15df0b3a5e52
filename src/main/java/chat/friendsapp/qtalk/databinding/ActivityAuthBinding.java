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
import chat.friendsapp.qtalk.vms.AuthActivityVM;

/**
 * Binding for layout activity_auth. bithaoId and bithaoKey are the two inputs the activity reads
 * when linking the account. A concrete subclass does the actual binding and implements setVm.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final EditText bithaoId;

  @NonNull
  public final EditText bithaoKey;

  /**
   * The view model the layout reads. Only the subclass's setVm assigns it, and it also schedules
   * the rebind of the views that read it.
   */
  @Bindable
  protected AuthActivityVM mVm;

  protected ActivityAuthBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText bithaoId,
      EditText bithaoKey) {
    // _localFieldCount is the number of observable fields the binding watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.bithaoId = bithaoId;
    this.bithaoKey = bithaoKey;
  }

  public abstract void setVm(@Nullable AuthActivityVM vm);

  @Nullable
  public AuthActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAuthBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's XML layout params are not resolved until the view is
    // added somewhere.
    return DataBindingUtil.<ActivityAuthBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_auth, null, false, component);
  }

  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_auth; otherwise the cast to this binding fails.
    return (ActivityAuthBinding)bind(component, view, chat.friendsapp.qtalk.R.layout.activity_auth);
  }
}
