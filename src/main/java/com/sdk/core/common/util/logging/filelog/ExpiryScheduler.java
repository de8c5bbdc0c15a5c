/*
 * Posts one delayed task on the main looper that, when the config's duration ends, hands the last
 * received config back to the listener, which then finds it expired. Each new config cancels the
 * pending task first, so at most one expiry is pending.
 */
package com.sdk.core.common.util.logging.filelog;

import android.os.Handler;
import android.os.Looper;

/**
 * Utility to run the tasks on expiry.
 * 
 */
class ExpiryScheduler implements ConfigListener {

	private final Runnable expiryTask = new Runnable() {

		@Override
		public void run() {
			listener.onConfigChanged(config);
		}
	};

	private final ConfigListener listener;
	private Handler handler = new Handler(Looper.getMainLooper());
	private LogConfig config = null;

	public ExpiryScheduler(ConfigListener listener) {
		this.listener = listener;
	}

	/**
	 * Cancels the pending task and destroys the handler
	 * 
	 */
	public void cancel() {
		this.cancelPending();
		this.handler = null;
	}

	private void cancelPending() {
		this.handler.removeCallbacks(this.expiryTask);
	}

	private void schedule(long interval) {
		this.handler.postDelayed(this.expiryTask, interval);
	}

	@Override
	public void onConfigChanged(LogConfig config) {
		this.cancelPending();
		this.config = config;

		if (this.config.hasDuration()) {
			// remainingSeconds is never negative, so an already expired config gives 0 here and
			// posts nothing.
			long interval = this.config.remainingSeconds() * 1000L;
			if (interval > 0) {
				this.schedule(interval);
			}
		}
	}
}
