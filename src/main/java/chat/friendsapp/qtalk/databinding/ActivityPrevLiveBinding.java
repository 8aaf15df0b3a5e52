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
import chat.friendsapp.qtalk.vms.PrevLiveActivityVM;

import org.webrtc.SurfaceViewRenderer;

/**
 * Binding for layout activity_prev_live. remoteVideoView is the renderer the activity hands to the
 * cast SDK for the local preview.
 */
public abstract class ActivityPrevLiveBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceViewRenderer remoteVideoView;

  /**
   * The view model the layout reads. Only the subclass's setVm assigns it, and it also schedules
   * the rebind of the views that read it.
   */
  @Bindable
  protected PrevLiveActivityVM mVm;

  protected ActivityPrevLiveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      SurfaceViewRenderer remoteVideoView) {
    // _localFieldCount is the number of observable fields the binding watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.remoteVideoView = remoteVideoView;
  }

  public abstract void setVm(@Nullable PrevLiveActivityVM vm);

  @Nullable
  public PrevLiveActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPrevLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrevLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPrevLiveBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_prev_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrevLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrevLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's XML layout params are not resolved until the view is
    // added somewhere.
    return DataBindingUtil.<ActivityPrevLiveBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_prev_live, null, false, component);
  }

  public static ActivityPrevLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrevLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_prev_live; otherwise the cast to this binding fails.
    return (ActivityPrevLiveBinding)bind(component, view, chat.friendsapp.qtalk.R.layout.activity_prev_live);
  }
}
