/*
 * Turns each log call that passes the current config's priority threshold into one pipe-separated
 * line and hands that line to a LogSink. The config is replaced whenever FileLogger forwards a
 * change, so the threshold follows the latest level.
 */
package com.sdk.core.common.util.logging.filelog;

import android.util.Log;

import com.sdk.core.common.util.logging.Diagnostics;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * This (Formated Log Writer) is to format the Logger for properly Ordered
 * in the Log file 
 *
 */
class FormattedLogWriter implements ConfigListener, Logger{

	/**
	 * One formatter is shared by all instances, and timestamp() resets its time zone on every
	 * call, so timestamp() is synchronized on the class.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final LogSink sink;
	private LogConfig config;

	public FormattedLogWriter(LogSink sink, LogConfig config) {
		this.sink = sink;
		this.config = config;
	}

	private void writeEntry(int priority, String tag, String message) {
		// The line reads letter|local time [UTC=utc time]|thread id|thread name|tag| message and
		// ends in a newline, for example W|<local> [UTC=<utc>]|12|main|Net| timeout.
		StringBuffer sb = new StringBuffer(200);
		Thread currentThread = Thread.currentThread();
		sb.append(this.priorityLetter(priority));
		sb.append('|');
		sb.append(timestamp());
		sb.append('|');
		sb.append(currentThread.getId());
		sb.append('|');
		sb.append(currentThread.getName());
		sb.append('|');
		sb.append(tag);
		sb.append('|');
		sb.append(' ');
		sb.append(message);
		sb.append('\n');
		this.sink.write(sb.toString());
	}

	private static synchronized String timestamp() {
		StringBuffer sb = new StringBuffer();
		// One calendar instant is formatted twice, so the local and UTC parts always describe the
		// same moment.
		GregorianCalendar calendar = new GregorianCalendar();
		DATE_FORMAT.setTimeZone(TimeZone.getDefault());
		sb.append(DATE_FORMAT.format(calendar.getTime()));
		sb.append(" [UTC=");
		DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
		sb.append(DATE_FORMAT.format(calendar.getTime()) + "]");
		return sb.toString();
	}

	private char priorityLetter(int priority) {
		// An unknown priority prints '?' but is still written if it passes isLoggable.
		switch (priority) {
		case Log.ERROR:
			return 'E';
		case Log.WARN:
			return 'W';
		case Log.INFO:
			return 'I';
		case Log.DEBUG:
			return 'D';
		case Log.VERBOSE:
			return 'V';
		case Log.ASSERT:
			return 'A';
		default:
			return '?';
		}
	}

	@Override
	public void log(int priority, String tag, String message) {
		if (this.config.isLoggable(priority)) {
			this.writeEntry(priority, tag, message);
		}
	}

	@Override
	public void log(int priority, String tag, String message, Throwable cause) {
		if (this.config.isLoggable(priority)) {
			// The stack trace follows the message on its own lines within the same entry, so only
			// the first line carries the prefix.
			this.writeEntry(priority, tag, message + "\n" + Diagnostics.stackTraceOf(cause));
		}
	}

	@Override
	public void onConfigChanged(LogConfig config) {
		this.config = config;
	}
}
