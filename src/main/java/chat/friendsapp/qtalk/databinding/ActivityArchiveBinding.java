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
import chat.friendsapp.qtalk.vms.ArchiveActivityVM;

/**
 * Binding for layout activity_archive. The layout has no view with an id, so the only member is
 * the view model; a concrete subclass does the binding and implements setVm.
 */
public abstract class ActivityArchiveBinding extends ViewDataBinding {
  /**
   * The view model the layout reads. Only the subclass's setVm assigns it, and it also schedules
   * the rebind of the views that read it.
   */
  @Bindable
  protected ArchiveActivityVM mVm;

  protected ActivityArchiveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable fields the binding watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ArchiveActivityVM vm);

  @Nullable
  public ArchiveActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityArchiveBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_archive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's XML layout params are not resolved until the view is
    // added somewhere.
    return DataBindingUtil.<ActivityArchiveBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_archive, null, false, component);
  }

  public static ActivityArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArchiveBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_archive; otherwise the cast to this binding fails.
    return (ActivityArchiveBinding)bind(component, view, chat.friendsapp.qtalk.R.layout.activity_archive);
  }
}
