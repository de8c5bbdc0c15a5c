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
}
