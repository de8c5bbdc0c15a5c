/*
 * Checked exception raised on a version mismatch. It keeps both compared versions alongside the
 * message.
 */
package com.teldatro.sdk.api.internal.version;

import com.teldatro.sdk.api.version.SdkVersion;

public class VersionMismatchException extends Exception {
    private SdkVersion libVersion;
    private SdkVersion platformVersion;

    public VersionMismatchException(String message, SdkVersion libVersion, SdkVersion platformVersion) {
        super(message);
        this.libVersion = libVersion;
        this.platformVersion = platformVersion;
    }
}
