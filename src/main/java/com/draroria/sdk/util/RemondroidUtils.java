/*
 * Static helpers: error() turns a failure into a log line and, when an observer is attached, a
 * RemonException handed to that observer; getCountry() picks an upper-case country code from
 * telephony data, falling back to the default locale.
 */
package com.draroria.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.draroria.sdk.RemonContext;
import com.draroria.sdk.RemonError;
import com.draroria.sdk.RemonException;

import java.util.Locale;

public class RemondroidUtils {
    private static final String TAG = "RemondroidUtils";

    private RemondroidUtils() {
    }

    /**
     * Logs the failure and reports it to the context's observer as a RemonException.
     */
    public static void error(RemonContext context, Exception e, RemonError error, int code, String description) {
        // The failure is logged before the observer check, so it reaches the log even with no
        // context or observer.
        Logger.e(TAG, "[" + error + ":" + code + "] " + description);
        if (context != null && context.getObserver() != null) {
            // The cause is wrapped only when one was given; the error, code and description go
            // into the exception either way.
            RemonException exception = (e == null)
                    ? new RemonException(error, code, description)
                    : new RemonException(e, error, code, description);
            context.getObserver().onError(exception);
        }
    }

    /**
     * The SIM or network country when the device has one, else the country of the current locale.
     */
    public static String getCountry(Context context) {
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String country = tm.getSimCountryIso();
                // An empty or missing SIM country falls back to the network country; Locale.US
                // keeps the upper-casing independent of the device's locale rules.
                if (country == null || country.isEmpty()) {
                    country = tm.getNetworkCountryIso();
                }
                if (country != null && !country.isEmpty()) {
                    return country.toUpperCase(Locale.US);
                }
            }
        }
        // This branch runs with no context, no telephony service or neither code set; the result
        // can be an empty string when the locale has no country.
        return Locale.getDefault().getCountry();
    }
}
