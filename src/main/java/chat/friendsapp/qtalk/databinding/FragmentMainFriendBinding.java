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
import chat.friendsapp.qtalk.vms.MainFriendFragmentVM;

/**
 * Typed handle for the fragment_main_friend layout, the friends tab. It holds the vm; the subclass
 * applies it to the views.
 */
public abstract class FragmentMainFriendBinding extends ViewDataBinding {
  @Bindable
  protected MainFriendFragmentVM mVm;

  protected FragmentMainFriendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MainFriendFragmentVM vm);

  @Nullable
  public MainFriendFragmentVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMainFriendBinding>inflate(inflater, R.layout.fragment_main_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<FragmentMainFriendBinding>inflate(inflater, R.layout.fragment_main_friend, null, false, component);
  }

  public static FragmentMainFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_main_friend layout, since the result is cast to
    // this class.
    return (FragmentMainFriendBinding)bind(component, view, R.layout.fragment_main_friend);
  }
}
