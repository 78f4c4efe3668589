package com.google.android.gms.b;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.R;

/**
 * Shows a one-button dialog once the manager accepts the preview URI from the intent.
 */
public class azk {
  private final Intent c;
  private final baj d;
  final Context a;
  private final Context b;

  public azk(Intent intent, Context dialogContext, Context resourceContext, baj manager) {
    this.a = dialogContext;
    this.b = resourceContext;
    this.c = intent;
    this.d = manager;
  }

  private void a(String title, String message, String buttonLabel) {
    // The dialog uses the dialog context, but its strings come from the separate resource context.
    AlertDialog dialog = new AlertDialog.Builder(a).create();
    dialog.setTitle(title);
    dialog.setMessage(message);
    dialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonLabel, new azl(this));
    dialog.show();
  }

  public void a() {
    final Uri previewUrl = c.getData();
    // The dialog appears only if the manager call returns normally. Any exception is logged
    // instead.
    try {
      d.a(previewUrl);
      a(
          b.getResources().getString(R.string.tagmanager_preview_dialog_title),
          b.getResources().getString(R.string.tagmanager_preview_dialog_message),
          b.getResources().getString(R.string.tagmanager_preview_dialog_button));
    } catch (Exception e) {
      String errorMessage = "Calling preview threw an exception: " + e.getMessage();
      aze.a(errorMessage);
    }
  }
}
