/*
 * Relaunches the app from the preview dialog: on click it reads the azk's dialogContext and starts
 * the launch intent of that context's own package, whichever button was pressed.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The preview dialog's button: continues into the app.
 */
class azl implements DialogInterface.OnClickListener {
  private final azk preview;

  azl(azk dialog) {
    this.preview = dialog;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Context context = preview.dialogContext;
    context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
  }
}
