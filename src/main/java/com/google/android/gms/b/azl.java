package com.google.android.gms.b;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The preview dialog's button: continues into the app.
 */
class azl implements DialogInterface.OnClickListener {
  private final azk a;

  azl(azk dialog) {
    this.a = dialog;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Context context = a.a;
    context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
  }
}
