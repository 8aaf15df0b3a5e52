/*
 * Reports to the server that a run's ads were completed, unless a stored flag says this already
 * succeeded. `run` checks that flag, fetches the device advertising ID on a background thread,
 * then sends a GET with the API key and that ID and stores the flag from the server's status.
 * `markAdsCompleted`, `clearAdsCompleted` and `run` share one Prefs key, so once it is true, later
 * `run` calls return early without any network work. Both callbacks arrive on the main thread, so
 * the Prefs writes happen there.
 */
package kr.mibemex.ive_run_sdk;

import android.content.Context;

import kr.mibemex.ive_run_sdk.a.AdvertisingIdClient;
import kr.mibemex.ive_run_sdk.a.AdvertisingIdClient.AdIdCallback;
import kr.mibemex.ive_run_sdk.a.AdvertisingIdClient.AdInfo;
import kr.mibemex.ive_run_sdk.a.Logger;
import kr.mibemex.ive_run_sdk.a.Prefs;
import kr.mibemex.ive_run_sdk.b.ApiClient;
import kr.mibemex.ive_run_sdk.b.ApiClient.ApiCallback;
import kr.mibemex.ive_run_sdk.b.HttpRequest;

import org.json.JSONObject;

public class IveRunSdk {
    public static final String TAG = "IveRunSdk";

    private static void markAdsCompleted(Context context) {
        Prefs.putBoolean(context, "kr.mibemex.sdk.i_screen_run.is_ads_completed", true);
    }

    private static void clearAdsCompleted(Context context) {
        Prefs.putBoolean(context, "kr.mibemex.sdk.i_screen_run.is_ads_completed", false);
    }

    public static void run(final Context context, final String apiKey) {
        // A missing key reads as false, so the first call on a fresh install always goes on to the
        // request.
        boolean isAdsCompleted = Prefs.getBoolean2(context, "kr.mibemex.sdk.i_screen_run.is_ads_completed");
        if (isAdsCompleted) {
            Logger.logInfo(TAG, "Already payed");
            return;
        }

        AdIdCallback callback = new AdIdCallback() {
            @Override
            public void onAdInfo(AdInfo info) {
                // If the ID lookup failed, `getId` returns an empty string, and that is still sent
                // as the av parameter.
                final String advertisingId = info.getId();
                HttpRequest request = (new HttpRequest.Builder("/api/ads_complete_run", HttpRequest.HttpMethod.GET))
                        .addParam("ai", apiKey).addParam("av", advertisingId).build();

                ApiCallback callback = new ApiCallback() {
                    @Override
                    public void onSuccess(HttpRequest request, int statusCode, JSONObject json, String result, String message) {
                        // "S" and the two listed codes all set the flag, so later `run` calls stop
                        // early. Any other status, or a transport failure, resets it to false so
                        // the next `run` tries again.
                        if ("S".equals(result) ||
                                "-104".equals(result) ||
                                "-109".equals(result)) {
                            markAdsCompleted(context);
                        } else {
                            clearAdsCompleted(context);
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest request, int statusCode, String message) {
                        clearAdsCompleted(context);
                    }
                };
                ApiClient.request(request, callback);
            }
        };
        AdvertisingIdClient.fetchAdvertisingInfo(context, callback);
    }


}
