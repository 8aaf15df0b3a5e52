/*
 * Binds the four view fields of a gallery item holder. The constructor finds each view in source
 * by id and checks its type, assigning it to the holder. unbind nulls those fields and may run
 * only once.
 */
package chat.friendsapp.qtalk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chat.friendsapp.qtalk.R;

public class ImageListRecyclerAdapter$VerticalItemHolder_ViewBinding implements Unbinder {
  private ImageListRecyclerAdapter.VerticalItemHolder target;

  @UiThread
  public ImageListRecyclerAdapter$VerticalItemHolder_ViewBinding(
      ImageListRecyclerAdapter.VerticalItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not the given
    // class; the quoted name appears in that error.
    target.imgQueue = Utils.findRequiredViewAsType(source, R.id.imgQueue, "field 'imgQueue'", ImageView.class);
    target.imgQueueMultiSelected = Utils.findRequiredViewAsType(source, R.id.imgQueueMultiSelected, "field 'imgQueueMultiSelected'", ImageView.class);
    // Kept as a plain View, so only presence is required and no type is checked.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.ss_order = Utils.findRequiredViewAsType(source, R.id.ss_order, "field 'ss_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListRecyclerAdapter.VerticalItemHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQueue = null;
    target.imgQueueMultiSelected = null;
    target.container = null;
    target.ss_order = null;
  }
}
