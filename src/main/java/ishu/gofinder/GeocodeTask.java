/*
 * Turns a typed address into coordinates on a background thread and opens Current_list there.
 * doInBackground asks the platform Geocoder for up to three matches. onPostExecute passes them to
 * showLocation, which shows a toast when there are none and otherwise sends the coordinates as the
 * lat and lon extras of a Current_list intent.
 */
package ishu.gofinder;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

class GeocodeTask extends AsyncTask<String, Void, List> {
    final GoFinder activity;

    GeocodeTask(GoFinder ab) {
        this.activity = ab;
    }

    protected List geocodeAddress(String... enteredAddress) {
        Geocoder geoCoder = new Geocoder(activity.getBaseContext());
        List<Address> addresses = null;
        try {
            // This is a blocking lookup, which is why it runs from doInBackground. An IOException
            // leaves addresses null, and showLocation then shows "No Location found".
            addresses = geoCoder.getFromLocationName(enteredAddress[0], 3);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return addresses;
    }

    protected void showLocation(List<Address> addresses) {
        if (addresses == null || addresses.size() == 0) {
            Toast.makeText(activity.getBaseContext(), "No Location found", Toast.LENGTH_SHORT).show();
            return;
        }
        double latitude = 0, longitude = 0;
        // Each pass overwrites latitude and longitude, so the last match is the one sent; with
        // three matches, the third one's coordinates reach Current_list.
        for (int j = 0; j < addresses.size(); j++) {
            Address a = addresses.get(j);
            latitude = a.getLatitude();
            longitude = a.getLongitude();
            String addressText = String.format("%s, %s",
                    a.getMaxAddressLineIndex() > 0 ? a.getAddressLine(0) : "", a.getCountryName());
        }
        Intent i = new Intent(activity, Current_list.class);
        i.putExtra("lat", latitude);
        i.putExtra("lon", longitude);

        activity.startActivity(i);
    }

    @Override
    protected List doInBackground(String... strings) {
        return geocodeAddress(strings);
    }

    @Override
    protected void onPostExecute(List list) {
        showLocation(list);
    }
}
