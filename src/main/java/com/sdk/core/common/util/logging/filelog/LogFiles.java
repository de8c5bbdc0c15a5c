/*
 * Holds four fixed paths under the app cache directory: the active log 1.log, its rotated backup
 * 2.log, crash.log, and a zip named after the package. init must run exactly once before any get,
 * because a second init and a get before init both throw IllegalStateException.
 */
package com.sdk.core.common.util.logging.filelog;

import android.annotation.TargetApi;
import android.content.Context;

import java.io.File;

/**
 * Shared references for all classes to get the file path
 * 
 */
final class LogFiles {

	private static LogFiles instance;
	private final File logFile;
	private final File backupFile;
	private final File crashFile;
	private final File zipFile;

	@TargetApi(8)
	private LogFiles(Context context) {
		File cacheDir = context.getCacheDir();
		this.logFile = new File(cacheDir, "1.log");
		this.backupFile = new File(cacheDir, "2.log");
		this.crashFile = new File(cacheDir, "crash.log");
		// For package com.example, the zip is com.example.zip.
		this.zipFile = new File(cacheDir, context.getPackageName() + ".zip");
	}

	File getLogFile() {
		return this.logFile;
	}

	File getBackupFile() {
		return this.backupFile;
	}

	File getCrashFile() {
		return this.crashFile;
	}

	File getZipFile() {
		return this.zipFile;
	}

	static void init(Context context) {
		if (instance == null) {
			instance = new LogFiles(context);
		} else {
			throw new IllegalStateException();
		}
	}

	static boolean isInitialized() {
		return instance != null;
	}

	static LogFiles get() {
		if (instance == null) {
			throw new IllegalStateException();
		}

		return instance;
	}
}
