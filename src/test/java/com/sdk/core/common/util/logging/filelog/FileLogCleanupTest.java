/*
 * Creates four files in the cache folder and stores a log-cleanup job with ConfigStore before
 * FileLog.init runs. It then checks that init deletes all four files and resets the stored job to
 * kCleanupNone.
 */
package com.sdk.core.common.util.logging.filelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Its own class, so that LogFiles and LogFileCleaner take this test's context.
 */
@RunWith(RobolectricTestRunner.class)
public class FileLogCleanupTest {

    @Test
    public void aCleanupJobStoredBeforeInitIsFinishedByInit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cache = app.getCacheDir();
        // The zip is named after the package, so its name is built from getPackageName.
        String[] names = {"1.log", "2.log", "crash.log", app.getPackageName() + ".zip"};
        for (String name : names) {
            new File(cache, name).createNewFile();
        }
        ConfigStore.saveCleanupJob(app, ConfigStore.kCleanupLogs);

        FileLog.init(app);

        for (String name : names) {
            assertFalse(name, new File(cache, name).exists());
        }
        assertEquals(ConfigStore.kCleanupNone, ConfigStore.loadCleanupJob(app));
    }
}
