/*
 * Static data-binding adapters that layouts reach through "viewAdapter:" attributes, each called
 * with the target view and the bound value whenever that value changes. Most load a URL or a
 * drawable looked up by name into an ImageView through Glide, using options from CommonUtils.
 * Others pick one of two drawables from a boolean, rewrite padding or layout params, forward a URL
 * to the web view, or swap a TextView's link spans. The methods share no state; only
 * emoticonAnimationGlide keeps a PlayPauseGif alive, inside the click listener it installs.
 */
package chat.friendsapp.qtalk.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.MyURLSpan;
import chat.friendsapp.qtalk.utils.PlayPauseGif;
import chat.friendsapp.qtalk.webview.ZZtalkWebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ViewAdapter {

    /**
     * Loads the URL with CommonUtils' default Glide options; a fresh CommonUtils is built on every
     * call just to get those options.
     */
    @BindingAdapter("viewAdapter:glide")
    public static void glide(ImageView imageView, String url){
        Context context=imageView.getContext();
        Glide.with(context).load(url).apply(new CommonUtils().getGlideOptions()).into(imageView);
    }

    @BindingAdapter("viewAdapter:normalGlide")
    public static void normalGlide(ImageView imageView, String url) {
        Context context = imageView.getContext();
        Glide.with(context).load(url).apply(new CommonUtils().getGlideNormalOptions()).into(imageView);
    }

    /**
     * asBitmap makes Glide decode a single still image, so an animated emoticon shows as a static
     * frame here.
     */
    @BindingAdapter("viewAdapter:emoticonGlide")
    public static void emoticonGlide(ImageView imageView, String url) {
        Context context = imageView.getContext();
        Glide.with(context).asBitmap().load(url).apply(new CommonUtils().getGlideNormalOptions()).into(imageView);
    }

    @BindingAdapter("viewAdapter:emoticonAnimationGlide")
    public static void emoticonAnimationGlide(ImageView imageView, String imageUrl) {
        // Shared by the first load and every reload after a tap, so each start of the animation
        // gets the same loop limit.
        RequestListener requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves Glide's own failure handling, such as any error
                // placeholder, in place.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    // The GIF plays twice and then stops; drawables that are not GIFs pass through
                    // unchanged.
                    gifDrawable.setLoopCount(2);
                }
                // Returning false lets Glide still place the resource on its target; the listener
                // only adjusts it.
                return false;
            }
        };


        // Glide.with(imageView) ties the request to the lifecycle of the view's host.
        Glide.with(imageView)
                .load(imageUrl)
                .listener(requestListener)
                .into(imageView);

        // This one instance is captured by the click listener, so its playing state lasts across
        // taps on the same view.
        PlayPauseGif playPauseGif = new PlayPauseGif(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap stops a playing GIF; otherwise it calls play and reloads the same URL with
                // playPauseGif as the Glide target, so the animation starts again with the
                // two-loop limit.
                if (playPauseGif.isPlaying()) {
                    playPauseGif.stop();
                } else {
                    playPauseGif.play();
                    Glide.with(v)
                            .load(imageUrl)
                            .listener(requestListener)
                            .into(playPauseGif);
                }
            }
        });
    }

    /**
     * Null or an empty string falls back to the "profile_large" drawable; that resource id is
     * looked up even when a URL is given.
     */
    @BindingAdapter("viewAdapter:glideForAvatar")
    public static void glideForAvatar(ImageView imageView, String url){
        Context context=imageView.getContext();
        int resourceId= CommonUtils.getInstance().getDrawableResource(context, "profile_large");

        // Logs each bound URL, null included, under the tag "dev_check".
        Log.d("dev_check", "avata: " + url);
        if(url != null && !url.equals("") ) {
            Glide.with(context).load(url).apply(new CommonUtils().getGlideOptions()).into(imageView);
        }else {
            Glide.with(context).load(resourceId).apply(new CommonUtils().getGlideOptions()).into(imageView);
        }
    }

    /**
     * Same flow as glideForAvatar, but the fallback drawable is "frame_24_px".
     */
    @BindingAdapter("viewAdapter:glideForNoData")
    public static void glideForNoData(ImageView imageView, String url){
        Context context=imageView.getContext();
        int resourceId= CommonUtils.getInstance().getDrawableResource(context, "frame_24_px");

        if(url != null && !url.equals("") ) {
            Glide.with(context).load(url).apply(new CommonUtils().getGlideOptions()).into(imageView);
        }else {
            Glide.with(context).load(resourceId).apply(new CommonUtils().getGlideOptions()).into(imageView);
        }
    }

    /**
     * Only the top padding changes; left, right and bottom keep their current values.
     */
    @BindingAdapter("viewAdapter:setTopPadding")
    public static void setTopPadding(RelativeLayout relativeLayout, int topPadding){
        relativeLayout.setPadding(relativeLayout.getPaddingLeft(),
                topPadding,
                relativeLayout.getPaddingRight(),
                relativeLayout.getPaddingBottom());
    }

    @BindingAdapter("viewAdapter:setTopMargin")
    public static void setTopMargin(TextView textView, int topMargin){
        // New params replace the old ones, so width and height reset to wrap_content and the left,
        // right and bottom margins to 0, and the parent must accept LinearLayout params.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, topMargin, 0, 0);
        textView.setLayoutParams(layoutParams);
    }

    @BindingAdapter("viewAdapter:setMemberHeight")
    public static void setMemberHeight(RelativeLayout relativeLayout, boolean isBig) {

        // New params drop any earlier rules and sizes; the width fills the parent and the view is
        // anchored to the parent's bottom.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (isBig) {
            // Height is 345 dp when isBig and 280 dp otherwise, converted to pixels by dpToPx.
            params.height = CommonUtils.getInstance().dpToPx(345);
        } else {
            params.height = CommonUtils.getInstance().dpToPx(280);
        }

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setLayoutParams(params);
    }

    /**
     * true shows "notification_on" and false shows "notification_off"; both ids are looked up on
     * every call.
     */
    @BindingAdapter("viewAdapter:togglePush")
    public static void togglePush(ImageView imageView, boolean isOn) {
        Context context=imageView.getContext();
        int activeResourceId = CommonUtils.getInstance().getDrawableResource(context, "notification_on");
        int inActiveResourceId = CommonUtils.getInstance().getDrawableResource(context, "notification_off");

        int resourceId = isOn ? activeResourceId : inActiveResourceId;
        Glide.with(context).load(resourceId).apply(new CommonUtils().getGlideOptions()).into(imageView);
    }

    /**
     * Note the mapping: isPermission true shows "unlinked" and false shows "link".
     */
    @BindingAdapter("viewAdapter:togglePermission")
    public static void togglePermission(ImageView imageView, boolean isPermission) {
        Context context=imageView.getContext();
        int activeResourceId = CommonUtils.getInstance().getDrawableResource(context, "unlinked");
        int inActiveResourceId = CommonUtils.getInstance().getDrawableResource(context, "link");

        int resourceId = isPermission ? activeResourceId : inActiveResourceId;
        Glide.with(context).load(resourceId).apply(new CommonUtils().getGlideOptions()).into(imageView);
    }

    /**
     * true shows "send_active" and false shows "chat_send", loaded with the normal options rather
     * than the default ones.
     */
    @BindingAdapter("viewAdapter:toggleMessageState")
    public static void toggleMessageState(ImageView imageView, boolean isActive) {
        Context context = imageView.getContext();
        int activeResourceId = CommonUtils.getInstance().getDrawableResource(context, "send_active");
        int inActiveResourceId = CommonUtils.getInstance().getDrawableResource(context, "chat_send");

        int resourceId = isActive ? activeResourceId : inActiveResourceId;
        Glide.with(context).load(resourceId).apply(new CommonUtils().getGlideNormalOptions()).into(imageView);
    }

    @BindingAdapter("viewAdapter:loadUrl")
    public static void loadUrl(ZZtalkWebView zZtalkWebView, String url) {
        // Every change to the bound value triggers a new page load.
        zZtalkWebView.loadUrl(url);
    }

    /**
     * currency must be non-null, because contains is called on it directly.
     */
    @BindingAdapter("viewAdapter:setRemittanceImage")
    public static void setRemittanceImage(ImageView imageView, String currency) {

        int resourceId = 0;

        // A substring match is used and the first hit wins, so "ETH/BTC" and "BTC-ETH" both get
        // the ETH icon.
        if (currency.contains("ETH")) {
            resourceId = CommonUtils.getInstance().getDrawableNormalResource(imageView.getContext(), "emoji_eth");
        } else if (currency.contains("BTC")) {
            resourceId = CommonUtils.getInstance().getDrawableNormalResource(imageView.getContext(), "emoji_btc");
        } else if (currency.contains("BHAO")) {
            resourceId = CommonUtils.getInstance().getDrawableNormalResource(imageView.getContext(), "emoji_bhao");
        } else if (currency.contains("BOK")) {
            resourceId = CommonUtils.getInstance().getDrawableNormalResource(imageView.getContext(), "emoji_bok");
        }

        // An unmatched currency leaves resourceId at 0, and the view keeps whatever image it
        // already had.
        if (resourceId != 0)
            Glide.with(imageView.getContext()).load(resourceId).apply(new CommonUtils().getGlideOptions()).into(imageView);
    }

    @BindingAdapter("viewAdapter:customAutoLink")
    public static void customAutoLink(TextView view, String text) {
        // A null or empty value is ignored, so the previous text stays on screen.
        if (text == null || text.equals("")) return;
        // Also skips a null view, or one whose current text is null or equal to the empty string.
        if (view == null || view.getText() == null || view.getText().equals("")) return;

        // Setting the text first lets the TextView apply its own linking, for example its autoLink
        // setting; the URLSpans read below come from that step.
        view.setText(text);

        CharSequence currentText = view.getText();
        // If that step produced plain text, no spans are rewritten and the plain text stays.
        if (currentText instanceof Spannable) {
            int end = currentText.length();
            Spannable sp = (Spannable) view.getText();
            // The URLSpans are collected from the view's text before the copy is cleared, so their
            // positions and URLs are still readable.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(currentText);
            // Clearing every span on the copy also drops spans that are not URLs; only the
            // MyURLSpan objects added below remain.
            style.clearSpans();

            // Replace the default URL spans with MyURLSpan
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(view.getContext(), url.getURL());
                // Each replacement covers the same range and URL as the URLSpan it replaces;
                // EXCLUSIVE_INCLUSIVE makes text inserted at a link's end join that link.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            view.setText(style);
        }
    }
}
