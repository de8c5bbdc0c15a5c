/*
 * Deletes the log files or the zip, and brackets each deletion with a cleanup marker in
 * ConfigStore so that a deletion cut short by process death is repeated on the next init. The
 * singleton keeps the application context of the first caller.
 */
package com.sdk.core.common.util.logging.filelog;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Utility to delete the log files
 * 
 */
final class LogFileCleaner {

	private static LogFileCleaner instance;

	private final Context context;

	private LogFileCleaner(Context context) {
		this.context = context.getApplicationContext();
	}

	boolean clearLogs() {
		ConfigStore.saveCleanupJob(this.context, ConfigStore.kCleanupLogs);
		ArrayList<File> logFileList = new ArrayList<File>();
		logFileList.add(LogFiles.get().getLogFile());
		logFileList.add(LogFiles.get().getBackupFile());
		logFileList.add(LogFiles.get().getCrashFile());

		boolean cleared = false;
		if (!logFileList.isEmpty()) {
			for (File file : logFileList) {
				if (file.exists()) {
					file.delete();
				}
			}
			// cleared ends up true whenever this runs, whether or not any file existed.
			cleared = true;
		}

		ConfigStore.saveCleanupJob(this.context, ConfigStore.kCleanupNone);
		return cleared;
	}

	boolean clearCrashReport() {
		ConfigStore.saveCleanupJob(this.context, ConfigStore.kCleanupZip);

		File zipFile = LogFiles.get().getZipFile();
		boolean cleared = false;
		// Here cleared is true only when a zip existed.
		if (zipFile.exists()) {
			zipFile.delete();
			cleared = true;
		}

		ConfigStore.saveCleanupJob(this.context, ConfigStore.kCleanupNone);
		return cleared;
	}

	static LogFileCleaner getInstance(Context context) {
		if (null == instance) {
			instance = new LogFileCleaner(context);
		}
		return instance;
	}
}
