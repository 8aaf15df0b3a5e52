package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.VideoViewActivityVM;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for layout activity_video_view. Each final field is the view with the matching id; the
 * activity attaches the player to playerView and drives seekBar2.
 */
public abstract class ActivityVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView dstText;

  @NonNull
  public final RelativeLayout player;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final TextView srcText;

  /**
   * The view model the layout reads. Only the subclass's setVm assigns it, and it also schedules
   * the rebind of the views that read it.
   */
  @Bindable
  protected VideoViewActivityVM mVm;

  protected ActivityVideoViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      TextView dstText,
      RelativeLayout player,
      PlayerView playerView,
      SeekBar seekBar2,
      TextView srcText) {
    // _localFieldCount is the number of observable fields the binding watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.dstText = dstText;
    this.player = player;
    this.playerView = playerView;
    this.seekBar2 = seekBar2;
    this.srcText = srcText;
  }

  public abstract void setVm(@Nullable VideoViewActivityVM vm);

  @Nullable
  public VideoViewActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityVideoViewBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's XML layout params are not resolved until the view is
    // added somewhere.
    return DataBindingUtil.<ActivityVideoViewBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_video_view, null, false, component);
  }

  public static ActivityVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_video_view; otherwise the cast to this binding fails.
    return (ActivityVideoViewBinding)bind(component, view, chat.friendsapp.qtalk.R.layout.activity_video_view);
  }
}
