/*
 * Persists the file log config and a pending-cleanup marker in one private SharedPreferences file.
 * load reads four values with -42 as the missing default and builds a FileLogConfig only when all
 * four are present. save writes those same four values with commit. The cleanup marker is a
 * separate int that LogFileCleaner sets before deleting files and resets afterwards, so
 * FileLogger's init can spot a deletion that was cut short.
 */
package com.sdk.core.common.util.logging.filelog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * this class holds, loads and saves the config settings  
 * 
 */
final class ConfigStore {

  private static final String PREFERENCE_NAME = "com.fleetboard.sdk.preferences.log.DCFAPFileLogging";
  private static final String KEY_LEVEL = "com.fleetboard.sdk.preferences.log.LEVEL";
  private static final String KEY_SIZE = "com.fleetboard.sdk.preferences.log.SIZE";
  private static final String KEY_DURATION = "com.fleetboard.sdk.preferences.log.DURATION";
  private static final String KEY_STARTED = "com.fleetboard.sdk.preferences.log.STARTED";
  private static final String KEY_CLEANUP_JOB = "com.fleetboard.sdk.preferences.log.CLEANUP_JOB";

  static LogConfig load(Context context) {
    SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME,
        Context.MODE_PRIVATE);

    // A saved level is always 0 to 4 and a saved size is clamped to 100..102400, so for these two
    // values -42 only ever means absent.
    int level = sp.getInt(KEY_LEVEL, -42);
    int size = sp.getInt(KEY_SIZE, -42);
    int duration = sp.getInt(KEY_DURATION, -42);
    long started = sp.getLong(KEY_STARTED, -42);

    // if any value is -42, the config has never been saved completely
    if (isValid(level, size, duration, started)) {
      return new FileLogConfig(level, size, duration, started);
    } else {
      return null;
    }
  }

  static void save(Context context, FileLogConfig config) {
    if (config == null) {
      return;
    }

    SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME,
        Context.MODE_PRIVATE).edit();

    editor.putInt(KEY_LEVEL, config.getLevel().level);
    editor.putInt(KEY_SIZE, config.sizeKilobytes);
    editor.putInt(KEY_DURATION, config.durationSeconds);
    editor.putLong(KEY_STARTED, config.getStartedAt());
    // commit writes synchronously, so the values are on disk before save returns.
    editor.commit();
  }

  /**
   * The cleanup job codes are none, logs plus zip, or zip only, and FileLogger throws
   * IllegalStateException on any other stored value.
   */
  static final int kCleanupNone = 0;
  static final int kCleanupLogs = 1;
  static final int kCleanupZip = 2;

  static int loadCleanupJob(Context context) {
    SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME,
        Context.MODE_PRIVATE);
    return sp.getInt(KEY_CLEANUP_JOB, kCleanupNone);
  }

  static void saveCleanupJob(Context context, int cleanup) {
    SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME,
        Context.MODE_PRIVATE).edit();
    editor.putInt(KEY_CLEANUP_JOB, cleanup);
    editor.commit();
  }

  private static boolean isValid(int level, int size, int duration, long started) {
    return level != -42 && size != -42 && duration != -42 && started != -42;
  }
}
