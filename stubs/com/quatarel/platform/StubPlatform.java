/*
 * Stand-in for the host's part of the truck platform app, under Robolectric: installs the platform
 * package with its SDK version in its meta-data, and has Robolectric hand a StubVehicleService to
 * the bind intent that VehicleClient sends. Test class path only.
 */
package com.quatarel.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

public final class StubPlatform {

    public static final String PACKAGE = "com.fleetboard.android.dispopilot.guide2";

    private StubPlatform() {
    }

    /**
     * Installs the platform with the given SDK version; returns its vehicle service.
     */
    public static StubVehicleService install(Application app, int major, int minor, int bugfix,
            int build) {
        Bundle metaData = new Bundle();
        metaData.putInt("fleetboard.sdk.version.major", major);
        metaData.putInt("fleetboard.sdk.version.minor", minor);
        metaData.putInt("fleetboard.sdk.version.bugfix", bugfix);
        metaData.putInt("fleetboard.sdk.version.build", build);
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PACKAGE;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = PACKAGE;
        packageInfo.applicationInfo.metaData = metaData;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);

        StubVehicleService service = new StubVehicleService();
        ComponentName component = new ComponentName(PACKAGE,
                "com.fleetboard.sdk.android.vehicle.VehicleBindingService");
        Intent intent = new Intent("com.fleetboard.sdk.api.VEHICLE").setComponent(component);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service);
        return service;
    }
}
