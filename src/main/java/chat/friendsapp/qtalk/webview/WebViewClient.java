package chat.friendsapp.qtalk.webview;

/**
 * Base client of the app's web views. RemittanceWebviewActivity extends it to watch the page's
 * result address; the loading itself is left to the platform client.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    public WebViewClient() {
        super();
    }
}
