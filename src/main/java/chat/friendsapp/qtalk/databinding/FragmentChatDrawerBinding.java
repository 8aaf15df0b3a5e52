package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM;

/**
 * Typed handle for the fragment_chat_drawer layout. It exposes the six views that have ids as
 * public final fields and holds the ChatDrawerFragmentVM; the subclass writes the views.
 */
public abstract class FragmentChatDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatNoticeIcon;

  @NonNull
  public final ImageView drawerBackgroundImage;

  @NonNull
  public final RelativeLayout drawerHeader;

  @NonNull
  public final ImageView noticeRightArrow;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ImageView roomStar;

  @Bindable
  protected ChatDrawerFragmentVM mVm;

  /**
   * The views must come from the same inflated layout. They are assigned once and never replaced.
   */
  protected FragmentChatDrawerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView chatNoticeIcon, ImageView drawerBackgroundImage, RelativeLayout drawerHeader,
      ImageView noticeRightArrow, TextView noticeText, ImageView roomStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatNoticeIcon = chatNoticeIcon;
    this.drawerBackgroundImage = drawerBackgroundImage;
    this.drawerHeader = drawerHeader;
    this.noticeRightArrow = noticeRightArrow;
    this.noticeText = noticeText;
    this.roomStar = roomStar;
  }

  public abstract void setVm(@Nullable ChatDrawerFragmentVM vm);

  @Nullable
  public ChatDrawerFragmentVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentChatDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentChatDrawerBinding>inflate(inflater, R.layout.fragment_chat_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view
    // itself.
    return DataBindingUtil.<FragmentChatDrawerBinding>inflate(inflater, R.layout.fragment_chat_drawer, null, false, component);
  }

  public static FragmentChatDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChatDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_chat_drawer layout, since the result is cast to
    // this class.
    return (FragmentChatDrawerBinding)bind(component, view, R.layout.fragment_chat_drawer);
  }
}
