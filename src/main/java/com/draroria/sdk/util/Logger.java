/*
 * Filters log calls by Android priority against one static level, then passes them to
 * android.util.Log with the tag prefixed by "Remon:"; the level stays INFO until initialize()
 * replaces it from a Config.
 */
package com.draroria.sdk.util;

import android.util.Log;

import com.draroria.sdk.Config;

/**
 * SDK log facade over android.util.Log. Messages below the configured level are dropped; debug
 * mode lets everything through.
 */
public class Logger {
    private static final String PREFIX = "Remon:";
    private static int sLogLevel = Log.INFO;

    private Logger() {
    }

    public static void initialize(Config config) {
        if (config == null) {
            return;
        }
        // debugMode overrides logLevel: with it set, every call passes, since VERBOSE is the
        // lowest priority.
        sLogLevel = config.debugMode ? Log.VERBOSE : config.logLevel;
    }

    public static void v(String tag, String msg) {
        // A call passes when the level is at or below its priority, so with level WARN (5), i() at
        // INFO (4) is dropped and e() at ERROR (6) is written; String.valueOf turns a null message
        // into "null".
        if (sLogLevel <= Log.VERBOSE) Log.v(PREFIX + tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (sLogLevel <= Log.DEBUG) Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sLogLevel <= Log.INFO) Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (sLogLevel <= Log.WARN) Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (sLogLevel <= Log.ERROR) Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sLogLevel <= Log.ERROR) Log.e(PREFIX + tag, String.valueOf(msg), tr);
    }
}
