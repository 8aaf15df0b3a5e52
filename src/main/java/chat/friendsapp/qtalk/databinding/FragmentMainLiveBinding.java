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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.MainLiveFragmentVM;

/**
 * Typed handle for the fragment_main_live layout, the live tab. It exposes swipeLayout, the one
 * view with an id, and holds the vm; the subclass applies the vm to the views.
 */
public abstract class FragmentMainLiveBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @Bindable
  protected MainLiveFragmentVM mVm;

  protected FragmentMainLiveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
  }

  public abstract void setVm(@Nullable MainLiveFragmentVM vm);

  @Nullable
  public MainLiveFragmentVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMainLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMainLiveBinding>inflate(inflater, R.layout.fragment_main_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<FragmentMainLiveBinding>inflate(inflater, R.layout.fragment_main_live, null, false, component);
  }

  public static FragmentMainLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_main_live layout, since the result is cast to
    // this class.
    return (FragmentMainLiveBinding)bind(component, view, R.layout.fragment_main_live);
  }
}
