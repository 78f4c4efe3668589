/*
 * Single-method interface, so callers can pass a lambda or method reference.
 */
package com.google.android.gms.b;

import android.net.Uri;

/**
 * The manager azk's caller hands in. It takes the preview URI, and throws to refuse it.
 */
public interface baj {
  void a(Uri previewUri) throws Exception;
}
