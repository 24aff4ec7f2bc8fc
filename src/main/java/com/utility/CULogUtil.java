/*
 * Writes debug lines to the Android log under one fixed tag, which the tests read back.
 */
package com.utility;

import android.util.Log;

public class CULogUtil {
  private static final String TAG = "CULogUtil";

  public static void d(String msg) {
    Log.d(TAG, msg);
  }
}
