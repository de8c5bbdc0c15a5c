/*
 * Loads two SDK versions lazily and caches them in static fields, so each is built at most once
 * per process after a successful load. The platform version comes from the manifest metadata of an
 * installed app. The library version comes from a properties file in the app's assets.
 * VersionChecker is the caller that compares the two.
 */
package com.teldatro.sdk.api.internal.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.teldatro.sdk.api.internal.log.Diagnostics;
import com.teldatro.sdk.api.version.SdkVersion;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

final class VersionProvider {
    private static SdkVersion platformVersion;
    private static SdkVersion libVersion;

    /**
     * Scans every installed application and keeps the one whose package name matches either of two
     * fixed names. If both are installed, the one listed later wins.
     */
    static SdkVersion getPlatformVersion(Context context) {
        Diagnostics.debug("SdkVersionProvider", "getPlatformVersion, platformVersion = " + platformVersion);
        if (platformVersion == null) {
            ApplicationInfo platformInfo = null;
            PackageManager pm = context.getPackageManager();
            for (ApplicationInfo info : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
                if ("com.fleetboard.android.dispopilot.guide2".equals(info.packageName) ||
                    "com.fleetboard.android.dispopilot.abb".equals(info.packageName)) {
                    platformInfo = info;
                }
            }
            if (platformInfo == null || platformInfo.metaData == null) {
                // The dummy version is not cached, so the lookup is retried on the next call
                SdkVersion dummyVersion = new SdkVersion(-1, -1, -1, -1);
                Diagnostics.info("SdkVersionProvider", "Could not find metadata info, returning dummy platformVersion = " + dummyVersion);
                return dummyVersion;
            } else {
                // Bundle.getInt returns 0 for a missing key, so absent metadata entries become 0
                // instead of failing. Only this path fills the cache.
                int major = platformInfo.metaData.getInt("fleetboard.sdk.version.major");
                int minor = platformInfo.metaData.getInt("fleetboard.sdk.version.minor");
                int bugfix = platformInfo.metaData.getInt("fleetboard.sdk.version.bugfix");
                int build = platformInfo.metaData.getInt("fleetboard.sdk.version.build");
                platformVersion = new SdkVersion(major, minor, bugfix, build);
                Diagnostics.info("SdkVersionProvider", "platformVersion = " + platformVersion);
            }
        }
        return platformVersion;
    }

    /**
     * If the asset cannot be opened or read, the IOException is logged and null is returned.
     * Nothing is cached, so the next call tries again. A missing or non-numeric property makes
     * Integer.parseInt throw NumberFormatException. That exception is not caught here and reaches
     * the caller.
     */
    static SdkVersion getSdkLibVersion(Context context) {
        Diagnostics.debug("SdkVersionProvider", "getSdkLibVersion, libVersion = " + libVersion);
        if (libVersion == null) {
            Resources resources = context.getResources();
            AssetManager assetManager = resources.getAssets();
            // Read from the /assets directory
            try (InputStream inputStream = assetManager.open("sdk_version.properties")) {
                Properties p = new Properties();
                p.load(inputStream);
                libVersion = new SdkVersion(Integer.parseInt(p.getProperty("sdk_version_major")),
                        Integer.parseInt(p.getProperty("sdk_version_minor")),
                        Integer.parseInt(p.getProperty("sdk_version_bugfix")),
                        Integer.parseInt(p.getProperty("sdk_version_build")));
                Diagnostics.info("SdkVersionProvider", "libVersion = " + libVersion);
            } catch (IOException e) {
                Diagnostics.debug("SdkVersionProvider", "getSdkLibVersion failed, libVersion = null", e);
            }
        }
        return libVersion;
    }
}
