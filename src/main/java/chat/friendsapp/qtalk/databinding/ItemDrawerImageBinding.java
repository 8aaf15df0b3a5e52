/*
 * Declares the typed binding for the item_drawer_image layout, holding one DrawerImageItemVM
 * variable that a concrete subclass stores through setVm. Every static factory goes through
 * DataBindingUtil, either inflating item_drawer_image or wrapping a view already inflated from it.
 * getVm returns the field as is.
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
import chat.friendsapp.qtalk.vms.item.DrawerImageItemVM;

public abstract class ItemDrawerImageBinding extends ViewDataBinding {
  /**
   * Read by the subclass each time it rebinds the views. It stays null until setVm is called, so
   * getVm returns null before then.
   */
  @Bindable
  protected DrawerImageItemVM mVm;

  protected ItemDrawerImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable DrawerImageItemVM vm);

  @Nullable
  public DrawerImageItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemDrawerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent(). Each
    // inflate path therefore ends in one of the two variants that name R.layout.item_drawer_image.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemDrawerImageBinding>inflate(inflater, R.layout.item_drawer_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passing a null parent and false for attaching means the layout is inflated without layout
    // params from any parent. Use the root overload when those params matter.
    return DataBindingUtil.<ItemDrawerImageBinding>inflate(inflater, R.layout.item_drawer_image, null, false, component);
  }

  public static ItemDrawerImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDrawerImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from item_drawer_image, since DataBindingUtil looks
    // up the binding for that layout id.
    return (ItemDrawerImageBinding)bind(component, view, R.layout.item_drawer_image);
  }
}
