package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.SearchActivityVM;

/**
 * Binding for layout activity_search. Each final field is the view with the matching id; the
 * activity reads and hides the keyboard of searchInput.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cancelId;

  @NonNull
  public final RelativeLayout emptyMsg;

  @NonNull
  public final RelativeLayout searchBack;

  @NonNull
  public final EditText searchInput;

  /**
   * The view model the layout reads. Only the subclass's setVm assigns it, and it also schedules
   * the rebind of the views that read it.
   */
  @Bindable
  protected SearchActivityVM mVm;

  protected ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      RelativeLayout cancelId,
      RelativeLayout emptyMsg,
      RelativeLayout searchBack,
      EditText searchInput) {
    // _localFieldCount is the number of observable fields the binding watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelId = cancelId;
    this.emptyMsg = emptyMsg;
    this.searchBack = searchBack;
    this.searchInput = searchInput;
  }

  public abstract void setVm(@Nullable SearchActivityVM vm);

  @Nullable
  public SearchActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's XML layout params are not resolved until the view is
    // added somewhere.
    return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_search; otherwise the cast to this binding fails.
    return (ActivitySearchBinding)bind(component, view, chat.friendsapp.qtalk.R.layout.activity_search);
  }
}
