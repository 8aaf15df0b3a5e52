package chat.friendsapp.qtalk.webview;

import chat.friendsapp.qtalk.activity.RemittanceWebviewActivity;

/**
 * Object the remittance page reaches as "s3app". The page reports its result by navigating to
 * its "zztalk-transfer" address, which the activity's client reads, so no method of this bridge
 * is called.
 */
public class S3AppNative {

    public S3AppNative(RemittanceWebviewActivity activity) {
    }
}
