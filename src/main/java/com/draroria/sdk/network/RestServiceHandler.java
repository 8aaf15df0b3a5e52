/*
 * Connects the SDK to its REST server and signaling socket through Retrofit over shared OkHttp
 * clients. init() posts an InitMessage, stores the returned token, settles the ICE server list and
 * then opens a SignalWebSocketClient, whose events come back through mWebSocketClientObserver.
 * Three listing methods fetch JSON arrays of rooms and hand them to an observer or callbacks, and
 * sendLog posts log records without waiting for any result. The OkHttp clients, the disk cache and
 * the log Retrofit are static, so they are built on first use and shared by every instance. Every
 * request is enqueued, so results arrive later on callbacks rather than as return values.
 */
package com.draroria.sdk.network;

import android.util.Log;

import com.google.gson.JsonObject;
import com.draroria.sdk.RemonClientData;
import com.draroria.sdk.RemonContext;
import com.draroria.sdk.RemonError;
import com.draroria.sdk.RemonException;
import com.draroria.sdk.RemonObserver;
import com.draroria.sdk.RemonState;
import com.draroria.sdk.data.InitMessage;
import com.draroria.sdk.data.LogMessage;
import com.draroria.sdk.data.Room;
import com.draroria.sdk.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestServiceHandler {
    private static final String TAG = "RestServiceHandler";
    private static final int DISK_CACHE_SIZE = 5 * 1024 * 1024;
    /**
     * Built from the URL passed on the first sendLog; later calls reuse it and do not apply a
     * different log URL.
     */
    private static Retrofit sRetrofitForLog;
    private static Cache sCache;
    /**
     * Used for both api and fetch requests and logs full bodies, while sOkHttpClient serves log
     * requests without a logging interceptor.
     */
    private static OkHttpClient sOkHttpClientForApi;
    private static OkHttpClient sOkHttpClient;
    private RemonContext mRemonContext;

    /**
     * Handed to each SignalWebSocketClient created in init(); it moves the shared RemonContext
     * state and forwards socket errors to the app observer.
     */
    private WebSocketClientObserver mWebSocketClientObserver = new WebSocketClientObserver() {
        @Override
        public void onConnectSocket() {
            Logger.v(TAG, "after setWebSocketClient");
            // INIT marks the socket as open. The token stored by init() serves as the peer id in
            // the info record sent next.
            mRemonContext.setRemonState(RemonState.INIT);

            // The shared log object is filled in before getJsonKafkaLog() reads it, so the JSON
            // carries these values.
            mRemonContext.getKafkaLog().setpId(mRemonContext.getConfig().getToken());
            mRemonContext.getKafkaLog().setStatus(RemonState.INIT.getState());
            mRemonContext.getKafkaLog().setLog("Peer Id is created : " + mRemonContext.getConfig().getToken());
            mRemonContext.getKafkaLog().setLogLevel("info");
            sendLog("log", mRemonContext.getKafkaLog().getJsonKafkaLog());
        }

        @Override
        public void onDisconnectSocket() {
            Logger.i(TAG, "WebSocketClient : disconnected channel");
            if (mRemonContext == null) {
                return;
            }
            // COMPLETE means a session was established, so the same client reconnects with
            // "RECONNECT". CLOSE means the session was closed on purpose, so nothing is reported.
            // Any other state, such as READY or INIT, reaches the app as wsError 4241.
            if (mRemonContext.getState() == RemonState.COMPLETE) {
                android.util.Log.i(TAG, "send Reconnect msg");

                mRemonContext.getWebSocketClient().doConnect("RECONNECT");
            } else if (mRemonContext.getState() != RemonState.CLOSE) {
                if (mRemonContext.getObserver() != null) {
                    mRemonContext.getObserver().onError(new RemonException(RemonError.wsError, 4241, "Websocket has disconnected"));
                }
            }
        }

        @Override
        public void onError(RemonException remonException) {
            if (mRemonContext != null && mRemonContext.getObserver() != null) {
                mRemonContext.getObserver().onError(remonException);
            }
        }
        @Override
        public int checkStatusToRetry() {
            // Maps the state to a code: CLOSE gives 0, COMPLETE gives 1 and every other state
            // gives -1.
            if (mRemonContext.getState() == RemonState.CLOSE) {
                return 0;
            }
            if (mRemonContext.getState() == RemonState.COMPLETE) {
                return 1;
            }
            return -1;
        }
    };

    /**
     * Only stores the context; clients, cache and Retrofit objects are built lazily by the calls
     * that need them.
     */
    public RestServiceHandler(RemonContext remonContext) {
        this.mRemonContext = remonContext;
    }

    public void getBroadcastChannelList(String url, String type, final RemonObserver remonObserver) {
        // A new Retrofit is bound to the given URL on each call, but it runs on the shared fetch
        // client, so connections and cache are reused.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(provideOkHttpClient(OkHttpType.fetch))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RestService service = retrofit.create(RestService.class);

        Call<ResponseBody> call = service.getRooms(type);
        Logger.i(TAG, "RestServiceHandler.getRooms is called");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                // Any other status, including other 2xx codes, skips parsing and the observer is
                // not called; only the log line below runs.
                if (response.code() == 200) {
                    try {
                        ArrayList<Room> roomArrayList = new ArrayList<>();
                        // A 200 with no body still calls onSearchRooms, with an empty list.
                        if (response.body() != null) {
                            String responseBodyAsJsonArray = response.body().string();
                            JSONArray roomJsonArray = new JSONArray(responseBodyAsJsonArray);
                            for (int i = 0; i < roomJsonArray.length(); i++) {
                                // Each element must be an object with string fields id, name,
                                // serviceId and status. getString throws on a missing key, which
                                // aborts the whole list, so for [{"id":"a",...},{"id":"b"}]
                                // nothing is delivered and the error is only printed.
                                JSONObject room = (JSONObject) roomJsonArray.get(i);
                                roomArrayList.add(new Room(room.getString("id"), room.getString("name"), room.getString("serviceId"), room.getString("status")));
                            }
                        }

                        remonObserver.onSearchRooms(roomArrayList);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Logger.v(TAG, "getRooms=" + response.body());
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                // Transport failures are only logged; the observer never hears of them.
                Logger.e(TAG, t.getMessage());
            }
        });
    }

    public void getCallChannelList(String url, String type, final RemonObserver remonObserver) {
        // A null or empty base URL returns before any request, so the observer is never called.
        if (url == null || url.length() == 0) {
            return;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(provideOkHttpClient(OkHttpType.fetch))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RestService service = retrofit.create(RestService.class);

        Call<ResponseBody> call = service.getCalls(type);
        Logger.v(TAG, "RestServiceHandler.getRooms is called");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        ArrayList<Room> roomArrayList = new ArrayList<>();
                        if (response.body() != null) {
                            String responseBodyAsJsonArray = response.body().string();
                            JSONArray roomJsonArray = new JSONArray(responseBodyAsJsonArray);
                            for (int i = 0; i < roomJsonArray.length(); i++) {
                                JSONObject room = (JSONObject) roomJsonArray.get(i);
                                roomArrayList.add(new Room(room.getString("id"), room.getString("name"), room.getString("serviceId"), room.getString("status")));
                            }
                        }

                        // The final catch below also swallows anything else thrown here, such as a
                        // ClassCastException for a non-object element or an exception from
                        // onSearchRooms itself.
                        remonObserver.onSearchRooms(roomArrayList);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        //do nothing
                    }
                }
                Logger.d(TAG, "getCallChannels=" + response.body());
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                Logger.e(TAG, t.getMessage());
            }
        });
    }

    /**
     * Unlike the other listings, this one reports a non-200 status, transport failures and parse
     * errors after a 200 through onFetchFailedCallback.
     */
    public void getChannelListInRoom(String url, String token, String roomId, final RemonClientData.OnFetchCallback onFetchCallback, final RemonClientData.OnFetchFailedCallback onFetchFailedCallback) {
        // The token and room id go to getChannels; parsing matches the other listings, and a 200
        // with no body yields an empty list.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(provideOkHttpClient(OkHttpType.fetch))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RestService service = retrofit.create(RestService.class);

        Call<ResponseBody> call = service.getChannels(token, roomId);
        Logger.d(TAG, "RestServiceHandler.getRooms is called");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        ArrayList<Room> roomArrayList = new ArrayList<>();
                        if (response.body() != null) {
                            String responseBodyAsJsonArray = response.body().string();
                            JSONArray roomJsonArray = new JSONArray(responseBodyAsJsonArray);
                            for (int i = 0; i < roomJsonArray.length(); i++) {
                                JSONObject room = (JSONObject) roomJsonArray.get(i);
                                roomArrayList.add(new Room(room.getString("id"), room.getString("name"), room.getString("serviceId"), room.getString("status")));
                            }
                        }
                        // Both callbacks are optional; a null one simply skips that notification.
                        if (onFetchCallback != null) {
                            onFetchCallback.onFetch(roomArrayList);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (onFetchFailedCallback != null) {
                            onFetchFailedCallback.onFetchFailed(e.getMessage());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (onFetchFailedCallback != null) {
                            onFetchFailedCallback.onFetchFailed(e.getMessage());
                        }
                    }
                } else {
                    if (onFetchFailedCallback != null) {
                        onFetchFailedCallback.onFetchFailed("response.code=" + response.code());
                    }
                }
                Logger.d(TAG, "getChannels=" + response.body());
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                Logger.e(TAG, t.getMessage());
                if (onFetchFailedCallback != null) {
                    onFetchFailedCallback.onFetchFailed(t.getMessage());
                }
            }
        });
    }

    public void init() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mRemonContext.getConfig().getRestHost())
                .client(provideOkHttpClient(OkHttpType.api))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The state becomes READY as soon as init starts, before the server answers; a failed init
        // leaves it there.
        mRemonContext.setRemonState(RemonState.READY);
        RestService service = retrofit.create(RestService.class);

        // The service token is cleared before the InitMessage is built from the context on the
        // next line.
        mRemonContext.getConfig().setServiceToken("");

        service.init(new InitMessage(mRemonContext)).enqueue(new Callback<InitMessage>() {
            @Override
            public void onResponse(@NotNull Call<InitMessage> call, @NotNull Response<InitMessage> response) {
                // The callback runs later, so the context is checked first.
                if (mRemonContext == null) {
                    return;
                }
                // A non-200 first tries the JSON error body's "Error" field: a 401 with
                // {"Error":"bad key"} reports 4204 "bad key". If the body is missing, not JSON or
                // lacks a string "Error", the catch falls through to 4204 "failed to init,
                // code=401".
                if (response.code() != 200) {
                    if (response.errorBody() != null) {
                        try {
                            String strJson = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(strJson);
                            String errorMessage = (String) jsonObject.get("Error");
                            if (mRemonContext.getObserver() != null) {
                                RemonException remonException = new RemonException(RemonError.restInitError, 4204, errorMessage);
                                mRemonContext.getObserver().onError(remonException);
                            }
                            return;
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    if (mRemonContext.getObserver() != null) {
                        RemonException remonException = new RemonException(RemonError.restInitError, 4204, "failed to init, code=" + response.code());
                        mRemonContext.getObserver().onError(remonException);
                    }
                    return;
                } else if (response.body() == null) {
                    Logger.w(TAG, response.raw().toString());
                    if (mRemonContext.getObserver() != null) {
                        RemonException remonException = new RemonException(RemonError.restInitError, 4205, "Remon server is not respond");
                        mRemonContext.getObserver().onError(remonException);
                    }
                    return;
                } else if (response.body().getToken() == null) {
                    if (mRemonContext.getObserver() != null) {
                        RemonException remonException = new RemonException(RemonError.restInitError, 4205, "failed to get token");
                        mRemonContext.getObserver().onError(remonException);
                    }
                    return;
                }

                String token = response.body().getToken();
                Logger.d(TAG, "Token is created : " + token);
                // Stored in the config, where onConnectSocket later reads it as the peer id.
                mRemonContext.getConfig().setToken(token);

                // Meta is logged only when the config has some.
                if (mRemonContext.getConfig().getMeta() != null) {
                    mRemonContext.getKafkaLog().setMeta(mRemonContext.getConfig().getMeta());
                    sendLog("log", mRemonContext.getKafkaLog().getJsonKafkaLog());
                }

                if (mRemonContext.getIceServers() != null) {
                    // Clearing empties the old list object itself, so any other holder of that
                    // same list sees it empty too.
                    mRemonContext.getIceServers().clear();
                    mRemonContext.setIceServers(null);
                }

                // configured ICE servers take precedence over the ones returned by the server
                List iceServers = new ArrayList<>();

                if (mRemonContext.getConfig().getIceServers() != null) {
                    iceServers.addAll(mRemonContext.getConfig().getIceServers());
                }

                // The server's list is used only when the config supplies none. With two
                // configured servers the server list is ignored; with none on either side an empty
                // list, not null, is stored.
                if (iceServers.size() == 0) {
                    if (response.body().getIceServers() != null) {
                        iceServers.addAll(response.body().getIceServers());
                    }
                }

                mRemonContext.setIceServers(iceServers);

                // A new socket client is made on every init and is registered in the context
                // before connecting, so the observer's reconnect path reaches this client.
                SignalWebSocketClient webSocketClient = new SignalWebSocketClient(mRemonContext, mWebSocketClientObserver);

                mRemonContext.setWebSocketClient(webSocketClient);
                boolean isSuccess = webSocketClient.doConnect("FIRST");
                // A failed connect reports wsError 4341 and leaves the state at READY.
                if (!isSuccess) {
                    android.util.Log.i(TAG, "doConnect false");
                    if (mRemonContext.getObserver() != null) {
                        RemonException remonException = new RemonException(RemonError.wsError, 4341, "Websocket has failed to connect server");
                        mRemonContext.getObserver().onError(remonException);
                    }
                }

            }


            @Override
            public void onFailure(@NotNull Call<InitMessage> call, @NotNull Throwable t) {
                Logger.e("MainActivity", "Remon init process is failed, Remon WebServer is not respond");
                t.printStackTrace();
                // The throwable travels as the cause of a 4203 error so the app can inspect it.
                if (mRemonContext == null) {
                    return;
                }
                if (mRemonContext.getObserver() != null) {
                    RemonException remonException = new RemonException(t, RemonError.restInitError, 4203, "Remon server is not respond");
                    mRemonContext.getObserver().onError(remonException);
                }
            }
        });
    }

    public void sendLog(String log, JsonObject logJson) {
        // Goes through the static log Retrofit, whose client has no body logging.
        Retrofit retrofit = provideRetrofit(mRemonContext.getConfig().getLogUrl());
        if (retrofit != null) {
            RestLogger loggerService = retrofit.create(RestLogger.class);
            // Both callbacks are empty, so a failed or rejected log post is dropped without
            // notice.
            loggerService.sendLog(new LogMessage(log, logJson)).enqueue(new Callback<LogMessage>() {
                @Override
                public void onResponse(@NotNull Call<LogMessage> call, @NotNull Response<LogMessage> response) {
                }

                @Override
                public void onFailure(@NotNull Call<LogMessage> call, @NotNull Throwable t) {
                }
            });
        }

    }

    /**
     * Every client built here shares one Cache in this directory, capped at DISK_CACHE_SIZE (5 *
     * 1024 * 1024 = 5,242,880 bytes).
     */
    private Cache getCache() {
        if (sCache == null) {
            // The cache lives under the app's cache directory, taken from the context on first use
            // only.
            File httpCacheDirectory = new File(mRemonContext.getContext().getCacheDir(), "okHttpClient_cache");
            sCache = new Cache(httpCacheDirectory, DISK_CACHE_SIZE);
        }
        return sCache;
    }

    /**
     * Selects the client in provideOkHttpClient: api and fetch share the logged client, log gets
     * the plain one.
     */
    enum OkHttpType {
        api,
        log,
        fetch
        ;
    }

    private OkHttpClient provideOkHttpClient(OkHttpType type) {
        // The first api or fetch call builds the client and any later call of either type returns
        // that same instance. Both clients use 5-second connect, read and write timeouts and a
        // pool keeping up to 10 idle connections for 1000 seconds.
        if (type == OkHttpType.api || type == OkHttpType.fetch) {
            if (sOkHttpClientForApi == null) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Logger.v(TAG, message));
                // BODY level sends full request and response bodies, headers included, to the
                // verbose log.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

                sOkHttpClientForApi = new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(5, TimeUnit.SECONDS)
                        .writeTimeout(5, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(10, 1000, TimeUnit.SECONDS))
                        .cache(getCache())
                        .addInterceptor(loggingInterceptor)
                        .build();
            }

            return sOkHttpClientForApi;
        } else {
            // Log requests skip the logging interceptor, and both clients still share the one disk
            // cache.
            if (sOkHttpClient == null) {
                sOkHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(5, TimeUnit.SECONDS)
                        .writeTimeout(5, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(10, 1000, TimeUnit.SECONDS))
                        .cache(getCache())
                        .build();
            }

            return sOkHttpClient;
        }
    }

    private Retrofit provideRetrofit(String url) {
        // The url argument matters only on the first call; afterwards the cached instance is
        // returned whatever url is passed.
        if (sRetrofitForLog == null) {
            sRetrofitForLog = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(provideOkHttpClient(OkHttpType.log))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sRetrofitForLog;
    }

}
