/*
 * Static pass-throughs to android.util.Log at debug and info level; the debug overload with a
 * cause has Log append that cause's stack trace.
 */
package com.teldatro.sdk.api.internal.log;

import android.util.Log;

/**
 * Thin wrapper around android.util.Log for the SDK API.
 */
public final class Diagnostics {

    private Diagnostics() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message, Throwable cause) {
        Log.d(tag, message, cause);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
