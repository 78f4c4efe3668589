/*
 * Negative-button handler for the alert built in LocationHelper.showSettingsAlert; a click only
 * cancels the dialog.
 */
package ishu.gofinder;

import android.content.DialogInterface;

class CancelSettingsListener implements DialogInterface.OnClickListener {
    final LocationHelper service;

    CancelSettingsListener(LocationHelper ab) {
        this.service = ab;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
