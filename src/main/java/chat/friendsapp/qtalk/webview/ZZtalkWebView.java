package chat.friendsapp.qtalk.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view, declared in the remittance layout. Pages are loaded through the
 * "viewAdapter:loadUrl" binding adapter.
 */
public class ZZtalkWebView extends WebView {

    public ZZtalkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
