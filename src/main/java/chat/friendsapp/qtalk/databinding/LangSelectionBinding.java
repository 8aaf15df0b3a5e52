package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.dialog.LangSelectionVM;

/**
 * Typed handle for the lang_selection layout of the language picker dialog. It holds the vm; the
 * subclass applies it to the views.
 */
public abstract class LangSelectionBinding extends ViewDataBinding {
  @Bindable
  protected LangSelectionVM mVm;

  protected LangSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LangSelectionVM vm);

  @Nullable
  public LangSelectionVM getVm() {
    return mVm;
  }

  @NonNull
  public static LangSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LangSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LangSelectionBinding>inflate(inflater, R.layout.lang_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LangSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LangSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<LangSelectionBinding>inflate(inflater, R.layout.lang_selection, null, false, component);
  }

  public static LangSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LangSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a lang_selection layout, since the result is cast to
    // this class.
    return (LangSelectionBinding)bind(component, view, R.layout.lang_selection);
  }
}
