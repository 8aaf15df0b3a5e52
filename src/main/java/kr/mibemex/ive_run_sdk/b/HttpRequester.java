/*
 * Performs HttpURLConnection requests for HttpRequest objects and reports the outcome through
 * HttpCallback on the main thread. `execute` runs synchronously and folds every outcome into an
 * HttpResponse, using negative codes for local errors: -100 for a malformed URL and -200 for I/O
 * errors. `send` adds -300 when the body is not valid JSON. `send` runs `execute` on a new thread,
 * parses the body, and posts success or failure through a main-looper Handler that it creates
 * lazily and that `postSuccess` and `postFailure` share. The callback must be non-null, since the
 * posted runnables call it directly.
 */
package kr.mibemex.ive_run_sdk.b;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import kr.mibemex.ive_run_sdk.a.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpRequester {
    private static Handler mainHandler;

    /*
        Request Process..
     */
    public static HttpResponse execute(HttpRequest request) {
        // Declared outside the try so that finally can disconnect it whichever branch returns.
        HttpURLConnection urlConnection = null;

        try {
            // Built first, so an encoding failure lands in the IOException handler as -200;
            // UnsupportedEncodingException is an IOException.
            String query = request.buildQuery();

            URL url = new URL(request.getUrl());

            // For GET, a nonempty query is appended: path /api/x with ai=k becomes /api/x?ai=k.
            // Other methods keep the bare URL and send the query as the body below.
            if (!TextUtils.isEmpty(query) && "GET".equals(request.getMethod())) {
                url = new URL(request.getUrl() + "?" + query);
            }

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod(request.getMethod());

            Logger.logInfo("HttpRequester", url.toString() + "   " + request.getMethod());


            if (!TextUtils.isEmpty(query) && !"GET".equals(request.getMethod())) {
                urlConnection.setDoOutput(true);
                // `setDoOutput` has to be set before `getOutputStream` is requested. The query is
                // already URL-encoded, so it is ASCII and the default charset of `getBytes` does
                // not change it.
                writeBody(new BufferedOutputStream(urlConnection.getOutputStream()),
                        query.getBytes());
                Logger.logInfo("HttpRequester", "Params : " + query);
            }


            int responseCode = urlConnection.getResponseCode();
            // Only codes below 400 have their body read. Codes 400 and above come back with an
            // empty body, which `send` then reports as a failure with that code.
            if (responseCode < 400) {
                String result = readStream(new BufferedInputStream(urlConnection.getInputStream()));
                return new HttpResponse(responseCode, result);
            } else {
                return new HttpResponse(responseCode, "");
            }

        } catch (MalformedURLException e) {
            return new HttpResponse(-100, e.toString());
        } catch (IOException e) {
            // Connection and timeout errors, including those from `getResponseCode`, are
            // IOExceptions too, so all of them map to -200 with the exception text as the body.
            return new HttpResponse(-200, e.toString());
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
        }
    }

    private static void writeBody(OutputStream os, byte[] body) throws IOException {
        os.write(body);
        os.flush();
        os.close();
    }

    /*
        Request With Callback..
     */
    public static void send(final HttpRequest request, final HttpCallback callback) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }


        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpResponse httpResponse = execute(request);
                // `isSuccess` is true only for codes 1 to 399, so the negative local codes and
                // codes of 400 and above take the else branch.
                if (httpResponse.isSuccess()) {
                    try {
                        // An empty or non-JSON body, such as one from a 204 reply, becomes failure
                        // code -300 with the body and the parse message joined.
                        JSONObject json = new JSONObject(httpResponse.body);
                        postSuccess(callback, request, httpResponse.statusCode, json);
                    } catch (JSONException e) {
                        postFailure(callback, request, -300, httpResponse.body + " : " + e.getMessage());
                    }
                } else {
                    // Response Code 에러
                    postFailure(callback, request, httpResponse.statusCode, httpResponse.body);
                }
            }
        }).start();

    }

    /**
     * Names the three local negative codes for the log line; real HTTP codes are printed as
     * numbers.
     */
    private static String describeCode(int responseCode) {
        if (responseCode == -100) {
            return "Malformed Url Exception";
        } else if (responseCode == -300) {
            return "Json Exception";
        } else if (responseCode == -200) {
            return "Io Exception";
        } else {
            return String.valueOf(responseCode);
        }
    }

    /*
    Invoke FailCallback on Main Thread
    */
    private static void postFailure(final HttpCallback callback, final HttpRequest request,
                                    final int responseCode, final String result) {
        // `send` creates mainHandler before starting the thread that calls this, so it is non-null
        // here.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.logInfo("HttpRequester", "fail : responseCode = " + describeCode(responseCode) +
                        ", result = " + result);
                callback.onFailure(request, responseCode, result);
            }
        });
    }


    /*
        Invoke SuccessCallback on Main Thread..
     */
    private static void postSuccess(final HttpCallback callback, final HttpRequest request,
                                    final int responseCode, final JSONObject json) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.logInfo("HttpRequester", "success : responseCode = " + responseCode +
                        ", json = " + json.toString());
                callback.onSuccess(request, responseCode, json);
            }
        });
    }

    private static String readStream(InputStream is) throws IOException {
        StringBuffer b = new StringBuffer();
        // InputStreamReader decodes with the platform default charset.
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        String line;
        while ((line = in.readLine()) != null) {
            // `readLine` drops line terminators, so a multi-line body is joined without newlines.
            b.append(line);
        }
        in.close();
        return b.toString();
    }

    public interface HttpCallback {
        void onSuccess(HttpRequest request, int responseCode, JSONObject response);

        void onFailure(HttpRequest request, int responseCode, String errorMsg);
    }
}
