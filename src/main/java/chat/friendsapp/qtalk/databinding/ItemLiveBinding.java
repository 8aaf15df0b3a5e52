/*
 * Abstract data-binding holder for the item_live layout. It exposes the playButton ImageView, the
 * replayIcon RelativeLayout and a bindable LiveItemVM that a subclass's setVm fills in. Instances
 * come from the static inflate overloads, which pass R.layout.item_live to DataBindingUtil.inflate
 * and cast the result, or from bind for a view already inflated. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent().
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.item.LiveItemVM;

public abstract class ItemLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playButton;

  /**
   * replayIcon carries no binding expression; it is exposed so callers can reach it directly.
   */
  @NonNull
  public final RelativeLayout replayIcon;

  /**
   * Current view model, null until setVm runs; getVm returns it unchanged.
   */
  @Bindable
  protected LiveItemVM mVm;

  protected ItemLiveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView playButton, RelativeLayout replayIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.replayIcon = replayIcon;
  }

  public abstract void setVm(@Nullable LiveItemVM vm);

  @Nullable
  public LiveItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the returned binding's root is already added to root; otherwise root
    // only supplies layout parameters.
    return (ItemLiveBinding) DataBindingUtil.inflate(inflater, R.layout.item_live, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent and false, so the caller must add the inflated root to a ViewGroup
    // itself.
    return (ItemLiveBinding) DataBindingUtil.inflate(inflater, R.layout.item_live, null, false, bindingComponent);
  }

  public static ItemLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree inflated elsewhere, using the layout id to choose the binding class.
    return (ItemLiveBinding)bind(bindingComponent, view, R.layout.item_live);
  }
}
