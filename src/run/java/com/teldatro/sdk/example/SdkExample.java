/*
 * Walks through two SDK features under Robolectric and prints what happens. vehicleClient checks
 * the platform version before and after StubPlatform.install, then connects, registers topics,
 * publishes values through the returned service and disconnects. It idles the main looper wherever
 * callbacks must be delivered. fileLog shows that logging needs FileLog.init first, then logs at
 * four levels and lets a thread die with an uncaught exception. It then shuts the log down, zips
 * the files and prints the log file, the crash file and the zip's entries.
 */
package com.teldatro.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

import com.quatarel.platform.StubPlatform;
import com.quatarel.platform.StubVehicleService;
import com.quatarel.sdk.lib.android.vehicle.VehicleClient;
import com.quatarel.sdk.lib.android.vehicle.VehicleClientListener;
import com.quatarel.sdk.lib.android.vehicle.VehicleException;
import com.sdk.core.common.util.logging.filelog.FileLog;
import com.sdk.core.common.util.logging.filelog.Logger;
import com.teldatro.sdk.api.data.InvalidTopic;
import com.teldatro.sdk.api.data.Labeled;
import com.teldatro.sdk.api.data.ValidState;
import com.teldatro.sdk.api.data.VehicleData;
import com.teldatro.sdk.api.internal.version.VersionChecker;
import com.teldatro.sdk.api.internal.version.VersionMismatchException;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A short example of the SDK under Robolectric, against the stand-in platform in stubs/.
 * Run with: mvn -q test-compile exec:exec@example
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void vehicleClient() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // With nothing installed yet the check is expected to fail; the exception is caught
            // and printed so the run goes on.
            VersionChecker.checkCompatibility(app);
        } catch (VersionMismatchException e) {
            System.out.println("no platform installed: " + e.getMessage());
        }
        StubVehicleService platform = StubPlatform.install(app, 1, 6, 2, 31);
        // This check is not caught, so a failure after the install ends the run.
        VersionChecker.checkCompatibility(app);
        System.out.println("platform installed: version check passed, lib "
                + VersionChecker.getSdkLibVersion(app).getVersionCode() + ", platform "
                + VersionChecker.getPlatformVersion(app).getVersionCode());

        VehicleClient client = VehicleClient.INSTANCE;
        // The callbacks print whatever arrives; onConnected is expected once the first idle() has
        // run.
        client.connect(new VehicleClientListener() {
            public void onConnected() {
                System.out.println("onConnected");
            }

            public void onDisconnected() {
                System.out.println("onDisconnected");
            }

            public void onData(VehicleData data) {
                System.out.println("onData: topic " + data.getTopic() + ", value " + data.getValue()
                        + ", state " + data.getState().getName());
            }

            public void onLabeled(Labeled error) {
                // The cast assumes that each Labeled error delivered here is an InvalidTopic,
                // which carries the topic id.
                System.out.println("onLabeled: " + error.getLabel() + ", topic "
                        + ((InvalidTopic) error).getTopicId());
            }
        }, app);
        idle();
        // 4711 is expected to come back through onLabeled as an invalid topic, as
        // VehicleClientTest also asserts.
        client.registerForTopics(1011, 1010);
        client.registerForTopics(4711);
        platform.publish(1011, 87.5f, ValidState.VALID);
        // This value goes out with NOT_AVAILABLE, so onData prints that state's name rather than
        // Valid.
        platform.publish(1010, 134586L, ValidState.NOT_AVAILABLE);
        idle();
        try {
            // An empty topic list is refused with a VehicleException, whose message is printed.
            client.registerForTopics();
        } catch (VehicleException e) {
            System.out.println("registerForTopics(): " + e.getMessage());
        }
        client.unregisterFromAllTopics();
        // publish returns how many listeners the value reached, printed to show what unregistering
        // did.
        System.out.println("after unregisterFromAllTopics, a value for 1011 reaches "
                + platform.publish(1011, 90.0f, ValidState.VALID) + " listeners");
        idle();
        client.disconnect();
        System.out.println("disconnected, isConnected: " + client.isConnected());
    }

    @Test
    public void fileLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Before init the logger is unavailable, which shows up as an IllegalStateException.
            FileLog.getLogger().log(Log.INFO, "Example", "before init");
        } catch (IllegalStateException e) {
            System.out.println("log before init: " + e.getMessage());
        }
        FileLog.init(app);
        // As FileLogTest shows, level 4 keeps ERROR through DEBUG, 100 is the size limit in KB and
        // the last value is a duration in seconds.
        FileLog.setConfig(4, 100, 3600);
        Logger logger = FileLog.getLogger();
        logger.log(Log.ERROR, "Example", "an error");
        logger.log(Log.WARN, "Example", "a warning");
        logger.log(Log.INFO, "Example", "some info");
        logger.log(Log.DEBUG, "Example", "a detail", new IllegalArgumentException("bad input"));
        // The uncaught exception goes to the crash handling FileLog sets up, which writes a report
        // to crash.log; join waits for it before shutdown.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        }, "worker");
        worker.start();
        worker.join();
        // The writer's 1 KB buffer reaches the file at shutdown; the zipper stays usable.
        FileLog.shutdown();
        CompletableFuture<File> zipped = new CompletableFuture<>();
        // zip reports the file through a callback; the future lets this thread wait for it for up
        // to ten seconds.
        FileLog.zip(zipped::complete);
        File zip = zipped.get(10, TimeUnit.SECONDS);

        print("log file", new File(app.getCacheDir(), "1.log"));
        print("crash file", new File(app.getCacheDir(), "crash.log"));
        System.out.println("zip " + zip.getName() + ":");
        try (ZipFile entries = new ZipFile(zip)) {
            entries.stream().forEach(e -> System.out.println("  " + e.getName() + ", " + e.getSize() + " bytes"));
        }
    }

    /**
     * Prints the file's lines, leaving out stack frames.
     */
    private static void print(String title, File file) throws Exception {
        System.out.println(title + ":");
        Files.readAllLines(file.toPath()).stream().filter(line -> !line.startsWith("\tat "))
                .forEach(line -> System.out.println("  " + line));
    }

    private static void idle() {
        // Runs the main-looper tasks that are already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
