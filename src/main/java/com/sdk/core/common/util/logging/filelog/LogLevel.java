/*
 * Maps a level number from 1 to 4 to an Android log priority threshold, and turns any other number
 * into the disabled level 0 with priority 0.
 */
package com.sdk.core.common.util.logging.filelog;

import android.util.Log;

/**
 * Defines the file log level setup
 * 
 */
public class LogLevel {

	public static final LogLevel DISABLED = new LogLevel();

	public final int level;
	public final int priority;

	private LogLevel() {
		this.level = 0;
		this.priority = 0;
	}

	// Levels: 1 = error, 2 = warn, 3 = info, 4 = debug; anything else disables logging
	public LogLevel(int level) {
		 switch (level) {
		 case 1:
		 case 2:
		 case 3:
		 case 4:
			 this.level = level;
			 break;
		 default:
			 this.level = DISABLED.level;
			 break;
		 }
		this.priority = this.toPriority(this.level);
	}

	private int toPriority(int level) {
		switch (level) {
		case 1:
			return Log.ERROR;
		case 2:
			return Log.WARN;
		case 3:
			return Log.INFO;
		case 4:
			// Level 4 uses VERBOSE rather than DEBUG as its threshold, so verbose entries pass
			// too.
			return Log.VERBOSE;
		default:
			return DISABLED.priority;
		}
	}

	private char toLetter(int level) {
		switch (level) {
		case 1:
			return 'E';
		case 2:
			return 'W';
		case 3:
			return 'I';
		case 4:
			return 'D';
		default:
			return '?';
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		// Only level is compared, and priority is derived from it, so equal levels mean equal
		// thresholds.
		if (obj == null || obj.getClass() != this.getClass()) {
			return false;
		}

		LogLevel other = (LogLevel) obj;
		return other.level == this.level;
	}

	@Override
	public String toString() {
		 // For example, level 2 prints W (2) and a disabled level prints ? (0).
		 return this.toLetter(this.level) + " (" + this.level + ")";
	}
}
