package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.dialog.STTDialogVM;

/**
 * Typed handle for the dialog_stt layout. langSelectLayout, the language list, is the one view
 * with an id; the subclass applies the vm to the views.
 */
public abstract class DialogSttBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout langSelectLayout;

  @Bindable
  protected STTDialogVM mVm;

  protected DialogSttBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout langSelectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.langSelectLayout = langSelectLayout;
  }

  public abstract void setVm(@Nullable STTDialogVM vm);

  @Nullable
  public STTDialogVM getVm() {
    return mVm;
  }

  @NonNull
  public static DialogSttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogSttBinding>inflate(inflater, R.layout.dialog_stt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<DialogSttBinding>inflate(inflater, R.layout.dialog_stt, null, false, component);
  }

  public static DialogSttBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSttBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a dialog_stt layout, since the result is cast to
    // this class.
    return (DialogSttBinding)bind(component, view, R.layout.dialog_stt);
  }
}
