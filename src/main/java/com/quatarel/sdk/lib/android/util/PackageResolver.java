/*
 * Asks the PackageManager about each listed package in turn and returns the last one found
 * installed, or throws ResolveException when none is.
 */
package com.quatarel.sdk.lib.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Finds the installed platform package that offers the vehicle service.
 */
public final class PackageResolver {

    /**
     * The packages VersionProvider reads the platform version from. As there, if both are
     * installed, the one listed later wins.
     */
    private static final String[] PLATFORM_PACKAGES = {
            "com.fleetboard.android.dispopilot.guide2",
            "com.fleetboard.android.dispopilot.abb"
    };

    private PackageResolver() {
    }

    public static String getServicePackage(Context context) throws ResolveException {
        PackageManager pm = context.getPackageManager();
        String found = null;
        // The loop does not stop at a hit, so with both packages installed the second overwrites
        // the first in found and is the one returned.
        for (String packageName : PLATFORM_PACKAGES) {
            try {
                pm.getPackageInfo(packageName, 0);
                found = packageName;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed, try the next one
            }
        }
        // A checked exception rather than a null return, so callers must deal with a missing
        // platform.
        if (found == null) {
            throw new ResolveException("No platform package installed");
        }
        return found;
    }
}
