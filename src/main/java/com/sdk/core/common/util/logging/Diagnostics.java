/*
 * Static pass-throughs to android.util.Log: log writes at debug level, and logWarning and logError
 * take a cause whose stack trace Log appends. stackTraceOf returns a cause's trace as a string.
 */
package com.sdk.core.common.util.logging;

import android.util.Log;

/**
 * Thin wrapper around android.util.Log for the file log.
 */
public final class Diagnostics {

    private Diagnostics() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWarning(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public static void logError(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }

    public static String stackTraceOf(Throwable cause) {
        return Log.getStackTraceString(cause);
    }
}
