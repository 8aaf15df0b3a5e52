package chat.friendsapp.qtalk.webview;

import android.webkit.WebChromeClient;

import chat.friendsapp.qtalk.activity.RemittanceWebviewActivity;

/**
 * Chrome client of the remittance screen. With a chrome client set, the page's alert and confirm
 * boxes show as the platform's dialogs; a web view without one drops them.
 */
public class ChromeClient extends WebChromeClient {

    public ChromeClient(RemittanceWebviewActivity activity) {
    }
}
