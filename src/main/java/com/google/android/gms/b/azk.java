/*
 * Passes the intent's data URI to manager.a and, if that call returns without throwing, shows a
 * one-button alert dialog. The dialog is built on dialogContext, while its title, message and
 * button text are read from resourceContext. If anything in the try block throws, no dialog
 * appears and aze.a receives a message that includes the exception text.
 */
package com.google.android.gms.b;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.R;

public class azk {
  private final Intent intent;
  private final baj manager;
  final Context dialogContext;
  private final Context resourceContext;

  public azk(Intent intent, Context dialogContext, Context resourceContext, baj manager) {
    this.dialogContext = dialogContext;
    this.resourceContext = resourceContext;
    this.intent = intent;
    this.manager = manager;
  }

  private void showDialog(String title, String message, String buttonLabel) {
    AlertDialog dialog = new AlertDialog.Builder(dialogContext).create();
    dialog.setTitle(title);
    dialog.setMessage(message);
    dialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonLabel, new azl(this));
    dialog.show();
  }

  public void a() {
    final Uri previewUrl = intent.getData();
    try {
      manager.a(previewUrl);
      // Reached only when manager.a did not throw, so the dialog marks a completed call; a missing
      // string resource here would also end up in the catch.
      showDialog(
          resourceContext.getResources().getString(R.string.tagmanager_preview_dialog_title),
          resourceContext.getResources().getString(R.string.tagmanager_preview_dialog_message),
          resourceContext.getResources().getString(R.string.tagmanager_preview_dialog_button));
    } catch (Exception e) {
      String errorMessage = "Calling preview threw an exception: " + e.getMessage();
      aze.a(errorMessage);
    }
  }
}
