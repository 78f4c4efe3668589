/*
 * Sends each given message to Android's error log under the tag TagManager.
 */
package com.google.android.gms.b;

import android.util.Log;

/**
 * Logs the errors of this package.
 */
public class aze {
  public static void a(String message) {
    Log.e("TagManager", message);
  }
}
