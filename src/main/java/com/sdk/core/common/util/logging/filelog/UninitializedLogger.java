/*
 * Installed as FileLogger's delegate before any init, it throws IllegalStateException on every log
 * call, and the first init replaces it with a NoOpLogger.
 */
package com.sdk.core.common.util.logging.filelog;

/**
 * This uninitialized logger class forces the developer to 
 * 'init' the SDK
 * 
 */
final class UninitializedLogger implements Logger {

  @Override
  public void log(int priority, String tag, String message) {
    throw new IllegalStateException(
        "The SDK was not initialized. " +
        "Please use 'SDKInitializer.INSTANCE.init(Context)' at your program entry point.");
  }

  /**
   * The overload that takes a throwable ignores it and throws the same way.
   */
  @Override
  public void log(int priority, String tag, String message, Throwable e) {
    throw new IllegalStateException(
        "The SDK was not initialized. " +
        "Please use 'SDKInitializer.INSTANCE.init(Context)' at your program entry point.");
  }

}
