package chat.friendsapp.qtalk.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import chat.friendsapp.qtalk.common.Constants;
import chat.friendsapp.qtalk.utils.AutoFillHeaderInterceptor;
import chat.friendsapp.qtalk.utils.ConnectivityInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of ApiService, one per server root. The roots come from Constants,
 * each overridable by a Java system property read when its client is first built:
 * qtalk.server.url (the app's backend), qtalk.server2.url (translation and speech for logged-in
 * users), qtalk.translate.url (translation and speech without token) and qtalk.event.url (room
 * events). Clients named NeedToken send the stored user token through AutoFillHeaderInterceptor.
 * build() makes a fresh instance; setContext must be called before the first client is built.
 */
public class RestfulAdapter {
    private volatile static RestfulAdapter instance;

    private Context context;

    private ApiService serviceApi;
    private ApiService needTokenApiService;
    private ApiService needTokenApiService2;
    private ApiService translateApiService;
    private ApiService eventServiceApi;

    public static void build() {
        synchronized (RestfulAdapter.class) {
            instance = new RestfulAdapter();
        }
    }

    public static RestfulAdapter getInstance() {
        if (instance == null) {
            build();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The app's backend, without token (log-in, sign-up, app settings, public lists).
     */
    public synchronized ApiService getServiceApi() {
        if (serviceApi == null) {
            serviceApi = create(serverUrl("qtalk.server.url", Constants.BASE_SERVER_URL), false);
        }
        return serviceApi;
    }

    public synchronized ApiService getNeedTokenApiService() {
        if (needTokenApiService == null) {
            needTokenApiService = create(serverUrl("qtalk.server.url", Constants.BASE_SERVER_URL), true);
        }
        return needTokenApiService;
    }

    /**
     * Translation and speech for a logged-in user.
     */
    public synchronized ApiService getNeedTokenApiService2() {
        if (needTokenApiService2 == null) {
            needTokenApiService2 = create(serverUrl("qtalk.server2.url", Constants.BASE_SERVER_URL2), true);
        }
        return needTokenApiService2;
    }

    /**
     * The app's backend with token, used for messages sent with their spoken texts: the same
     * client as getNeedTokenApiService.
     */
    public ApiService getNeedTokenApiService3() {
        return getNeedTokenApiService();
    }

    public synchronized ApiService getTranslateApiService() {
        if (translateApiService == null) {
            translateApiService = create(serverUrl("qtalk.translate.url", Constants.TRANSLATE_SERVER_URL), false);
        }
        return translateApiService;
    }

    public synchronized ApiService getEventServiceApi() {
        if (eventServiceApi == null) {
            eventServiceApi = create(serverUrl("qtalk.event.url", Constants.BASE_EVENT_SERVER_URL), false);
        }
        return eventServiceApi;
    }

    /**
     * Constants keeps the roots without a trailing slash; Retrofit needs one to resolve the
     * relative "api/..." paths under the root.
     */
    private static String serverUrl(String property, String defaultUrl) {
        String url = System.getProperty(property, defaultUrl);
        return url.endsWith("/") ? url : url + "/";
    }

    private ApiService create(String baseUrl, boolean needToken) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityInterceptor(context));
        if (needToken) {
            clientBuilder.addInterceptor(new AutoFillHeaderInterceptor(context));
        }
        clientBuilder.addInterceptor(loggingInterceptor);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(clientBuilder.build())
                // Callbacks touch views, so they run on the main thread wherever the app runs.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
}
