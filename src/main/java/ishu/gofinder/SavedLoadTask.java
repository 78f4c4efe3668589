/*
 * Loads one place's details for Saved on a background thread and fills its views afterwards.
 * doInBackground requests the details URL for activity.placeId, then stores address, name, phone,
 * rating, status and open-now flag on the activity. It also fetches the first photo as a bitmap
 * and turns each review into a ReviewEntry for a new ReviewRowAdapter. onPostExecute, on the UI
 * thread, copies these into the views, choosing fallback texts for missing values, dismisses the
 * progress dialog and sets the review list's adapter.
 */
package ishu.gofinder;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SavedLoadTask extends AsyncTask<Void, Void, Void> {
    ProgressDialog progressDialog;
    final Saved activity;

    SavedLoadTask(Saved ab) {
        this.activity = ab;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Not cancelable, so the screen stays blocked until onPostExecute dismisses it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading Place Details..");
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {

            String myUrl = activity.detailsUrl + "placeid=" + activity.placeId
                    + "&key=YOUR_PLACES_API_KEY";
            // logged without the API key
            String loggedUrl = activity.detailsUrl + "placeid=" + activity.placeId;

            // Logged twice, before the request and after a successful response, so a missing
            // second entry shows the request failed.
            Log.e("url==", loggedUrl);

            HttpClient myclient = new DefaultHttpClient();
            HttpGet mybtnget = new HttpGet(myUrl);
            // A blocking HTTP call, allowed because this runs off the UI thread.
            HttpResponse myresponse = myclient.execute(mybtnget);
            HttpEntity myentity = myresponse.getEntity();

            // If the request throws, activity.detailsResponse keeps its earlier value, and parsing
            // runs whenever it is non-null.
            activity.detailsResponse = EntityUtils.toString(myentity);

            Log.d("Response", activity.detailsResponse);

            Log.e("url==", loggedUrl);

        } catch (Exception e) {
            System.out.print("Error");
        }

        // Try to accesss the json array

        if (activity.detailsResponse != null) {

            try {

                // A missing "result", "formatted_address" or "name" throws JSONException, caught
                // below, which skips all later fields; those keep their earlier values.
                JSONObject object =  new JSONObject(activity.detailsResponse);

                Log.d("string ", object + "");

                JSONObject result = object.getJSONObject("result");

                activity.address = result.getString("formatted_address");
                activity.restaurantName = result.getString("name");
                // optJSONArray gives null when the place has no photos, so no photo request is
                // made and photo stays as it was.
                JSONArray photoArray = result.optJSONArray("photos");

                if (photoArray != null) {
                    // Only the first photo is fetched.
                    JSONObject jsonObject1 = photoArray.getJSONObject(0);

                    String photoRef = jsonObject1.optString("photo_reference");
                    Log.d("photooooooo::", photoRef);

                    try {
                        // The photo is requested 150 pixels wide from the host that
                        // GoFinder.placesHost() returns.
                        String getPhotoUrl = GoFinder.placesHost() + "/maps/api/place/photo?maxwidth=150&photoreference="
                                + photoRef + "&key=YOUR_PLACES_API_KEY";
                        DefaultHttpClient httpClient = new DefaultHttpClient();
                        HttpGet httpGet = new HttpGet(getPhotoUrl);
                        HttpResponse getresponse = httpClient.execute(httpGet);
                        HttpEntity entity = getresponse.getEntity();
                        InputStream inputStream = entity.getContent();

                        // decodeStream returns null for bytes it can't decode, and onPostExecute
                        // then shows the R.drawable.no image.
                        activity.photo = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // optString gives "" for a missing key, not null, so onPostExecute checks for both.
                activity.phoneNumber = result.optString("formatted_phone_number");
                activity.rating = result.optString("rating");
                // status is read from the top-level object, not from result.
                activity.placeStatus = object.getString("status");

                try {
                    // Places without "opening_hours" throw here; the catch keeps parsing going,
                    // and openNow keeps its earlier value.
                    JSONObject openClose = result.getJSONObject("opening_hours");
                    // A boolean open_now comes back as "true" or "false"; a missing key gives "",
                    // which matches neither branch in onPostExecute.
                    activity.openNow = openClose.optString("open_now");

                } catch (Exception e) {

                    e.printStackTrace();

                }

                // A missing "reviews" array throws, so no entries are added and reviewAdapter is
                // not assigned.
                activity.reviewsArray = result.getJSONArray("reviews");

                if (activity.reviewsArray.length() != 0) {

                    String reviewName;

                    String reviewRating, reviewText;

                    for (int i = 0; i < activity.reviewsArray.length(); i++) {

                        JSONObject jsonObject1 = activity.reviewsArray.getJSONObject(i);

                        reviewName = jsonObject1.optString("author_name");
                        // reviewAuthor ends up as the last author's name. It stays null when no
                        // review was read, which shows "No Reviews Available".
                        activity.reviewAuthor = reviewName;

                        reviewRating = jsonObject1.optString("rating");

                        reviewText = jsonObject1.optString("text");

                        activity.reviewAuthors.add(activity.reviewAuthor);
                        activity.reviewRatings.add(reviewRating);

                        ReviewEntry review = new ReviewEntry();

                        review.setAuthor(activity.reviewAuthor);
                        review.setRating(reviewRating);
                        review.setText(reviewText);

                        activity.reviewItems.add(review);

                        // Rebuilt on every pass; the last one kept wraps the whole reviews array,
                        // matching the entries added to reviewItems.
                        activity.reviewAdapter = new ReviewRowAdapter(activity, activity, activity.reviewsArray);

                    }
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

        super.onPostExecute(result);
        activity.restaurantImage.setVisibility(1);
        activity.headerLabel.setVisibility(1);

        activity.nameView.setVisibility(1);
        activity.addressView.setVisibility(1);

        activity.addressView.setVisibility(1);
        activity.ratingView.setVisibility(1);
        activity.openStatusView.setVisibility(1);
        activity.phoneView.setVisibility(1);
        activity.starButton.setVisibility(1);
        activity.phoneIcon.setVisibility(1);
        activity.openNowLabel.setVisibility(1);

        try {
            // Runs before the other texts; any exception in this block is printed and the
            // remaining views are still filled.
            if (activity.reviewAuthor == null) {
                activity.headerLabel.setText("No Reviews Available");
            }

            // For example "true" shows "Open Now", "false" shows "Closed", null shows the no-info
            // text, and "" leaves the text as it was.
            if (activity.openNow != null) {
                if (activity.openNow.equals("true")) {
                    activity.openStatusView.setText("Open Now");
                } else if (activity.openNow.equals("false")) {
                    activity.openStatusView.setText("Closed");
                }
            } else {
                activity.openStatusView.setText("No  info  about open ");
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
        // A null photo means no photo, a failed fetch or a failed decode; all three show the same
        // fallback image.
        if (activity.photo == null) {
            activity.restaurantImage.setImageResource(R.drawable.no);
        } else {
            activity.restaurantImage.setImageBitmap(activity.photo);
        }
        activity.nameView.setText(activity.restaurantName);

        activity.addressView.setText(activity.address);

        // A place with no "rating" key gets "" from optString and shows "No Rating Available".
        if (TextUtils.isEmpty(activity.rating)) {
            activity.ratingView.setText("   No Rating Available");
        } else {
            activity.ratingView.setText(activity.rating);
        }

        if (TextUtils.isEmpty(activity.phoneNumber)) {
            activity.phoneView.setText(" No number ");
        } else {
            activity.phoneView.setText("" + activity.phoneNumber);

        }
        // Dismissed before the adapter is set, so the list fills after the dialog closes.
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        // reviewAdapter is only assigned when at least one review was parsed; otherwise whatever
        // it held before is set.
        activity.reviewsList.setAdapter(activity.reviewAdapter);

    }

}
