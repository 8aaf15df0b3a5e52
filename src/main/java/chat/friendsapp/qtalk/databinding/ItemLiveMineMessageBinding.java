/*
 * Abstract data-binding holder for the item_live_mine_message layout. It exposes the
 * mineMessageText TextView and a bindable LiveMineMessageItemVM whose setVm a subclass supplies.
 * The static inflate overloads pass R.layout.item_live_mine_message to DataBindingUtil.inflate and
 * cast the result, and bind wraps a view inflated elsewhere. Overloads that take no
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent().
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
import chat.friendsapp.qtalk.vms.item.LiveMineMessageItemVM;

public abstract class ItemLiveMineMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView mineMessageText;

  /**
   * Current view model, null until setVm runs; getVm returns it unchanged.
   */
  @Bindable
  protected LiveMineMessageItemVM mVm;

  /**
   * _localFieldCount sets how many observable slots the subclass may register for change tracking.
   */
  protected ItemLiveMineMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView mineMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineMessageText = mineMessageText;
  }

  public abstract void setVm(@Nullable LiveMineMessageItemVM vm);

  @Nullable
  public LiveMineMessageItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemLiveMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new root is already added to root; otherwise root only supplies
    // layout parameters.
    return (ItemLiveMineMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_live_mine_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemLiveMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent and false, so the caller must attach the inflated root itself.
    return (ItemLiveMineMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_live_mine_message, null, false, bindingComponent);
  }

  public static ItemLiveMineMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLiveMineMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on the layout id mapping to an ItemLiveMineMessageBinding subclass.
    return (ItemLiveMineMessageBinding)bind(bindingComponent, view, R.layout.item_live_mine_message);
  }
}
