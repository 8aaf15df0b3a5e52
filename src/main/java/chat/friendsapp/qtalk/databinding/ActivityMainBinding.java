/*
 * Abstract binding for the main screen layout. It holds seven view references passed in by a
 * subclass constructor and the bindable view-model field. Static factories inflate or bind
 * R.layout.activity_main through DataBindingUtil and cast the result to this type.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.MainActivityVM;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Written by the subclass setVm; getVm only reads it.
   */
  @Bindable
  protected MainActivityVM mVm;

  @NonNull
  public final LinearLayout fixedTab;

  @NonNull
  public final RelativeLayout mainLoading;

  @NonNull
  public final RelativeLayout mainShop;

  @NonNull
  public final TabLayout mainTab;

  @NonNull
  public final LinearLayout mainTabParent;

  @NonNull
  public final ViewPager mainViewPager;

  @NonNull
  public final RelativeLayout mainWallet;

  /**
   * _localFieldCount is the number of observable slots passed to the base class; each view
   * argument is stored unchanged in its final field.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fixedTab, RelativeLayout mainLoading, RelativeLayout mainShop, TabLayout mainTab,
      LinearLayout mainTabParent, ViewPager mainViewPager, RelativeLayout mainWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixedTab = fixedTab;
    this.mainLoading = mainLoading;
    this.mainShop = mainShop;
    this.mainTab = mainTab;
    this.mainTabParent = mainTabParent;
    this.mainViewPager = mainViewPager;
    this.mainWallet = mainWallet;
  }

  /**
   * ActivityMainBindingImpl stores the model, registers it for change callbacks and requests a
   * rebind.
   */
  public abstract void setVm(@Nullable MainActivityVM vm);

  @Nullable
  public MainActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the view is returned unattached.
    return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_main instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
