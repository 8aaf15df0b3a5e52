/*
 * OkHttp interceptor that checks network availability through DetectConnection before every
 * request and, when offline, posts a short toast. The request is still forwarded, so the call then
 * succeeds or fails in the normal way further down the chain.
 */
package chat.friendsapp.qtalk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.network.DetectConnection;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ConnectivityInterceptor implements Interceptor {
    private Context mContext;

    public ConnectivityInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        boolean networkStatus = new DetectConnection().checkInternetConnection(mContext);
        if(!networkStatus){
            // The toast is shown on the main thread; this network thread goes on with the request.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.AOS_NETWORK_EXCEPTION),Toast.LENGTH_SHORT).show());
        }

        // The request is rebuilt with no changes, so what is sent equals chain.request().
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Request newRequest = builder.build();
        return chain.proceed(newRequest);


    }
}
