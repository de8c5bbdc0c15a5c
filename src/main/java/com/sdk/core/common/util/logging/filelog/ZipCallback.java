package com.sdk.core.common.util.logging.filelog;

import java.io.File;

/**
 * This class provides the callback functionality for zip
 * 
 */
public interface ZipCallback {

  /**
   * result is null when the archive could not be closed.
   */
  void onZipped(File result);

}
