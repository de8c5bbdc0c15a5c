package com.sdk.core.common.util.logging.filelog;

/**
 * This interface implements the function responsible for writing into the log
 * file
 * 
 */
interface LogSink {

  /**
   * Receives one complete, newline-terminated entry per call.
   */
  void write(String message);

}
