/*
 * Sends an HttpRequest against a configured base URL and turns the JSON reply into a status string
 * and message for ApiCallback. The base URL is prefixed before sending and stripped again before
 * either callback, so the caller sees the request with its relative path. HttpRequester does the
 * I/O on its own thread and invokes these callbacks on the main thread.
 */
package kr.mibemex.ive_run_sdk.b;

import kr.mibemex.ive_run_sdk.a.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {
    public interface ApiCallback {
        void onSuccess(HttpRequest request, int responseCode, JSONObject response,
                       String result, String message);

        void onFailure(HttpRequest request, int responseCode, String messege);
    }

    /**
     * Read once at class load from the ive.api.url system property, falling back to the default
     * given here.
     */
    private static String baseUrl = System.getProperty("ive.api.url", "https://api.service.example");

    public static void request(HttpRequest request, final ApiCallback callback) {
        request.setBaseUrl(baseUrl);
        HttpRequester.send(request, new HttpRequester.HttpCallback() {
            @Override
            public void onSuccess(HttpRequest request, int responseCode, JSONObject response) {
                String result = "";
                String message = "";
                try {
                    // A reply with no status field throws JSONException. That maps to result "E1"
                    // with a fixed message, delivered through `onSuccess` rather than `onFailure`.
                    result = response.getString("status");
                    if (response.has("message")) {
                        message = response.getString("message");
                    }
                } catch (JSONException e) {
                    Logger.logError("IveApi", e.getMessage());
                    result = "E1";
                    message = "결과 값의 형식이 잘 못 되었습니다.";
                }

                request.removeBaseUrl();
                // A null callback means the response is parsed and dropped.
                if (callback != null) {
                    callback.onSuccess(request, responseCode, response, result, message);
                }
            }

            @Override
            public void onFailure(HttpRequest request, int responseCode, String errorMsg) {
                request.removeBaseUrl();
                if (callback != null) {
                    callback.onFailure(request, responseCode, errorMsg);
                }
            }
        });
    }


}
