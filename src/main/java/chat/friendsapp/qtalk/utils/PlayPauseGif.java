package chat.friendsapp.qtalk.utils;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Glide target over an ImageView that shows a GIF; it plays, stops and reports the animation of
 * whatever drawable the view shows now.
 */
public class PlayPauseGif extends DrawableImageViewTarget {

    public PlayPauseGif(ImageView view) {
        super(view);
    }

    public boolean isPlaying() {
        Drawable drawable = view.getDrawable();
        return drawable instanceof Animatable && ((Animatable) drawable).isRunning();
    }

    public void stop() {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    public void play() {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
