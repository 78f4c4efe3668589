/*
 * Loads nearby places for Current_list on a background thread. It requests the activity's nearby
 * search URL around the current coordinates for the chosen place type. Each result is parsed into
 * parallel lists plus a ReviewEntry, and the list is then rebound to a fresh NearbyAdapter. A
 * progress dialog that can't be cancelled stays up from start to finish. The task only appends, so
 * callers clear the lists first when they want a fresh set.
 */
package ishu.gofinder;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class NearbyFetchTask extends AsyncTask<Void, Void, Void> {
    ProgressDialog progressDialog;
    final Current_list activity;

    NearbyFetchTask( Current_list ab )
    {
        this.activity = ab;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is non-cancelable, so the screen stays blocked until onPostExecute dismisses
        // it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        // The second setMessage replaces the first, so "Please Wait.." is what shows.
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();

    }

    @Override
    protected Void doInBackground(Void... myVoid) {

        try {
            // Values are concatenated as they are; for example currentLat 12.9, currentLng 77.6
            // and type cafe give "location=12.9,77.6&radius=5000&types=cafe&key=…" after the base
            // URL.
            String nearbyUrl = activity.nearbySearchUrl + "location=" + activity.currentLat + "," + activity.currentLng
                    + "&radius=5000&types=" + activity.placeType + "&key=YOUR_PLACES_API_KEY";

            DefaultHttpClient client = new DefaultHttpClient();

            HttpGet request = new HttpGet(nearbyUrl);

            // A blocking HTTP call, allowed here because doInBackground runs off the UI thread.
            HttpResponse respondNb = client.execute(request);

            HttpEntity receivedData = respondNb.getEntity();

            // If the request throws, activity.nearbyResponse is cleared, so no earlier response is
            // parsed again.
            activity.nearbyResponse = EntityUtils.toString(receivedData);
            Log.d("Response", activity.nearbyResponse);

        } catch (Exception e) {
            System.out.print("Error");
            activity.nearbyResponse = null;
        }

        if (activity.nearbyResponse != null) {
            try {
                JSONObject jsonObject = new JSONObject(activity.nearbyResponse);

                // The status goes into the static lastQuery, which NearbyAdapter compares with
                // "OK" and "ZERO_RESULT". A missing "results" key throws here, so no rows are
                // added.
                Current_list.lastQuery = jsonObject.getString("status");
                activity.results = jsonObject.getJSONArray("results");


                // A result missing any key read with getString throws JSONException, which ends
                // the loop; entries already added stay in the lists.
                for (int i = 0; i < activity.results.length(); i++) {

                    JSONObject c = activity.results.getJSONObject(i);

                    JSONObject geo = c.getJSONObject("geometry");
                    JSONObject loc = geo.getJSONObject("location");

                    String latitude = loc.getString("lat");
                    String longitude = loc.getString("lng");
                    String name = c.getString("name");
                    String address = c.getString("vicinity");
                    // placeId is overwritten for each result, so after the loop it holds the last
                    // result's id.
                    activity.placeId = c.getString("place_id");

                    // Distance is worked out from the result's coordinates, still as strings, and
                    // is stored both in distances and in the ReviewEntry.
                    double distanceDouble = activity.distanceKm(latitude, longitude);

                    activity.latitudes.add(latitude);
                    activity.longitudes.add(longitude);


                    activity.milesBetween(activity.selectedLat, activity.selectedLng, activity.currentLat,
                            activity.currentLng);

                    activity.placeNames.add(name);
                    activity.addresses.add(address);
                    activity.placeIds.add(activity.placeId);
                    activity.distances.add(distanceDouble);

                    ReviewEntry ReviewEntryObj = new ReviewEntry();

                    ReviewEntryObj.setName(c.getString("name"));
                    ReviewEntryObj.setIconUrl(c.getString("icon"));
                    ReviewEntryObj.setVicinity(c.getString("vicinity"));
                    ReviewEntryObj.setPlaceId(c.getString("place_id"));
                    ReviewEntryObj.setDistance(distanceDouble);

                    activity.places.add(ReviewEntryObj);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the UI thread after parsing, so the new adapter sees the filled lists; the
        // activity itself handles item clicks.
        activity.resultsListView
                .setAdapter(new NearbyAdapter(activity, activity.getApplicationContext(), activity.results));
        activity.resultsListView.setOnItemClickListener(activity);
        // Dismissed only if still showing, so a dialog that already went away is not dismissed
        // again.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }
}
