package com.sdk.core.common.util.logging.filelog;

/**
 *  This Class provides the configurations required to run the tool
 */
interface LogConfig {

	/**
	 * Takes an Android Log priority, not a LogLevel level.
	 */
	boolean isLoggable(int logPriority);

	boolean isEnabled();

	boolean hasDuration();

	boolean isExpired();

	long remainingSeconds();

	int getSizeKilobytes();
}
