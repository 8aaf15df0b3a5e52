/*
 * Abstract data-binding class for the activity_add_room layout. It holds final references to that
 * layout's views and a bindable AddRoomActivityVM, and the concrete binding supplies setVm and the
 * binding logic. The static inflate and bind methods route through DataBindingUtil, using the
 * default DataBindingComponent unless one is passed in, and cast the result to this type.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.AddRoomActivityVM;

import com.hootsuite.nachos.NachoTextView;

public abstract class ActivityAddRoomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout RoomPrivateSwitchLayout;

  @NonNull
  public final Button addRoomButton;

  @NonNull
  public final NachoTextView addRoomChips;

  @NonNull
  public final SwitchCompat addRoomFileAndLinkSwitch;

  @NonNull
  public final SwitchCompat addRoomFileAndLinkSwitchLink;

  @NonNull
  public final SwitchCompat addRoomPrivateSwitch;

  @NonNull
  public final TextView addRoomTitle;

  @NonNull
  public final EditText chatRoomName;

  @NonNull
  public final RelativeLayout previewLoading;

  @NonNull
  public final TextView removeRoomTitle;

  /**
   * Protected so the concrete binding can store the model in setVm; getVm returns it, and it is
   * null until set.
   */
  @Bindable
  protected AddRoomActivityVM mVm;

  /**
   * The concrete binding passes in the views it found in the layout; _localFieldCount goes to
   * ViewDataBinding, which uses it to track observed fields.
   */
  protected ActivityAddRoomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout RoomPrivateSwitchLayout, Button addRoomButton,
      NachoTextView addRoomChips, SwitchCompat addRoomFileAndLinkSwitch,
      SwitchCompat addRoomFileAndLinkSwitchLink, SwitchCompat addRoomPrivateSwitch,
      TextView addRoomTitle, EditText chatRoomName, RelativeLayout previewLoading,
      TextView removeRoomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RoomPrivateSwitchLayout = RoomPrivateSwitchLayout;
    this.addRoomButton = addRoomButton;
    this.addRoomChips = addRoomChips;
    this.addRoomFileAndLinkSwitch = addRoomFileAndLinkSwitch;
    this.addRoomFileAndLinkSwitchLink = addRoomFileAndLinkSwitchLink;
    this.addRoomPrivateSwitch = addRoomPrivateSwitch;
    this.addRoomTitle = addRoomTitle;
    this.chatRoomName = chatRoomName;
    this.previewLoading = previewLoading;
    this.removeRoomTitle = removeRoomTitle;
  }

  /**
   * Implemented by the concrete binding; getVm only reads back what that implementation stored in
   * mVm.
   */
  public abstract void setVm(@Nullable AddRoomActivityVM vm);

  @Nullable
  public AddRoomActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout params, and the inflated view is not
    // added to it.
    return DataBindingUtil.<ActivityAddRoomBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_add_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root view of the layout gets no layout params from a container until the
    // caller adds it to one.
    return DataBindingUtil.<ActivityAddRoomBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_add_room, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static ActivityAddRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from activity_add_room, since the result is cast to this binding type.
    return (ActivityAddRoomBinding)bind(component, view, chat.friendsapp.qtalk.R.layout.activity_add_room);
  }
}
