/*
 * Tests FileLog end to end against the app's cache folder. init loads the saved config, and
 * setConfig sets the level, the size limit and the duration. The logger formats lines into the log
 * file, an uncaught exception goes to the crash file, the log rotates into a backup file and zip
 * bundles the files. Most tests shut down before reading files, and @After shuts down again so no
 * writer carries over into the next test. FormattedLogWriter is also tested on its own, with a
 * list as its sink.
 */
package com.sdk.core.common.util.logging.filelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * LogFiles keeps the first test's cache folder for the whole class, so the files grow from test
 * to test; each test looks for lines of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class FileLogTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stops FileLog even after a failed assertion, so each test starts from a fresh init.
     */
    @After
    public void shutdown() {
        FileLog.shutdown();
    }

    @Test
    public void linesReachTheLogFileInTheWriterLayoutAgainAfterShutdownAndInit() throws Exception {
        FileLog.init(app);
        // Level 4 lets both the WARN line and the later DEBUG line through.
        FileLog.setConfig(4, 100, 0);
        FileLog.getLogger().log(Log.WARN, "Tag", "first run");
        FileLog.shutdown();
        // The saved config starts logging again.
        FileLog.init(app);
        FileLog.getLogger().log(Log.DEBUG, "Tag", "second run");
        FileLog.shutdown();

        String time = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";
        // An expected line joins with '|' the level letter, the local time with the UTC time in
        // brackets, a number, a field without '|' and the tag, then a space and the message.
        String layout = "%s\\|" + time + " \\[UTC=" + time + "\\]\\|\\d+\\|[^|]+\\|Tag\\| %s";
        String log = read(LogFiles.get().getLogFile());
        // (?s) lets .* span lines, and the optional newline allows the line to be the first in the
        // file.
        assertTrue(log, log.matches("(?s).*\n?" + String.format(layout, "W", "first run") + "\n.*"));
        assertTrue(log, log.matches("(?s).*\n" + String.format(layout, "D", "second run") + "\n.*"));
    }

    @Test
    public void anUncaughtExceptionReachesTheCrashFileOnceAndTheHandlerSetBefore() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        // Set before init, so FileLog's crash handling finds an existing handler to pass each
        // exception on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        FileLog.init(app);
        FileLog.setConfig(1, 100, 0);
        FileLog.shutdown();
        // A second init after shutdown must not add a second crash handler; otherwise the report
        // would appear twice and handedOn would hold two entries.
        FileLog.init(app);
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        }, "worker");
        worker.start();
        worker.join();

        String crash = read(LogFiles.get().getCrashFile());
        // A report is the thread name after "Exception in:", followed by the exception's toString.
        String report = "\nException in: worker\njava.lang.IllegalStateException: worker failed\n";
        assertTrue(crash, crash.contains(report));
        // Equal first and last indexes mean the report was written exactly once.
        assertEquals(crash, crash.indexOf(report), crash.lastIndexOf(report));
        assertEquals(1, handedOn.size());
        assertEquals("worker failed", handedOn.get(0).getMessage());
    }

    @Test
    public void linesLoggedAtOnceKeepTheLocalAndUtcTimeOfOneMoment() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A fixed +05:30 zone puts local time exactly 330 minutes ahead of UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        List<String> lines = Collections.synchronizedList(new ArrayList<>());
        FormattedLogWriter writer =
                new FormattedLogWriter(lines::add, new FileLogConfig(1, 100, 0, FileLogConfig.nowSeconds()));
        List<Thread> threads = new ArrayList<>();
        try {
            // Eight threads of 2000 calls each give 16000 lines, logged concurrently so that a
            // local and a UTC time taken at different moments would show.
            for (int t = 0; t < 8; t++) {
                threads.add(new Thread(() -> {
                    for (int i = 0; i < 2000; i++) {
                        writer.log(Log.ERROR, "Zone", "line");
                    }
                }));
                threads.get(t).start();
            }
            for (Thread thread : threads) {
                thread.join();
            }
        } finally {
            // Restores the zone even if a thread fails, as other tests use the default.
            TimeZone.setDefault(zone);
        }

        assertEquals(16000, lines.size());
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        for (String line : lines) {
            // After "E|" the local time runs from character 2 to 21, and after " [UTC=" the UTC
            // time runs from 27 to 46.
            LocalDateTime local = LocalDateTime.parse(line.substring(2, 21), format);
            LocalDateTime utc = LocalDateTime.parse(line.substring(27, 46), format);
            // They are equal only if both times come from one moment: UTC 10:00:00 must pair with
            // local 15:30:00.
            assertEquals(line, utc.plusMinutes(330), local);
        }
    }

    @Test
    public void theZipHoldsTheLogFiles() throws Exception {
        FileLog.init(app);
        FileLog.setConfig(4, 100, 0);
        FileLog.getLogger().log(Log.INFO, "Tag", "zipped");
        FileLog.shutdown();
        CompletableFuture<File> zipped = new CompletableFuture<>();
        FileLog.zip(zipped::complete);

        List<String> expected = new ArrayList<>();
        // The expected entries are the log, backup and crash files that exist, in that order and
        // with their sizes; the zip must match both.
        for (File file : new File[] {LogFiles.get().getLogFile(), LogFiles.get().getBackupFile(),
                LogFiles.get().getCrashFile()}) {
            if (file.exists()) {
                expected.add(file.getName() + " " + file.length());
            }
        }
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipped.get(10, TimeUnit.SECONDS))) {
            zip.stream().forEach(e -> entries.add(e.getName() + " " + e.getSize()));
        }
        // Checked separately so that a wrong first entry fails with that entry in the message.
        assertTrue(entries.get(0), entries.get(0).startsWith("1.log "));
        assertEquals(expected, entries);
    }

    @Test
    public void theLevelLetsThroughItsPriorityAndAbove() throws Exception {
        FileLog.init(app);
        // Level 2 keeps ERROR and WARN and drops INFO and DEBUG, with or without a cause.
        FileLog.setConfig(2, 100, 0);
        Logger logger = FileLog.getLogger();
        logger.log(Log.ERROR, "Level", "error kept");
        logger.log(Log.WARN, "Level", "warn kept");
        logger.log(Log.INFO, "Level", "info dropped");
        logger.log(Log.DEBUG, "Level", "debug dropped", new RuntimeException());
        FileLog.shutdown();

        String log = read(LogFiles.get().getLogFile());
        assertTrue(log.contains("error kept") && log.contains("warn kept"));
        assertFalse(log.contains("dropped"));
    }

    @Test
    public void theLogRotatesToTheBackupFilePastTheSize() throws Exception {
        FileLog.init(app);
        FileLog.setConfig(4, 100, 0);
        // 110 lines of over 1000 bytes each pass the 100 KB limit, so the log has to rotate.
        String line = "x".repeat(1000);
        for (int i = 0; i < 110; i++) {
            FileLog.getLogger().log(Log.INFO, "Rotate", line);
        }
        FileLog.shutdown();

        File log = LogFiles.get().getLogFile();
        File backup = LogFiles.get().getBackupFile();
        // The backup holds the full file from just before rotation: close to 100 KB but not over
        // it.
        assertTrue(backup.length() > 90 * 1024 && backup.length() <= 100 * 1024);
        assertTrue(log.length() < 100 * 1024);
        assertTrue(read(log).contains("|Rotate| xxx"));
    }

    @Test
    public void aConfigWhoseDurationHasPassedStopsLoggingAndStaysSaved() throws Exception {
        FileLog.init(app);
        FileLog.setConfig(4, 100, 1);
        FileLog.getLogger().log(Log.INFO, "Expiry", "before expiry");
        // Both real time and the main looper's clock move past the one-second duration before the
        // second line is logged.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FileLog.getLogger().log(Log.INFO, "Expiry", "after expiry");

        String log = read(LogFiles.get().getLogFile());
        assertTrue(log.contains("before expiry"));
        assertFalse(log.contains("after expiry"));
        // The expired config stays stored, still with its duration and reported as expired.
        LogConfig saved = ConfigStore.load(app);
        assertTrue(saved.hasDuration() && saved.isExpired());
    }

    @Test
    public void aMissingOrDisabledConfigDiscards() throws Exception {
        FileLog.init(app);
        // Logged right after init, before this test calls setConfig.
        FileLog.getLogger().log(Log.ERROR, "Discard", "no config");
        // Level 0 turns logging off.
        FileLog.setConfig(0, 100, 0);
        FileLog.getLogger().log(Log.ERROR, "Discard", "disabled config");
        FileLog.shutdown();

        assertFalse(read(LogFiles.get().getLogFile()).contains("|Discard|"));
    }

    private static String read(File file) throws Exception {
        // A missing file reads as no text, so the contains checks on it simply fail.
        return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
    }
}
