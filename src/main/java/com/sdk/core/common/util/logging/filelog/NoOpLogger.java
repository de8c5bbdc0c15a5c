package com.sdk.core.common.util.logging.filelog;

/**
 * this class is used for configurations where we don't need to log into
 * logcat or a file
 * 
 */
class NoOpLogger implements Logger {

  /**
   * Used while logging is disabled, expired or stopped. It discards every call.
   */
  @Override
  public void log(int priority, String tag, String message) {
    // no-op
  }

  @Override
  public void log(int priority, String tag, String message, Throwable e) {
    // no-op
  }

}
