/*
 * Appends log lines to the active log file through a buffered stream and keeps a running byte
 * count. When a write would push the count past the configured limit, the file moves to the backup
 * slot, replacing any older backup, and a fresh file starts. The stream is opened only by
 * onConfigChanged with an enabled config, so writes before that are dropped.
 */
package com.sdk.core.common.util.logging.filelog;

import com.sdk.core.common.util.logging.Diagnostics;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The main purpose of this class is to check the Size of the file
 * and rotation happens if the Size exceeds maxBytes 
 * 
 */
class RotatingFileWriter implements ConfigListener, LogSink{

	private final File logFile;
	private final File backupFile;

	private OutputStream stream;
	private long maxBytes;
	private long currentBytes;

	public RotatingFileWriter() {
		this.stream = null;
		// Long.MAX_VALUE means no rotation happens until a config sets the limit.
		this.maxBytes = Long.MAX_VALUE;
		this.currentBytes = 0L;
		this.logFile = LogFiles.get().getLogFile();
		this.backupFile = LogFiles.get().getBackupFile();
		
		Diagnostics.log("FileWriter", "Log file: " + this.logFile.getAbsolutePath());
		Diagnostics.log("FileWriter", "Backup file: " + this.backupFile.getAbsolutePath());
	}

	public synchronized void close() {
		if (this.stream != null) {
			try {
			    this.stream.close();
			} catch (IOException ioe) {
			    // swallow
			} finally {
				this.stream = null;
				this.currentBytes = 0;
			}
		    Diagnostics.log("FileWriter", "File log stream closed");
		}
	}

	private void open() {
		if (this.stream == null) {
			try {
				FileOutputStream fos = new FileOutputStream(this.logFile, true);
				this.stream = new BufferedOutputStream(fos, 1024);
				// The count starts from the existing length because the file is opened for append.
				this.currentBytes = this.logFile.length();
			} catch (FileNotFoundException e) {
				this.stream = null;
				this.currentBytes = 0L;
				Diagnostics.logError("FileWriter", "Could not open file stream in " +  this.logFile.getAbsolutePath(), e);
			}
		}
	}

	private void rotate() {
		boolean wasOpen = (this.stream != null);
		this.close();
		this.backupFile.delete();
		// The old backup is deleted first so that renameTo does not meet an existing target.
		this.logFile.renameTo(this.backupFile);
		if (wasOpen) {
		    this.open();
		}
	    Diagnostics.log("FileWriter", "Log backup completed");
	}

	@Override
	public void write(String message) {
		if (this.stream == null) {
			return;
		}
		byte[] bytes = message.getBytes();
		long nbytes = bytes.length;
		// For example, with a 100 KB limit of 102400 bytes and 102350 bytes already written, a
		// 60-byte line first rotates and then lands in the new file.
		if (this.currentBytes + nbytes > this.maxBytes) {
			this.rotate();
		}
		try {
			this.stream.write(bytes);
			this.currentBytes += nbytes;
		} catch (IOException e) {
			Diagnostics.logError("FileWriter", "IOException while writing " + this.logFile.getAbsolutePath(), e);
		} catch (NullPointerException e) {
			Diagnostics.logError("FileWriter", "NullPointerException while writing " + this.logFile.getAbsolutePath(), e);
		}
	}

	@Override
	public void onConfigChanged(LogConfig config) {
		if (config.isEnabled()) {
			this.maxBytes = 1024L * config.getSizeKilobytes();
			// A new limit smaller than the current file size rotates the file immediately.
			if (this.currentBytes >= this.maxBytes) {
				this.rotate();
			}
			this.open();
		} else {
			this.close();
		}
	}
}
