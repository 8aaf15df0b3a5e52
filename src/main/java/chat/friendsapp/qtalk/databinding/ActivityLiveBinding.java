/*
 * Declares the abstract binding for the activity_live layout, holding the seven id-bearing views
 * as public final fields plus the LiveActivityVM the layout reads. A concrete subclass finds the
 * views, passes them up through the protected constructor and implements setVm. Every static
 * inflate overload ends in DataBindingUtil.inflate with the activity_live layout, filling in the
 * default component when none is given. The bind overloads wrap a view that was already inflated.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.LiveActivityVM;

import org.webrtc.SurfaceViewRenderer;

/**
 * Binding for layout activity_live. Each final field is the view with the matching id; the
 * activity drives the chat input, the message list and the video renderer through them.
 */
public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatBottomParent;

  @NonNull
  public final LinearLayout liveChatRightMenu;

  @NonNull
  public final RelativeLayout liveChatSendButton;

  @NonNull
  public final EditText liveEditText;

  @NonNull
  public final RecyclerView liveRecyclerView;

  @NonNull
  public final ImageView sampleImage;

  @NonNull
  public final SurfaceViewRenderer videoView;

  /**
   * The view model the layout reads. Only the subclass's setVm assigns it, and it also schedules
   * the rebind of the views that read it.
   */
  @Bindable
  protected LiveActivityVM mVm;

  /**
   * Only stores the views it receives; _localFieldCount is the number of observed fields the
   * subclass tracks, and it is handed straight to ViewDataBinding.
   */
  protected ActivityLiveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      LinearLayout chatBottomParent,
      LinearLayout liveChatRightMenu,
      RelativeLayout liveChatSendButton,
      EditText liveEditText,
      RecyclerView liveRecyclerView,
      ImageView sampleImage,
      SurfaceViewRenderer videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBottomParent = chatBottomParent;
    this.liveChatRightMenu = liveChatRightMenu;
    this.liveChatSendButton = liveChatSendButton;
    this.liveEditText = liveEditText;
    this.liveRecyclerView = liveRecyclerView;
    this.sampleImage = sampleImage;
    this.videoView = videoView;
  }

  public abstract void setVm(@Nullable LiveActivityVM vm);

  /**
   * Returns null until setVm has been called with a model, and again after setVm(null).
   */
  @Nullable
  public LiveActivityVM getVm() {
    return mVm;
  }

  /**
   * When root is non-null it supplies layout params; attachToRoot decides whether the inflated
   * view is also added to it.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityLiveBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy, such as through setContentView.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityLiveBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_live, null, false, component);
  }

  /**
   * DataBindingUtil's default component is null unless the app has set one, so this binds without
   * a custom component by default.
   */
  public static ActivityLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_live; otherwise the cast to this binding fails.
    return (ActivityLiveBinding)bind(component, view, chat.friendsapp.qtalk.R.layout.activity_live);
  }
}
