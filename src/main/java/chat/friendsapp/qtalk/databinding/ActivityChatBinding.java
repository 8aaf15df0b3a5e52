/*
 * Gives typed access to the activity_chat layout through 21 final view references, including the
 * drawer root, the message list, the input field, several flippers and flag images. It also holds
 * a bindable ChatActivityVM slot, whose setter is left abstract so a concrete subclass decides how
 * the view model reaches the views. The static inflate overloads build the view tree with
 * DataBindingUtil and cast it to this type. The bind overloads wrap a view that is already
 * inflated. Variants without a component use DataBindingUtil's default component. Callers inflate
 * or bind first, then call setVm.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.ChatActivityVM;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chatAdIcon;

  @NonNull
  public final LinearLayout chatBottomParent;

  @NonNull
  public final ImageView chatNoticeIcon;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final DrawerLayout chatRootView;

  @NonNull
  public final RelativeLayout chatSendButton;

  @NonNull
  public final RelativeLayout customerDrawerContainer;

  @NonNull
  public final TextView dstText;

  @NonNull
  public final RelativeLayout eventNotice;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ViewFlipper flipper2;

  @NonNull
  public final ViewFlipper flipper3;

  @NonNull
  public final ViewFlipper flipper4;

  @NonNull
  public final ViewFlipper flipper5;

  @NonNull
  public final ImageView googleSpeech;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ImageView nFlag;

  @NonNull
  public final ImageView nFlag2;

  @NonNull
  public final RelativeLayout previewLoading;

  @NonNull
  public final ImageView sampleImage;

  @NonNull
  public final TextView srcText;

  /**
   * Null until the subclass's setVm assigns it; getVm only reads this field.
   */
  @Bindable
  protected ChatActivityVM mVm;

  /**
   * Views must be supplied in this exact order; several share a type (five ViewFlippers, several
   * ImageViews and RelativeLayouts), so swapping two would still compile but bind the wrong view
   * to a field.
   */
  protected ActivityChatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatAdIcon, LinearLayout chatBottomParent, ImageView chatNoticeIcon,
      RecyclerView chatRecyclerView, DrawerLayout chatRootView, RelativeLayout chatSendButton,
      RelativeLayout customerDrawerContainer, TextView dstText, RelativeLayout eventNotice,
      ViewFlipper flipper, ViewFlipper flipper2, ViewFlipper flipper3, ViewFlipper flipper4,
      ViewFlipper flipper5, ImageView googleSpeech, EditText messageEditText, ImageView nFlag,
      ImageView nFlag2, RelativeLayout previewLoading, ImageView sampleImage, TextView srcText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatAdIcon = chatAdIcon;
    this.chatBottomParent = chatBottomParent;
    this.chatNoticeIcon = chatNoticeIcon;
    this.chatRecyclerView = chatRecyclerView;
    this.chatRootView = chatRootView;
    this.chatSendButton = chatSendButton;
    this.customerDrawerContainer = customerDrawerContainer;
    this.dstText = dstText;
    this.eventNotice = eventNotice;
    this.flipper = flipper;
    this.flipper2 = flipper2;
    this.flipper3 = flipper3;
    this.flipper4 = flipper4;
    this.flipper5 = flipper5;
    this.googleSpeech = googleSpeech;
    this.messageEditText = messageEditText;
    this.nFlag = nFlag;
    this.nFlag2 = nFlag2;
    this.previewLoading = previewLoading;
    this.sampleImage = sampleImage;
    this.srcText = srcText;
  }

  /**
   * Concrete subclasses store the vm here and schedule whatever rebinding they need.
   */
  public abstract void setVm(@Nullable ChatActivityVM vm);

  @Nullable
  public ChatActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast is valid only because activity_chat maps to this binding type; attachToRoot true
    // adds the tree to root.
    return (ActivityChatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached tree, since no parent is given and attachToRoot is false; the caller
    // places binding.getRoot() itself.
    return (ActivityChatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view passed in must be the root of an activity_chat tree for the lookup by layout id to
    // yield this type.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
