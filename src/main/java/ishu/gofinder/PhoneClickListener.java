/*
 * Builds a tel: URI from Saved's phoneNumber field at click time, so it uses whatever number the
 * activity holds then; ACTION_DIAL only fills in the dialer.
 */
package ishu.gofinder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the phone number Saved shows.
 */
class PhoneClickListener implements View.OnClickListener {
    final Saved activity;

    PhoneClickListener(Saved ab) {
        this.activity = ab;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phoneNumber)));
    }
}
