package chat.friendsapp.qtalk.webview;

import android.webkit.JavascriptInterface;

import chat.friendsapp.qtalk.activity.RemittanceWebviewActivity;

/**
 * Object the remittance page reaches as "s3app". The page reports its result by navigating to
 * its "zztalk-transfer" address, which the activity's client reads; through this bridge it can
 * only close the screen.
 */
public class S3AppNative {

    private RemittanceWebviewActivity activity;

    public S3AppNative(RemittanceWebviewActivity activity) {
        this.activity = activity;
    }

    /**
     * JavaScript calls arrive on a background thread, so the screen is closed on the UI thread.
     */
    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
