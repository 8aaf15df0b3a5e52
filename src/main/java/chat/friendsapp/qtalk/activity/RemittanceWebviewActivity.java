/*
 * Hosts the remittance web page in a WebView and turns the page's final redirect into a native
 * result dialog. onCreate sets up the WebView client, the "s3app" JavaScript bridge and the
 * settings, then builds the send-page address from the intent extras and the OS language. When a
 * page load starts on a URL containing "zztalk-transfer", the client stops that load and parses
 * Send_id, amount and error from the URL. It then shows ResultInfoDialog with the recipient and
 * goes back one page.
 */
package chat.friendsapp.qtalk.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityRemittanceWebviewBinding;
import chat.friendsapp.qtalk.dialog.ResultInfoDialog;
import chat.friendsapp.qtalk.vms.RemittanceWebviewActivityVM;
import chat.friendsapp.qtalk.webview.ChromeClient;
import chat.friendsapp.qtalk.webview.S3AppNative;
import chat.friendsapp.qtalk.webview.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class RemittanceWebviewActivity extends BaseActivity {

    private ActivityRemittanceWebviewBinding binding;
    private RemittanceWebviewActivityVM vm;
    /**
     * send_id and amount are filled by the redirect parser; req_url, from_s and to_s are filled in
     * onCreate, and to_s is passed to the result dialog.
     */
    String send_id;
    String amount;
    String req_url;
    String from_s;
    String to_s;
    private ResultInfoDialog resultInfoDialog;

    /**
     * Extras are read back in onCreate, and any missing one becomes an empty string.
     */
    public static Intent buildIntent(Context context, String iUserFrom, String iUserTo, String iRoomId) {
        Intent rIntent = new Intent(context, RemittanceWebviewActivity.class);
        rIntent.putExtra("userFrom", iUserFrom);
        rIntent.putExtra("userTo", iUserTo);
        rIntent.putExtra("roomId", iRoomId);
        return rIntent;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remittance_webview);
        vm = new RemittanceWebviewActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        binding.zztalkWebView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // Parsing is by position and expects Send_id, then amount, then error as the last
                // parameter. For example, "...?Send_id=A1&amount=5000&error=OK" gives send_id
                // "A1", amount "5000" and msg "OK".
                if(url.contains("zztalk-transfer")){
                    view.stopLoading();

                    // Takes everything after "error=" to the end of the URL, because error is the
                    // last parameter.
                    String msg = url.substring(url.indexOf("error=") + 6 );
                    if(url.indexOf("amount") == -1 ){ // 0원일땐에러 파라미터만 넘어옴
                        // Without an amount parameter, Send_id runs up to "&error" and the amount
                        // is left empty.
                        send_id = url.substring(url.indexOf("Send_id=")+8 , url.indexOf("&error"));
                        amount = "";

                    }else{
                        send_id = url.substring(url.indexOf("Send_id=")+8 , url.indexOf("&amount"));
                        amount = url.substring(url.indexOf("amount=")+7, url.indexOf("&error"));
                    }

                    try{
                        // Turns percent escapes back into characters and plus signs into spaces
                        // before the values are shown.
                        msg = URLDecoder.decode(msg,"UTF-8");
                        send_id = URLDecoder.decode(send_id,"UTF-8");
                        amount = URLDecoder.decode(amount,"UTF-8");

                        Log.d("remit_test","msg>>"+msg);
                        Log.d("remit_test","send id>>"+send_id);
                        Log.d("remit_test","amount>>"+amount);
                        Log.d("remit_test","url>>"+url);


                        resultInfoDialog = new ResultInfoDialog(RemittanceWebviewActivity.this , msg ,send_id,amount,to_s);
                        resultInfoDialog.show();

                        // Returns to the previous page so the redirect page does not stay on
                        // screen behind the dialog.
                        view.goBack();

                    }catch (UnsupportedEncodingException e){
                        e.printStackTrace();
                    }
                    // Returning here skips super.onPageStarted for the redirect URL.
                    return;
                }

                Log.d("remit_test", "1 your current url when webpage loading.." + url);
                if (!url.contains("zztalk-transfer")){
                    super.onPageStarted(view, url, favicon);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("remit_test", "2 your current url when webpage loading.. finish " + url);
                if(!url.contains("zztalk-transfer")){
                    super.onPageFinished(view, url);
                }

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (!url.contains("zztalk-transfer")){
                    super.onLoadResource(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("when you click on any interlink on webview that time you got url :-"+ url);
                Log.d("remit_test", "3 when you click on any interlink on webview that time you got url :-" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Always returns false, so the WebView loads every link itself; this override only
            // logs the URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String rUri = uri.toString();

                if (rUri.isEmpty()) {
                    Log.i("remit_test", "5 No url returned!");

                } else {
                    Log.i("remit_test", "4 url>>" + rUri);
                }
                return false;
            }

            // Load errors are only logged; the user sees nothing.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.d("remit_test", "1 error>>" + error.toString());
                Log.d("remit_test", "2 error>>" + request.toString());
            }
        });
        binding.zztalkWebView.setWebChromeClient(new ChromeClient(this));

        binding.zztalkWebView.getSettings().setDatabaseEnabled(true);
        binding.zztalkWebView.getSettings().setJavaScriptEnabled(true);

        // Exposes S3AppNative to the page's JavaScript as the object "s3app".
        binding.zztalkWebView.addJavascriptInterface(new S3AppNative(this), "s3app");

        // Remote debugging of the page is turned on only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // A launch that carries a data URI is finished at once; finish does not return early, so
        // the rest of onCreate still runs.
        Uri rDeepLinkUri = getIntent().getData();
        if (rDeepLinkUri != null) {

            Log.e("remittanceTest ::: " , "isDeepLink");

            finish();
        }

        String user_from = "";
        String user_to = "";
        String user_roomid = "";
        String rLanguage = ApplicationInfoManager.getInstance().getOSLanguage();

        if (getIntent().getStringExtra("userFrom") != null) {
            user_from = getIntent().getStringExtra("userFrom");
        }
        if (getIntent().getStringExtra("userTo") != null) {
            user_to = getIntent().getStringExtra("userTo");
        }
        if (getIntent().getStringExtra("roomId") != null) {
            user_roomid = getIntent().getStringExtra("roomId");
        }

        // The base address comes from the system property qtalk.remit.url, with a fallback. For
        // from "u1", to "u2", room "r9" and language "en", the path becomes
        // "/send.aspx?user-from=u1&user-to=u2&roomId=r9&lang=en".
        vm.setUrl(System.getProperty("qtalk.remit.url", "https://remit-gateway.example") + "/send.aspx?user-from=" + user_from + "&user-to=" + user_to + "&roomId=" + user_roomid + "&lang=" + rLanguage);

        req_url = System.getProperty("qtalk.remit.url", "https://remit-gateway.example") + "/send.aspx?user-from="+user_from + "&user-to=" + user_to + "&roomId=" + user_roomid + "&lang=" + rLanguage;
        from_s = user_from;
        to_s = user_to;
    }
}
