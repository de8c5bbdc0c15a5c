package com.sdk.core.common.util.logging.filelog;

/**
 * Logger interface is to report the changes in the logs 
 * 
 */
public interface Logger {

	/**
	 * logPriority is an Android Log priority such as Log.ERROR.
	 */
	void log(int logPriority, String tag, String message);

	void log(int logPriority, String tag, String message, Throwable cause);

}
