/*
 * Compares the SDK version bundled with the library against the version the platform app declares.
 * It throws VersionMismatchException if they are incompatible. Both versions come from
 * VersionProvider, which caches them.
 */
package com.teldatro.sdk.api.internal.version;

import android.content.Context;

import com.teldatro.sdk.api.version.SdkVersion;

public final class VersionChecker {
    /**
     * The major check runs first so its message is the one reported when majors differ. Examples:
     * lib 2.3 against platform 2.5 passes; lib 2.6 against platform 2.5 fails the minor check; lib
     * 3.0 against platform 2.9 fails the major check. A platform that cannot be found yields major
     * -1, which fails the major check for any lib with a non-negative major.
     */
    public static void checkCompatibility(Context context) throws VersionMismatchException {
        SdkVersion libVersion = getSdkLibVersion(context);
        SdkVersion platformVersion = getPlatformVersion(context);
        if (!libVersion.isMajorCompatible(platformVersion)) {
            throw new VersionMismatchException("SDK lib version " +
                    libVersion.getVersionCode() + " not major compatible to SDK platform version " + platformVersion.getVersionCode() +
                    " (major versions must be equal)", libVersion, platformVersion);
        }
        if (!libVersion.isMinorCompatible(platformVersion)) {
            throw new VersionMismatchException("SDK lib version " +
                    libVersion.getVersionCode() + " not minor compatible to SDK platform version " + platformVersion.getVersionCode() +
                    " (lib minor version must be less than or equal to platform minor version)", libVersion, platformVersion);
        }
    }

    public static SdkVersion getSdkLibVersion(Context context) {
        return VersionProvider.getSdkLibVersion(context);
    }

    public static SdkVersion getPlatformVersion(Context context) {
        return VersionProvider.getPlatformVersion(context);
    }
}
