/*
 * Expects VersionChecker.checkCompatibility to throw a VersionMismatchException naming minor
 * compatibility when the installed platform reports major 1 with minor 3.
 */
package com.teldatro.sdk.api.internal.version;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quatarel.platform.StubPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Its own class, so that it reads the platform version afresh in its own JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionMinorMismatchTest {

    @Test
    public void aPlatformMinorBelowTheLibMinorFails() {
        Application app = RuntimeEnvironment.getApplication();
        // Minor 3 is below the 5 that passes in VersionCheckerTest with the same major, and a
        // bugfix and build of 9 do not make up for it.
        StubPlatform.install(app, 1, 3, 9, 9);
        VersionMismatchException e = assertThrows(VersionMismatchException.class,
                () -> VersionChecker.checkCompatibility(app));
        assertTrue(e.getMessage(), e.getMessage().contains("not minor compatible"));
    }
}
