package kr.mibemex.ive_run_sdk.a;

// Logging is disabled; both methods do nothing.
public final class Logger {
    /**
     * HttpRequester and ApiClient send their traces here, so none of them are written anywhere.
     */
    public static void logInfo(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }
}
