/*
 * Immutable log settings: a level, a size clamped to 100..102400 KB, a duration in seconds and a
 * start time in epoch seconds. Enablement and expiry are computed from the wall clock on each
 * call.
 */
package com.sdk.core.common.util.logging.filelog;

/**
 * File log configuration: level, size, duration and start time
 * 
 */
class FileLogConfig implements LogConfig {

	/**
	 * Level 0 and no duration, so isEnabled is always false for this config.
	 */
	static final LogConfig DISABLED = new FileLogConfig();

	private final LogLevel level;
	public final int sizeKilobytes;
	public final int durationSeconds;
	private final long startedAt;

	FileLogConfig(int level, int sizeKilobytes, int durationSeconds, long startedAt) {
		this.level = new LogLevel(level);
		this.sizeKilobytes = this.clampSize(sizeKilobytes);
		this.durationSeconds = durationSeconds;
		this.startedAt = startedAt;
	}

	private FileLogConfig() {
		this(LogLevel.DISABLED.level, 0, 0, 0);
	}

	LogLevel getLevel() {
		return this.level;
	}

	long getStartedAt() {
		return this.startedAt;
	}

	private int clampSize(int kilobytes) {
		// For example, 50 becomes 100 and 200000 becomes 102400.
		return Math.max(100, Math.min(100 * 1024, kilobytes));
	}

	static long nowSeconds() {
		return System.currentTimeMillis() / 1000L;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("FileLogConfig [");
		sb.append("fDcfapLogLevel=");
		sb.append(this.level);
		sb.append(" fLogSizeKilobytes=");
		sb.append(this.sizeKilobytes);
		sb.append(" fLogDurationSeconds=");
		sb.append(this.durationSeconds);
		sb.append("]");
		return sb.toString();
	}

	@Override
	public boolean isLoggable(int priority) {
		// The disabled level has priority 0, so any priority passes here, and it is isEnabled that
		// turns logging off.
		return priority >= this.level.priority;
	}

	@Override
	public boolean isEnabled() {
		return (this.level.level > 0 && !this.isExpired());
	}

	@Override
	public boolean hasDuration() {
		return (this.durationSeconds > 0);
	}

	@Override
	public boolean isExpired() {
		if (!this.hasDuration()) {
			return false;
		}

		return (0L == this.remainingSeconds());
	}

	@Override
	public long remainingSeconds() {
		// For example, started 1000 with duration 60 at now 1030 gives 30, while now 1070 gives
		// -10, which is returned as 0 and counts as expired.
		long remaining = this.startedAt + this.durationSeconds - nowSeconds();
		return (remaining < 0 ? 0L : remaining);
	}

	@Override
	public int getSizeKilobytes() {
		return this.sizeKilobytes;
	}
}
