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
 * The platform version is cached once read, so this class holds one platform install.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckerTest {

    @Test
    public void failsAgainstTheDummyVersionAndPassesOnceThePlatformIsInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VersionMismatchException dummy = assertThrows(VersionMismatchException.class,
                () -> VersionChecker.checkCompatibility(app));
        assertTrue(dummy.getMessage(), dummy.getMessage().contains("not major compatible"));

        // The bundled lib is 1.4; a platform of the same major and a higher minor passes.
        StubPlatform.install(app, 1, 5, 0, 0);
        // This call passes only by returning without throwing; there is no assertion after it.
        VersionChecker.checkCompatibility(app);
    }
}
