/*
 * Declares the binding for item_my_lang_layout, a row that pairs a source and a destination
 * language. It exposes two text views each for language name and text, three flag images and two
 * speaker images, all as final public fields. The view model is a MyLangItemVM kept in mVm; setVm
 * is abstract, so the subclass handles observer registration and redraws. The inflate overloads
 * build the layout through DataBindingUtil and the bind overloads wrap an existing view from it;
 * when no DataBindingComponent is given, DataBindingUtil's default is filled in.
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
import chat.friendsapp.qtalk.vms.item.MyLangItemVM;

public abstract class ItemMyLangLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dstLang;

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
  public final TextView srcLang;

  @NonNull
  public final TextView srcText;

  @Bindable
  protected MyLangItemVM mVm;

  /**
   * The subclass passes the nine views in this exact parameter order after locating them; swapping
   * two arguments of the same type would bind the wrong widget with no error.
   */
  protected ItemMyLangLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView dstLang, TextView dstText, ImageView nFlag, ImageView nFlag2,
      ImageView nFlag3, ImageView speaker, ImageView speaker2, TextView srcLang, TextView srcText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dstLang = dstLang;
    this.dstText = dstText;
    this.nFlag = nFlag;
    this.nFlag2 = nFlag2;
    this.nFlag3 = nFlag3;
    this.speaker = speaker;
    this.speaker2 = speaker2;
    this.srcLang = srcLang;
    this.srcText = srcText;
  }

  public abstract void setVm(@Nullable MyLangItemVM vm);

  @Nullable
  public MyLangItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemMyLangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyLangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and may be null.
    return DataBindingUtil.<ItemMyLangLayoutBinding>inflate(inflater, R.layout.item_my_lang_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMyLangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyLangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<ItemMyLangLayoutBinding>inflate(inflater, R.layout.item_my_lang_layout, null, false, bindingComponent);
  }

  public static ItemMyLangLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMyLangLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an inflated item_my_lang_layout, since the binding is built for
    // that layout id.
    return (ItemMyLangLayoutBinding)bind(bindingComponent, view, R.layout.item_my_lang_layout);
  }
}
