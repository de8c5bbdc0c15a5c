/*
 * Writes the given files into the single zip under the cache directory on a new thread named
 * LogZipper, and reports the outcome through the callback on that thread. Files that cannot be
 * opened are left out silently. A zip that cannot be opened or closed yields null.
 */
package com.sdk.core.common.util.logging.filelog;

import android.annotation.TargetApi;

import com.sdk.core.common.util.logging.Diagnostics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 *  Zips the log files into the shared zip file
 */
class LogZipper {

	private final File zipFile;
	private File[] files;
	private ZipCallback callback;
	private final Runnable zipTask = new Runnable() {

		@Override
		public void run() {
			// A plain FileOutputStream truncates any earlier zip, so each run replaces the
			// previous one.
			FileOutputStream fos = openZipStream();
			if (fos == null) {
				callback.onZipped(null);
				return;
			}
			ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos));
			for (File file : files) {
				addToZip(zos, file);
			}
			files = null;
			File result = closeZip(zos);
			callback.onZipped(result);
		}
	};

	private File closeZip(ZipOutputStream zos) {
		File result = this.zipFile;
		try {
			// Closing writes the zip's central directory, so a failure here leaves an unusable
			// file, which is then deleted.
			zos.close();
		} catch (IOException e) {
			Diagnostics.logWarning("FileLogProvider", "IOException when closing ZipOutputStream", e);
			this.zipFile.delete();
			result = null;
		}
		return result;
	}

	private void addToZip(ZipOutputStream zos, File file) {
		byte data[] = new byte[1024];
		try (FileInputStream fi = new FileInputStream(file)) {
			BufferedInputStream origin = new BufferedInputStream(fi, 1024);
			// Entries use the bare file name, so 1.log, 2.log and crash.log sit at the root of the
			// zip.
			zos.putNextEntry(new ZipEntry(file.getName()));
			int count;
			while ((count = origin.read(data, 0, 1024)) > 0) {
				zos.write(data, 0, count);
			}
			zos.closeEntry();
			origin.close();
		} catch (FileNotFoundException e) {
			return;
		} catch (IOException e) {
			Diagnostics.logError("FileLogProvider", "IOException when zipping " + file.getAbsolutePath(), e);
		}
	}

	private FileOutputStream openZipStream() {
		try {
			return new FileOutputStream(this.zipFile);
		} catch (FileNotFoundException e) {
			Diagnostics.logError("FileLogProvider", "Could not open file output stream for " + this.zipFile.getAbsolutePath(), e);
			return null;
		}
	}

	/**
	 * Runs zipTask on a thread of its own, so callback is called there.
	 */
	void zip(File[] files, ZipCallback callback) {
		this.files = files;
		this.callback = callback;
		new Thread(this.zipTask, "LogZipper").start();
	}

	public LogZipper() {
		this.zipFile = this.resolveZipFile();
	}

	@TargetApi(8)
	private File resolveZipFile() {
		return LogFiles.get().getZipFile();
	}
}
