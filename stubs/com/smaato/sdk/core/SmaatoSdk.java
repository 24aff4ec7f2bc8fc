// Stand-in for the Smaato SDK (an ad service): ads load once it has a publisher id.
package com.smaato.sdk.core;

import android.app.Application;

public class SmaatoSdk {
  private static String publisherId = "";

  public static void init(Application application, String publisherId) {
    SmaatoSdk.publisherId = publisherId;
  }

  public static boolean isInitialized() {
    return !publisherId.isEmpty();
  }

  /**
   * Fixed text; Smaato SDK gives its version.
   */
  public static String getVersion() {
    return "stand-in 1.0";
  }
}
