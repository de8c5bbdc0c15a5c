package com.sdk.core.common.util.logging.filelog;

import android.content.Context;

/**
 * An helper class which provides functionality to interact with the package
 * {@linkplain Logger}.
 * 
 */
public final class FileLog {

	/**
	 * @see Logger
	 * @return a new or previously initialized Logger instance
	 */
	public static Logger getLogger() {
		// Always returns the same forwarding logger. Its behavior changes with init and shutdown.
		return FileLogger.getDelegate();
	}

	/**
	 * Initializes the file logging with the given context.
	 *
	 * @param ctx
	 */
	public static void init(Context ctx) {
		FileLogger.init(ctx);
	}

	public static void shutdown() {
		FileLogger.shutdown();
	}

	/**
	 * Sets the log config, started now, and saves it so that the next init loads it. After init
	 * this starts file logging if no saved config had started it.
	 *
	 * @param level 1 = error, 2 = warn, 3 = info, 4 = debug; anything else disables logging
	 * @param sizeKilobytes the size past which the log file rotates, 100 to 102400
	 * @param durationSeconds how long the config stays enabled; 0 or less never expires
	 */
	public static void setConfig(int level, int sizeKilobytes, int durationSeconds) {
		FileLogger.setConfig(new FileLogConfig(level, sizeKilobytes, durationSeconds, FileLogConfig.nowSeconds()));
	}

	/**
	 * Zips the log, backup and crash files on a thread of its own and hands the zip file, or null
	 * when it could not be written, to callback there.
	 */
	public static void zip(ZipCallback callback) {
		FileLogger.zip(callback);
	}
}
