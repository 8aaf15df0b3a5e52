/*
 * Declares the binding type for the activity_anonymous layout: it holds an AnonymousActivityVM,
 * leaves setting it to a subclass, and offers inflate and bind factories. Each overload without a
 * DataBindingComponent uses DataBindingUtil.getDefaultComponent(), and all of them return the
 * result of DataBindingUtil cast to this type.
 */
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
import chat.friendsapp.qtalk.vms.AnonymousActivityVM;

public abstract class ActivityAnonymousBinding extends ViewDataBinding {
  @Bindable
  protected AnonymousActivityVM mVm;

  protected ActivityAnonymousBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the concrete binding can register the view model for change notices and queue
   * a rebind.
   */
  public abstract void setVm(@Nullable AnonymousActivityVM vm);

  @Nullable
  public AnonymousActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated layout is added to root or only uses it for layout
    // parameters.
    return (ActivityAnonymousBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_anonymous, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return (ActivityAnonymousBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_anonymous, null, false, bindingComponent);
  }

  public static ActivityAnonymousBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAnonymousBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view from activity_anonymous instead of inflating a new one.
    return (ActivityAnonymousBinding)bind(bindingComponent, view, R.layout.activity_anonymous);
  }
}
