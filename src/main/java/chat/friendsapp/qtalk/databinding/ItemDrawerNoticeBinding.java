/*
 * Declares the typed binding for the item_drawer_notice layout. It exposes the notice icon, the
 * right arrow and the text view as public final fields, alongside a bindable DrawerNoticeItemVM.
 * Static factories either inflate the layout or wrap a view already inflated from it, through
 * DataBindingUtil. The concrete subclass supplies setVm and passes the three views to the
 * constructor.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.item.DrawerNoticeItemVM;

public abstract class ItemDrawerNoticeBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, so callers can reach these three views directly instead of
   * looking them up in the root view.
   */
  @NonNull
  public final ImageView chatNoticeIcon;

  @NonNull
  public final ImageView noticeRightArrow;

  @NonNull
  public final TextView noticeText;

  /**
   * Null until the subclass's setVm stores a model; getVm returns the field as is.
   */
  @Bindable
  protected DrawerNoticeItemVM mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass uses.
   * The three views are stored without checks, so the subclass must pass the views from the
   * inflated layout.
   */
  protected ItemDrawerNoticeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView chatNoticeIcon, ImageView noticeRightArrow, TextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatNoticeIcon = chatNoticeIcon;
    this.noticeRightArrow = noticeRightArrow;
    this.noticeText = noticeText;
  }

  public abstract void setVm(@Nullable DrawerNoticeItemVM vm);

  @Nullable
  public DrawerNoticeItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemDrawerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil.getDefaultComponent() is used. Both
    // root-taking overloads therefore inflate R.layout.item_drawer_notice the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemDrawerNoticeBinding>inflate(inflater, R.layout.item_drawer_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attaching off inflates the layout without a parent's layout params.
    return DataBindingUtil.<ItemDrawerNoticeBinding>inflate(inflater, R.layout.item_drawer_notice, null, false, component);
  }

  public static ItemDrawerNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDrawerNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from item_drawer_notice, since
    // DataBindingUtil looks up the binding for that layout id.
    return (ItemDrawerNoticeBinding)bind(component, view, R.layout.item_drawer_notice);
  }
}
