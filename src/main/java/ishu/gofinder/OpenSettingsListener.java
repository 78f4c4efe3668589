/*
 * Positive-button handler for the location settings alert; it opens the system location source
 * settings through the context kept by LocationHelper.
 */
package ishu.gofinder;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenSettingsListener implements DialogInterface.OnClickListener {
    final LocationHelper service;

    OpenSettingsListener(LocationHelper ab) {
        this.service = ab;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        service.context.startActivity(intent);
    }
}
