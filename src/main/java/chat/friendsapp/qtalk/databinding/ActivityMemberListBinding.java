/*
 * Abstract binding for the member list screen. It has no view fields of its own, only the bindable
 * MemberListActivityVM and the inflate and bind factories for R.layout.activity_member_list. The
 * factory overloads without a component delegate to those taking one, passing DataBindingUtil's
 * default.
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
import chat.friendsapp.qtalk.vms.MemberListActivityVM;

public abstract class ActivityMemberListBinding extends ViewDataBinding {
  /**
   * Holds the view model; getVm only reads it.
   */
  @Bindable
  protected MemberListActivityVM mVm;

  /**
   * Passes the observable slot count straight to the base class.
   */
  protected ActivityMemberListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass decides how the model is stored and applied.
   */
  public abstract void setVm(@Nullable MemberListActivityVM vm);

  @Nullable
  public MemberListActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root.
    return (ActivityMemberListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_member_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the view is returned unattached.
    return (ActivityMemberListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_member_list, null, false, bindingComponent);
  }

  public static ActivityMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMemberListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view from activity_member_list instead of inflating one.
    return (ActivityMemberListBinding)bind(bindingComponent, view, R.layout.activity_member_list);
  }
}
