/*
 * Static pass-throughs to android.util.Log at verbose, debug, warn and error level, keyed by the
 * caller's tag; the private constructor keeps the class from being instantiated.
 */
package com.quatarel.sdk.lib.android.log;

import android.util.Log;

/**
 * Thin wrapper around android.util.Log for the vehicle client.
 */
public final class Diagnostics {

    private Diagnostics() {
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * The cause is handed to Log, which appends its stack trace to the message.
     */
    public static void debug(String tag, String message, Throwable cause) {
        Log.d(tag, message, cause);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
