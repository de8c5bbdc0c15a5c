/*
 * Process-wide singleton that forwards each log call to a swappable delegate: UninitializedLogger,
 * which throws, until init; NoOpLogger while logging is off; or a FormattedLogWriter writing
 * through the shared RotatingFileWriter. init prepares the file paths, repeats any interrupted
 * cleanup, and starts logging only if a saved config exists, otherwise setConfig starts it. start
 * builds the crash handler, writer, zipper and expiry scheduler once. onConfigChanged pushes each
 * config to the writer, the scheduler and a listening delegate, and saves it once started.
 */
package com.sdk.core.common.util.logging.filelog;

import android.content.Context;

import java.io.File;

/**
 * Implementation of this class configures and sets the {@link Logger} Logger instance.
 * 
 */
class FileLogger implements ConfigListener, Logger {

	private static final FileLogger INSTANCE = new FileLogger();

	public static Logger getDelegate() {
		return INSTANCE;
	}

	/**
	 * Initializes the file logging with the given context.
	 *
	 * @param ctx
	 */
	public static void init(Context ctx) {
		INSTANCE.initialize(ctx);
	}

	public static void shutdown() {
		INSTANCE.stop();
	}

	public static void setConfig(LogConfig config) {
		// start does nothing once started, and its own onConfigChanged does not save; this one does.
		INSTANCE.start(INSTANCE.appContext, config);
		INSTANCE.onConfigChanged(config);
	}

	public static void zip(ZipCallback callback) {
		LogFiles files = LogFiles.get();
		INSTANCE.zipper.zip(new File[] { files.getLogFile(), files.getBackupFile(), files.getCrashFile() }, callback);
	}

	private Context appContext;
	private RotatingFileWriter writer;
	private LogZipper zipper;
	private CrashHandler crashHandler;
	private ExpiryScheduler expiry;
	private Logger delegate;
	private boolean initialized;

	private FileLogger() {
		this.initialized = false;
		this.delegate = new UninitializedLogger();
	}

	private void initialize(Context context) {
		if (context == null) {
			return;
		}

		// LogFiles must be initialized before cleanup and start, since the cleaner, crash handler,
		// writer and zipper read their paths from it and it throws until then.
		this.prepareFiles(context);
		this.appContext = context;

		this.checkCleanup(context);

		LogConfig config = ConfigStore.load(context);
		if (null != config) {
			this.start(context, config);
		}
	}

	private void start(Context context, LogConfig config) {
		if (!this.initialized) {
			this.crashHandler = new CrashHandler();
			this.writer = new RotatingFileWriter();
			this.zipper = new LogZipper();
			this.expiry = new ExpiryScheduler(INSTANCE);

			AuthorityResolver.init(context);

			this.appContext = context;
			if (null != config) {
				// initialized is still false at this point, so this first call does not save.
				this.onConfigChanged(config);
			}
			this.initialized = true;
		}
	}

	private void prepareFiles(Context context) {
		if (!LogFiles.isInitialized()) {
			LogFiles.init(context);
		}

		if (this.delegate.getClass() == UninitializedLogger.class) {
			this.setDelegate(new NoOpLogger());
		}
	}

	private boolean checkCleanup(Context context) {
		int cleanup = ConfigStore.loadCleanupJob(context);
		LogFileCleaner cleaner = LogFileCleaner.getInstance(context);

		boolean cleaned;
		// A marker other than none means an earlier deletion stopped before resetting it, so that
		// deletion is repeated here.
		if (cleanup == ConfigStore.kCleanupNone) {
			cleaned = true;
		} else if (cleanup == ConfigStore.kCleanupLogs) {
			cleaned = cleaner.clearLogs();
			cleaned &= cleaner.clearCrashReport();
		} else if (cleanup == ConfigStore.kCleanupZip) {
			cleaned = cleaner.clearCrashReport();
		} else {
			throw new IllegalStateException();
		}

		return cleaned;
	}

	private void stop() {
		if (!this.initialized) {
			return;
		}

		// A NoOpLogger replaces the delegate, so log calls after shutdown are dropped rather than
		// thrown.
		this.setDelegate(null);
		this.writer.close();
		this.writer = null;
		this.expiry.cancel();
		this.expiry = null;
		this.crashHandler = null;
		this.initialized = false;

		AuthorityResolver.reset();
	}

	private synchronized void setDelegate(Logger newLogger) {
		if (newLogger == null) {
			newLogger = new NoOpLogger();
		}

		this.delegate = newLogger;
	}

	@Override
	public void log(int logPriority, String tag, String message) {
		this.delegate.log(logPriority, tag, message);
	}

	@Override
	public void log(int logPriority, String tag, String message, Throwable throwable) {
		this.delegate.log(logPriority, tag, message, throwable);
	}

	@Override
	public void onConfigChanged(LogConfig config) {
		// ExpiryScheduler hands the expired config back here, which swaps in a NoOpLogger and
		// closes the writer.
		if (!config.isEnabled() || config.isExpired()) {
			if (!(this.delegate instanceof NoOpLogger)) {
				this.setDelegate(null);
			}
		} else {
			// An existing FormattedLogWriter is kept and only receives the new config below.
			if (!(this.delegate instanceof FormattedLogWriter)) {
				this.setDelegate(new FormattedLogWriter(this.writer, config));
			}
		}

		if (this.delegate instanceof ConfigListener) {
			((ConfigListener) this.delegate).onConfigChanged(config);
		}

		this.writer.onConfigChanged(config);
		this.expiry.onConfigChanged(config);

		if (this.initialized) {
			// The cast requires a FileLogConfig once started.
			ConfigStore.save(this.appContext, (FileLogConfig) config);
		}
	}

}
