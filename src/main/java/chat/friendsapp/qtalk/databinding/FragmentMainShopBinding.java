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
import chat.friendsapp.qtalk.vms.MainShopFragmentVM;

/**
 * Typed handle for the fragment_main_shop layout. The layout has no view with an id, so only the
 * vm is held here.
 */
public abstract class FragmentMainShopBinding extends ViewDataBinding {
  @Bindable
  protected MainShopFragmentVM mVm;

  protected FragmentMainShopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MainShopFragmentVM vm);

  @Nullable
  public MainShopFragmentVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMainShopBinding>inflate(inflater, R.layout.fragment_main_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<FragmentMainShopBinding>inflate(inflater, R.layout.fragment_main_shop, null, false, component);
  }

  public static FragmentMainShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainShopBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_main_shop layout, since the result is cast to
    // this class.
    return (FragmentMainShopBinding)bind(component, view, R.layout.fragment_main_shop);
  }
}
