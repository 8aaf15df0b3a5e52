/*
 * Typed handle for the fragment_main_cryptohub layout. It exposes no views as fields and only
 * holds a MainCryptohubFragmentVM. Its static inflate and bind methods pass the layout id to
 * DataBindingUtil, which builds the concrete subclass; callers then supply the view model through
 * setVm.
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
import chat.friendsapp.qtalk.vms.MainCryptohubFragmentVM;

public abstract class FragmentMainCryptohubBinding extends ViewDataBinding {
  /**
   * Stays null until setVm stores a view model; getVm returns whatever was stored last.
   */
  @Bindable
  protected MainCryptohubFragmentVM mVm;

  protected FragmentMainCryptohubBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MainCryptohubFragmentVM vm);

  @Nullable
  public MainCryptohubFragmentVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMainCryptohubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so every inflate overload ends in one of
    // the two methods that name the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainCryptohubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentMainCryptohubBinding>inflate(inflater, R.layout.fragment_main_cryptohub, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMainCryptohubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainCryptohubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller must attach the returned root itself.
    return DataBindingUtil.<FragmentMainCryptohubBinding>inflate(inflater, R.layout.fragment_main_cryptohub, null, false, bindingComponent);
  }

  public static FragmentMainCryptohubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainCryptohubBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an inflated fragment_main_cryptohub layout for the cast to hold.
    return (FragmentMainCryptohubBinding)bind(bindingComponent, view, R.layout.fragment_main_cryptohub);
  }
}
