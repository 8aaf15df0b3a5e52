/*
 * Abstract data-binding holder for the item_lang layout. It exposes the langImage view and a
 * bindable LangSelectionItemVM, and leaves setVm to a subclass that pushes view-model values into
 * the views. The static inflate overloads pass R.layout.item_lang to DataBindingUtil.inflate and
 * cast the result, while bind attaches to a view inflated elsewhere. Overloads without a
 * DataBindingComponent fall back to DataBindingUtil.getDefaultComponent(). Callers obtain an
 * instance from one of these factories and then call setVm.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.item.LangSelectionItemVM;

public abstract class ItemLangBinding extends ViewDataBinding {
  @NonNull
  public final ImageView langImage;

  /**
   * Current view model, read by getVm and written by the subclass's setVm, so it stays null until
   * setVm runs.
   */
  @Bindable
  protected LangSelectionItemVM mVm;

  protected ItemLangBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView langImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.langImage = langImage;
  }

  public abstract void setVm(@Nullable LangSelectionItemVM vm);

  @Nullable
  public LangSelectionItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil building the binding class registered for
    // R.layout.item_lang; with attachToRoot true the new root is already added to root.
    return (ItemLangBinding) DataBindingUtil.inflate(inflater, R.layout.item_lang, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the inflated root belongs to no ViewGroup and the caller
    // must add it.
    return (ItemLangBinding) DataBindingUtil.inflate(inflater, R.layout.item_lang, null, false, bindingComponent);
  }

  public static ItemLangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLangBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree that was inflated without data binding, using the same layout id to choose
    // the binding class.
    return (ItemLangBinding)bind(bindingComponent, view, R.layout.item_lang);
  }
}
