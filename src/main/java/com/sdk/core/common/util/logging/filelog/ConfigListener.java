package com.sdk.core.common.util.logging.filelog;

/**
 * the logConfig changes are reported using this interface 
 * 
 */
interface ConfigListener {

  /**
   * Receives the full current config, including disabled and expired ones.
   */
  void onConfigChanged(LogConfig config);

}
