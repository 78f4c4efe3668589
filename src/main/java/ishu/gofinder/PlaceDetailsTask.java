/*
 * Loads one place's details for Clicked_Result in the background and then fills its views.
 * onPreExecute shows a blocking progress dialog. doInBackground requests the details JSON for
 * clicked_Result.placeId, fetches the first photo when there is one, and copies address, name,
 * phone, rating, status, open_now and reviews into fields of clicked_Result. onPostExecute then
 * runs on the UI thread and turns those fields into text and images, with fallback texts for empty
 * values. It dismisses the dialog, attaches the review adapter and calls sendPlaceInfo last. The
 * task and the activity share state only through clicked_Result's fields.
 */
package ishu.gofinder;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

class PlaceDetailsTask extends AsyncTask<Void, Void, Void>{
	ProgressDialog progressDialog;
	Clicked_Result clicked_Result;
	PlaceDetailsTask(Clicked_Result clickedResult){
	clicked_Result=clickedResult;
	}
	
	/**
	 * The dialog cannot be cancelled by the user, so it stays up until onPostExecute dismisses it
	 * after the views are filled.
	 */
	protected void onPreExecute()
{
super.onPreExecute();
 //laoding
progressDialog = new ProgressDialog(clicked_Result);
progressDialog.setCancelable(false);
progressDialog.setMessage("Loading Place Details..");
progressDialog.show();
}
	/**
	 * Runs off the UI thread, so it only writes to clicked_Result's fields and leaves every view
	 * change to onPostExecute.
	 */
	protected Void doInBackground(Void... aVoid) {
   try {
	   //fetching the details by place id from place details
	      String str_Result =clicked_Result.placeDetailsBaseUrl + "placeid=" + clicked_Result.placeId + "&key=YOUR_API_KEY";
	      Log.e("url==", clicked_Result.placeDetailsBaseUrl + "placeid=" + clicked_Result.placeId);
	      DefaultHttpClient httpclient = new DefaultHttpClient();
	      HttpGet httpget = new HttpGet(str_Result); 
	      HttpResponse response = httpclient.execute(httpget);
	      HttpEntity entity = response.getEntity();
	      // If the request throws, detailsResponse keeps its earlier value and parsing is skipped
	      // when that value is null.
	      clicked_Result.detailsResponse  = EntityUtils.toString(entity);
	      Log.d("Response", clicked_Result.detailsResponse) ;
	      Log.e("url==", clicked_Result.placeDetailsBaseUrl + "placeid=" + clicked_Result.placeId);
	  }
	  catch (Exception e) {
	      System.out.print("Error");
	  }
    if(clicked_Result.detailsResponse !=null) // if not null then parse the json response
    {
   try {
	  
	      // getJSONObject and getString throw JSONException when a key is missing, which jumps to
	      // the catch at the end. For example, if name is absent, address is already set but
	      // phone, rating, status, hours and reviews are not.
	      JSONObject json_Result = new JSONObject(clicked_Result.detailsResponse); 
	      Log.d("string ", "" + json_Result);

			JSONObject result = json_Result.getJSONObject("result"); //use tag for each data
			clicked_Result.address = result.getString("formatted_address");
			clicked_Result.restaurantName = result.getString("name");
			JSONArray photos = result.optJSONArray("photos");
		 // Only the first photo is fetched, at most 150 pixels wide. If the download throws, photo
		 // keeps its earlier value; if the stream cannot be decoded, decodeStream gives null. A
		 // null photo is shown as the placeholder drawable in onPostExecute.
		 if(photos!=null){
									JSONObject photoObject = photos.getJSONObject(0);
 
									String photoRef = photoObject.optString("photo_reference");
                                                                         
				                           String clicked_ResultImgUrl = GoFinder.placesHost() + "/maps/api/place/photo?"+ "maxwidth=150" + "&photoreference="+ photoRef+ "&key=YOUR_API_KEY";
				try {
					HttpClient httpClient = new DefaultHttpClient();
					HttpGet getClient = new HttpGet(clicked_ResultImgUrl);
					HttpResponse httpResponse = httpClient.execute(getClient);
					HttpEntity entity1 = httpResponse.getEntity();
                                   
						InputStream is = entity1.getContent();
					clicked_Result.photo = BitmapFactory.decodeStream(is);
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		 }
				// optString returns an empty string, not null, when a key is absent.
				clicked_Result.phoneNumber= result.optString("formatted_phone_number");
				clicked_Result.rating = result.optString("rating");
				// status comes from the top-level response, not from the result object.
				clicked_Result.placeStatus=json_Result.getString("status");
				
				try {
					// opening_hours is optional. Its absence is caught here so parsing continues
					// to the reviews, and openNow keeps its earlier value.
					JSONObject hours=result.getJSONObject("opening_hours");
				
				clicked_Result.openNow = hours.optString("open_now");
				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.d("statuss", clicked_Result.placeStatus) ;
				 // getJSONArray throws when "reviews" is missing. The lists then stay empty, and
				 // reviewAuthor stays null unless it was set earlier, which shows "No
				 // Reviews".
				 clicked_Result.reviewsJson = result.getJSONArray("reviews");
				 
					// Each review adds one entry to reviewAuthors, reviewRatings and reviewItems.
					// reviewAuthor ends up holding the last author. reviewAdapter is rebuilt on
					// every pass over the whole reviewsJson array, so only the last one built is
					// used. With an empty array the loop does not run and reviewAdapter keeps its
					// earlier value.
					for (int i = 0; i < clicked_Result.reviewsJson.length(); i++) {
	                            
					    JSONObject obj =  clicked_Result.reviewsJson.getJSONObject(i);
				    	clicked_Result.reviewAuthor = obj.optString("author_name"); // json string author_tag
				    	String reviewRating=obj.optString("rating");
				    	String reviewText=obj.optString("text");
						//adding user to reviewlist
				    	clicked_Result.reviewAuthors.add(clicked_Result.reviewAuthor);
				    	clicked_Result.reviewRatings.add(reviewRating);
				    	ReviewEntry review=new ReviewEntry();
				    	review.setAuthor(clicked_Result.reviewAuthor);
				    	review.setRating(reviewRating);
				    	review.setText(reviewText);
				    	clicked_Result.reviewItems.add(review);
				    	clicked_Result.reviewAdapter = new ReviewAdapter(clicked_Result, clicked_Result, clicked_Result.reviewsJson);
					}
    }
   catch (JSONException e) {
   e.printStackTrace();
   }
   }
	return null;
	}
	
@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
	 	clicked_Result.restaurantImage.setVisibility(1);
		clicked_Result. reviewCountText.setVisibility(1);
		
		clicked_Result.nameText.setVisibility(1);
		clicked_Result.addressText.setVisibility(1);
		clicked_Result.addressText.setVisibility(1);
		clicked_Result.ratingText.setVisibility(1);
		clicked_Result.openNowText.setVisibility(1);
		clicked_Result.phoneText.setVisibility(1);
		clicked_Result.starButton.setVisibility(1);
		clicked_Result.phoneIcon.setVisibility(1);
		clicked_Result.distanceText.setVisibility(1);
           	try {
   			// reviewAuthor is only assigned inside the review loop, so null here means no review
   			// author was read.
   			if(clicked_Result.reviewAuthor==null){
   				clicked_Result.reviewCountText.setText("No Reviews");
   			}
			
			
				// openNow holds open_now as "true" or "false". Any other non-null value
				// leaves the text unchanged.
				if(clicked_Result.openNow!=null){
				if(clicked_Result.openNow.equals("true"))
    			{
    				clicked_Result.openNowText.setText("Open Now");
			       }
    			else if(clicked_Result.openNow.equals("false"))
    			{
    				clicked_Result.openNowText.setText("Closed");
    				clicked_Result.openNowText.setTextColor(Color.RED);
    			}}
				else
				{
					clicked_Result.openNowText.setText("No  info  about open ");
					}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
	if(clicked_Result.photo==null)
		{
			
			clicked_Result.restaurantImage.setImageResource(R.drawable.no);
		}
		else
		{
		clicked_Result.restaurantImage.setImageBitmap(clicked_Result.photo);
		}

	clicked_Result.nameText.setText(clicked_Result.restaurantName);
	clicked_Result.addressText.setText(clicked_Result.address);
	// rating and phoneNumber come from optString, so a missing key arrives as an empty string.
	// TextUtils.isEmpty also covers null when parsing stopped before them. Example: with no rating
	// key, rating is "" and the text becomes "No Rating Available".
	if(TextUtils.isEmpty(clicked_Result.rating))// rating
	{
		clicked_Result.ratingText.setText("No Rating Available");
	}
	else
	{
		clicked_Result.ratingText.setText(clicked_Result.rating);
	}
	if(TextUtils.isEmpty(clicked_Result.phoneNumber))// phone
	{
		clicked_Result.phoneText.setText("No number ");
	}
	else
	{
		clicked_Result.phoneText.setText("" + clicked_Result.phoneNumber);
	}
		// The dialog is dismissed only after all text and images are set. The adapter is then
		// attached, and sendPlaceInfo runs last, so it sees the filled fields.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}// to display arraylist
		clicked_Result.reviewsList.setAdapter(clicked_Result.reviewAdapter); // review adapter 
		clicked_Result.sendPlaceInfo();
		
	}
	

}
