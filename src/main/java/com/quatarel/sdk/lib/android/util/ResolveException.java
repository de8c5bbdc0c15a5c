/*
 * Checked exception, carrying a message, that getServicePackage throws when no listed package is
 * installed.
 */
package com.quatarel.sdk.lib.android.util;

/**
 * Checked error raised when no platform package is installed.
 */
@SuppressWarnings("serial")
public class ResolveException extends Exception {

    public ResolveException(String message) {
        super(message);
    }
}
