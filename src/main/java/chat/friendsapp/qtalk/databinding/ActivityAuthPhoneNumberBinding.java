/*
 * Gives typed access to the activity_auth_phone_number layout. It holds final references to seven
 * of its views and a bindable view-model slot, and leaves setVm abstract for a concrete subclass.
 * The static inflate overloads build the view tree through DataBindingUtil and cast the result.
 * The bind overloads attach to a view that is already inflated. Overloads that take no component
 * pass DataBindingUtil's default component. Callers inflate or bind first and then call setVm,
 * which is how the concrete binding receives the view model it wires to the views.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityAuthPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final EditText authCodeEditText;

  @NonNull
  public final TextView authNumber;

  @NonNull
  public final EditText authNumberEditText;

  @NonNull
  public final RelativeLayout authStep;

  @NonNull
  public final RoundedImageView focusInput;

  @NonNull
  public final RelativeLayout inputStep;

  @NonNull
  public final Spinner spinner;

  /**
   * Stays null until a subclass's setVm stores a value, and getVm returns whatever was stored
   * last, including null.
   */
  @Bindable
  protected AuthPhoneNumberActivityVM mVm;

  /**
   * The subclass must pass the views in exactly this parameter order, because each one is assigned
   * positionally; _localFieldCount tells ViewDataBinding how many observed objects the subclass
   * will register.
   */
  protected ActivityAuthPhoneNumberBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText authCodeEditText, TextView authNumber, EditText authNumberEditText,
      RelativeLayout authStep, RoundedImageView focusInput, RelativeLayout inputStep,
      Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authCodeEditText = authCodeEditText;
    this.authNumber = authNumber;
    this.authNumberEditText = authNumberEditText;
    this.authStep = authStep;
    this.focusInput = focusInput;
    this.inputStep = inputStep;
    this.spinner = spinner;
  }

  public abstract void setVm(@Nullable AuthPhoneNumberActivityVM vm);

  @Nullable
  public AuthPhoneNumberActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAuthPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because this layout resource produces this binding type; with
    // attachToRoot true, the inflated tree is added to root.
    return (ActivityAuthPhoneNumberBinding)DataBindingUtil.inflate(inflater, R.layout.activity_auth_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null root and attachToRoot false, the tree is returned detached, so the caller must
    // add binding.getRoot() to a parent or set it as content.
    return (ActivityAuthPhoneNumberBinding)DataBindingUtil.inflate(inflater, R.layout.activity_auth_phone_number, null, false, component);
  }

  public static ActivityAuthPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAuthPhoneNumberBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an activity_auth_phone_number tree, or the lookup by layout id
    // cannot produce this binding type.
    return (ActivityAuthPhoneNumberBinding)bind(component, view, R.layout.activity_auth_phone_number);
  }
}
