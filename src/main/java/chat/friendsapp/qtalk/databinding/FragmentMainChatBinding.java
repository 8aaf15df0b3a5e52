/*
 * Typed handle for the fragment_main_chat layout. It exposes four views from that layout as public
 * fields and holds the MainChatFragmentVM bound to it. Its static inflate and bind methods all go
 * through DataBindingUtil, which builds the concrete subclass for this layout. Callers inflate or
 * bind first, then call setVm, after which the subclass keeps these views in step with the view
 * model.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.MainChatFragmentVM;

public abstract class FragmentMainChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mainNav;

  @NonNull
  public final RelativeLayout previewLoading;

  @NonNull
  public final TextView roomListTitle;

  @NonNull
  public final TextView roomUnreadCount;

  /**
   * Assigned only by the subclass's setVm and null until then; getVm returns it unchanged.
   */
  @Bindable
  protected MainChatFragmentVM mVm;

  /**
   * The subclass looks up the views from the inflated layout before calling this, so the fields
   * are final and non-null for the binding's whole life.
   */
  protected FragmentMainChatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout mainNav, RelativeLayout previewLoading,
      TextView roomListTitle, TextView roomUnreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainNav = mainNav;
    this.previewLoading = previewLoading;
    this.roomListTitle = roomListTitle;
    this.roomUnreadCount = roomUnreadCount;
  }

  public abstract void setVm(@Nullable MainChatFragmentVM vm);

  @Nullable
  public MainChatFragmentVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which stays null unless one was
    // set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentMainChatBinding>inflate(inflater, R.layout.fragment_main_chat, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMainChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given and attachToRoot is false, so the returned root is not attached and the
    // caller must add it to a container.
    return DataBindingUtil.<FragmentMainChatBinding>inflate(inflater, R.layout.fragment_main_chat, null, false, bindingComponent);
  }

  public static FragmentMainChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainChatBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an inflated fragment_main_chat layout for the returned binding to
    // have the expected type.
    return (FragmentMainChatBinding)bind(bindingComponent, view, R.layout.fragment_main_chat);
  }
}
