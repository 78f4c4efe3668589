/*
 * Reads Clicked_Result's phoneNumber when clicked rather than when built, so a number set after
 * the details load is used; it is appended to tel: as it stands, e.g. tel:011 2334 1001.
 */
package ishu.gofinder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the phone number Clicked_Result shows.
 */
class PhoneIconClickListener implements View.OnClickListener {
    final Clicked_Result activity;

    PhoneIconClickListener(Clicked_Result ab) {
        this.activity = ab;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phoneNumber)));
    }
}
