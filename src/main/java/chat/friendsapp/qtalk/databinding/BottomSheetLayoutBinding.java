/*
 * Holds the view handles of a bottom sheet with three titled items and a delete item, and offers
 * factories that inflate or bind R.layout.bottom_sheet_layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and every factory casts its result to this type, so the
 * layout must map to a subclass of this binding.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;

public abstract class BottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomSheetDeleteItem;

  @NonNull
  public final RelativeLayout bottomSheetDeleteItemContainer;

  @NonNull
  public final TextView bottomSheetDeleteItemTitle;

  @NonNull
  public final RelativeLayout bottomSheetFirstItem;

  @NonNull
  public final TextView bottomSheetFirstTitle;

  @NonNull
  public final RelativeLayout bottomSheetSecondItem;

  @NonNull
  public final RelativeLayout bottomSheetSecondItemContainer;

  @NonNull
  public final TextView bottomSheetSecondTitle;

  @NonNull
  public final RelativeLayout bottomSheetThirdItem;

  @NonNull
  public final RelativeLayout bottomSheetThirdItemContainer;

  @NonNull
  public final TextView bottomSheetThirdTitle;

  /**
   * Passes _localFieldCount on to ViewDataBinding and stores each view handle in a final field, so
   * the handles never change after construction.
   */
  protected BottomSheetLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomSheetDeleteItem, RelativeLayout bottomSheetDeleteItemContainer,
      TextView bottomSheetDeleteItemTitle, RelativeLayout bottomSheetFirstItem,
      TextView bottomSheetFirstTitle, RelativeLayout bottomSheetSecondItem,
      RelativeLayout bottomSheetSecondItemContainer, TextView bottomSheetSecondTitle,
      RelativeLayout bottomSheetThirdItem, RelativeLayout bottomSheetThirdItemContainer,
      TextView bottomSheetThirdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDeleteItem = bottomSheetDeleteItem;
    this.bottomSheetDeleteItemContainer = bottomSheetDeleteItemContainer;
    this.bottomSheetDeleteItemTitle = bottomSheetDeleteItemTitle;
    this.bottomSheetFirstItem = bottomSheetFirstItem;
    this.bottomSheetFirstTitle = bottomSheetFirstTitle;
    this.bottomSheetSecondItem = bottomSheetSecondItem;
    this.bottomSheetSecondItemContainer = bottomSheetSecondItemContainer;
    this.bottomSheetSecondTitle = bottomSheetSecondTitle;
    this.bottomSheetThirdItem = bottomSheetThirdItem;
    this.bottomSheetThirdItemContainer = bottomSheetThirdItemContainer;
    this.bottomSheetThirdTitle = bottomSheetThirdTitle;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the layout's binding is not a subclass of this type.
    return (BottomSheetLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent and false attach flag mean layout params from a parent are not applied.
    return (BottomSheetLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from bottom_sheet_layout, using the default component.
   */
  public static BottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Relies on the ViewDataBinding static bind helper to build the binding for this layout id,
    // then casts it to this type.
    return (BottomSheetLayoutBinding)bind(component, view, R.layout.bottom_sheet_layout);
  }
}
