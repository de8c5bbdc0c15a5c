package com.sdk.core.common.util.logging.filelog;

import android.util.Log;

import com.sdk.core.common.util.logging.Diagnostics;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the Stack trace to the crash file on error
 * 
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

	public final File logFile;
	private final Thread.UncaughtExceptionHandler previous;

	/**
	 * Installs itself as the default handler and hands each exception on to the handler set before
	 * it; a CrashHandler left from an earlier start is skipped, so a crash is written once.
	 */
	public CrashHandler() {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		this.previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
		Thread.setDefaultUncaughtExceptionHandler(this);
		// LogFiles must already be initialized, or get() throws IllegalStateException.
		this.logFile = LogFiles.get().getCrashFile();
	}

	private byte[] buildReport(Thread thread, Throwable exception) {
		StringBuffer message = new StringBuffer();
		message.append("\nException in: ");
		message.append(thread.getName());
		message.append("\n");
		message.append(Diagnostics.stackTraceOf(exception));
		return message.toString().getBytes();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		try {
			// Hook the Stack trace to the buffer output stream
			FileOutputStream fos = new FileOutputStream(this.logFile.getAbsolutePath(), true);
			BufferedOutputStream bos = new BufferedOutputStream(fos, 1024);
			// Write the buffer to the crash file

			bos.write(this.buildReport(thread, throwable));
			
			Log.e("CrashReporter", "error", throwable);

			// Close the file after use
			bos.close();
		} catch (FileNotFoundException e) {
			Diagnostics.logError("CrashReporter", "Could not open stream for crash reporting", e);
		} catch (IOException e) {
			Diagnostics.logError("CrashReporter", "Could not write crash report", e);
		}
		if (this.previous != null) {
			this.previous.uncaughtException(thread, throwable);
		}
	}

}
