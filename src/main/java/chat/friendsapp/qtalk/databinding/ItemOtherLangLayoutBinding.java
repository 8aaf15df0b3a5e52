/*
 * Wraps the views of the item_other_lang_layout layout and the OtherLangItemVM shown in them, so
 * callers can inflate or attach the layout and get typed view references. The static inflate and
 * bind overloads all end in DataBindingUtil or ViewDataBinding with this layout's id and cast the
 * result to this type. Overloads without a DataBindingComponent pass DataBindingUtil's default
 * one. The view fields are fixed in the constructor, while mVm is written by the subclass through
 * setVm and read back by getVm.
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
import chat.friendsapp.qtalk.vms.item.OtherLangItemVM;

public abstract class ItemOtherLangLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dstText;

  @NonNull
  public final ImageView nFlag;

  @NonNull
  public final ImageView nFlag2;

  @NonNull
  public final ImageView nFlag3;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final ImageView speaker2;

  @NonNull
  public final TextView srcText;

  /**
   * Holds the bound view model; null until setVm is called, and setVm with null puts it back to
   * null.
   */
  @Bindable
  protected OtherLangItemVM mVm;

  /**
   * Receives views already located by the subclass; _localFieldCount tells ViewDataBinding how
   * many observable slots to keep for change listeners.
   */
  protected ItemOtherLangLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView dstText, ImageView nFlag, ImageView nFlag2, ImageView nFlag3, ImageView speaker,
      ImageView speaker2, TextView srcText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dstText = dstText;
    this.nFlag = nFlag;
    this.nFlag2 = nFlag2;
    this.nFlag3 = nFlag3;
    this.speaker = speaker;
    this.speaker2 = speaker2;
    this.srcText = srcText;
  }

  /**
   * The subclass decides how a new view model is stored, observed and pushed into the views.
   */
  public abstract void setVm(@Nullable OtherLangItemVM vm);

  @Nullable
  public OtherLangItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemOtherLangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherLangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because DataBindingUtil creates the binding class that belongs to this
    // layout id; a mismatched layout would fail here with ClassCastException.
    return (ItemOtherLangLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.item_other_lang_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherLangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherLangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the returned root is detached and has no layout
    // params from a parent.
    return (ItemOtherLangLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.item_other_lang_layout, null, false, component);
  }

  public static ItemOtherLangLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOtherLangLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ItemOtherLangLayoutBinding)bind(component, view, R.layout.item_other_lang_layout);
  }
}
