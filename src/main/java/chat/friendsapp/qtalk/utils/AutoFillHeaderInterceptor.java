package chat.friendsapp.qtalk.utils;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored user token to every request as "Authorization: Bearer <token>"; without a
 * stored token the request goes out unchanged.
 */
public class AutoFillHeaderInterceptor implements Interceptor {
    private Context context;

    public AutoFillHeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SharedPreferenceManager.getInstance().getUserToken(context);
        if (token == null || token.equals("")) {
            return chain.proceed(request);
        }
        Request newRequest = request.newBuilder()
                .header("Authorization", "Bearer " + token)
                .build();
        return chain.proceed(newRequest);
    }
}
