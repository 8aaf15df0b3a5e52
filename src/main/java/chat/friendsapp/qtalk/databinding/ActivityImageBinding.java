/*
 * Declares the binding type for the activity_image layout. It holds the ImageActivityVM as a
 * bindable field and offers static factories that either inflate that layout or bind a view
 * already inflated from it. The overloads without a component pass on DataBindingUtil's default
 * component, so every path ends in DataBindingUtil.inflate or bind with R.layout.activity_image.
 * Subclasses supply setVm, which decides how the view model reaches the views.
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
import chat.friendsapp.qtalk.vms.ImageActivityVM;

public abstract class ActivityImageBinding extends ViewDataBinding {
  @Bindable
  protected ImageActivityVM mVm;

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root, or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return ((ActivityImageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_image, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller must add the returned binding's root view itself.
    return ((ActivityImageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_image, null, false, bindingComponent));
  }

  public static ActivityImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityImageBinding)bind(bindingComponent, view, R.layout.activity_image);
  }

  @Nullable
  public ImageActivityVM getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable ImageActivityVM vm);

  protected ActivityImageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is how many observable objects the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
