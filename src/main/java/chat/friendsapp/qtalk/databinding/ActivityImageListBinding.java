/*
 * Declares the binding type for the activity_image_list layout. It exposes the ViewPager and the
 * previous and next Buttons as public final fields, next to a bindable ImageListActivityVM. The
 * static inflate and bind overloads fill in DataBindingUtil's default component when none is
 * given, and all of them end in DataBindingUtil.inflate or bind with R.layout.activity_image_list.
 * The constructor receives the three views already located by the subclass, so callers can reach
 * them directly from the binding.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.ImageListActivityVM;

public abstract class ActivityImageListBinding extends ViewDataBinding {
  @Bindable
  protected ImageListActivityVM mVm;

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id maps to the concrete binding of this type.
    return ((ActivityImageListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_image_list, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller adds the root view itself.
    return ((ActivityImageListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_image_list, null, false, bindingComponent));
  }

  public static ActivityImageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImageListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityImageListBinding)bind(bindingComponent, view, R.layout.activity_image_list);
  }

  @Nullable
  public ImageListActivityVM getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable ImageListActivityVM vm);

  @NonNull
  public final ViewPager imageListViewPager;

  @NonNull
  public final Button listNextBtn;

  @NonNull
  public final Button listPrevBtn;

  /**
   * The argument order is pager, next, previous; the subclass passes slots 3, 2 and 1 to match.
   */
  protected ActivityImageListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager imageListViewPager, Button listNextBtn, Button listPrevBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageListViewPager = imageListViewPager;
    this.listNextBtn = listNextBtn;
    this.listPrevBtn = listPrevBtn;
  }
}
