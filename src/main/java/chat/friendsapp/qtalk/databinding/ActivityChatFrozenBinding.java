/*
 * Gives typed access to the activity_chat_frozen layout, holding only its previewLoading view and
 * a bindable ChatFrozenActivityVM. setVm is abstract, so a concrete subclass decides how the view
 * model reaches the views. The inflate overloads create the tree through DataBindingUtil, and the
 * bind overloads wrap a view that already exists. Overloads without a component use
 * DataBindingUtil's default component.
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
import chat.friendsapp.qtalk.vms.ChatFrozenActivityVM;

public abstract class ActivityChatFrozenBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout previewLoading;

  /**
   * Null until setVm stores a view model; getVm returns the latest value.
   */
  @Bindable
  protected ChatFrozenActivityVM mVm;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of objects the subclass will
   * observe.
   */
  protected ActivityChatFrozenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout previewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewLoading = previewLoading;
  }

  public abstract void setVm(@Nullable ChatFrozenActivityVM vm);

  @Nullable
  public ChatFrozenActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChatFrozenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatFrozenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on activity_chat_frozen mapping to this binding type; with attachToRoot
    // true, the tree joins root.
    return (ActivityChatFrozenBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chat_frozen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatFrozenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatFrozenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The result is detached from any parent, so the caller must attach binding.getRoot().
    return (ActivityChatFrozenBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chat_frozen, null, false, component);
  }

  public static ActivityChatFrozenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatFrozenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Works only when view is the root of an activity_chat_frozen tree.
    return (ActivityChatFrozenBinding)bind(component, view, R.layout.activity_chat_frozen);
  }
}
