/*
 * Abstract binding for the member screen. It exposes the emptySpace layout and the bindable
 * MemberActivityVM, while setting the view model is left to a subclass. Static factories inflate
 * or bind R.layout.activity_member through DataBindingUtil and cast the result to this type.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.MemberActivityVM;

public abstract class ActivityMemberBinding extends ViewDataBinding {
  /**
   * Holds the view model; getVm only reads it.
   */
  @Bindable
  protected MemberActivityVM mVm;

  @NonNull
  public final RelativeLayout emptySpace;

  /**
   * emptySpace is stored as passed; _localFieldCount goes to the base class.
   */
  protected ActivityMemberBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptySpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptySpace = emptySpace;
  }

  public abstract void setVm(@Nullable MemberActivityVM vm);

  @Nullable
  public MemberActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return (ActivityMemberBinding) DataBindingUtil.inflate(inflater, R.layout.activity_member, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, so the view is returned unattached.
    return (ActivityMemberBinding) DataBindingUtil.inflate(inflater, R.layout.activity_member, null, false, bindingComponent);
  }

  public static ActivityMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view from activity_member instead of inflating one.
    return (ActivityMemberBinding)bind(bindingComponent, view, R.layout.activity_member);
  }
}
