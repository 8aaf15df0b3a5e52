/*
 * Declares the binding for the item_mine_message layout, which holds a MessageMineItemVM and
 * exposes the layout's mineMessageText TextView as a public field. The inflate overloads create
 * the layout through DataBindingUtil, and the bind overloads attach to a view already inflated
 * from it. Any overload without a DataBindingComponent uses DataBindingUtil's default. setVm is
 * abstract, so the concrete subclass decides how a new view model is registered and when the text
 * is redrawn; getVm just returns the stored mVm.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.item.MessageMineItemVM;

public abstract class ItemMineMessageBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same TextView for the life of
   * the binding.
   */
  @NonNull
  public final TextView mineMessageText;

  @Bindable
  protected MessageMineItemVM mVm;

  /**
   * The subclass locates mineMessageText in the inflated layout and hands it in here, together
   * with its count of observable slots.
   */
  protected ItemMineMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView mineMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineMessageText = mineMessageText;
  }

  public abstract void setVm(@Nullable MessageMineItemVM vm);

  @Nullable
  public MessageMineItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return DataBindingUtil.<ItemMineMessageBinding>inflate(inflater, R.layout.item_mine_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return DataBindingUtil.<ItemMineMessageBinding>inflate(inflater, R.layout.item_mine_message, null, false, bindingComponent);
  }

  public static ItemMineMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMineMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemMineMessageBinding)bind(bindingComponent, view, R.layout.item_mine_message);
  }
}
