/*
 * Shows a saved place and gives it map, phone and star actions. onCreate reads the destination
 * coordinates and place id from the launching intent, whose extras SqlViewItemClickListener fills.
 * It hides the detail views, wires the map icon to this activity and the phone icon and star to
 * their own listeners, and starts SavedLoadTask with this activity. onClick reads the user's
 * position through LocationHelper and opens a Maps route to the stored destination.
 */
package ishu.gofinder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;

public class Saved extends Activity implements View.OnClickListener{
    ArrayList<ReviewEntry> reviewItems = new ArrayList<ReviewEntry>();
    TextView headerLabel;
    int favouriteFlag;
    TextView nameView;
    String placeId;
    TextView addressView,ratingView,phoneView,openStatusView;
    ListView reviewsList;
    ArrayList reviewAuthors = new ArrayList(), reviewRatings = new ArrayList(), reviewTexts = new ArrayList();
    ImageView restaurantImage;
    String phoneNumber;
    Bitmap photo;
    ReviewRowAdapter reviewAdapter;
    String address,openNow;

    ImageView phoneIcon,mapIcon;
    TextView openNowLabel;
    JSONArray reviewsArray;
    String reviewAuthor;
    double userLatitude;
    double userLongitude;
    ImageButton starButton;
    String rating;
    String detailsUrl = GoFinder.placesHost() + "/maps/api/place/details/json?";
    String detailsRequestUrl = detailsUrl + "placeid=" + placeId + "&key=YOUR_API_KEY";
    /**
     * Route destination, set once in onCreate from the key_lat and key_long extras.
     */
    double destLatitude;
    double destLongitude;
    String restaurantName;
    String placeStatus, detailsResponse;

    /**
     * Handles taps on the map icon. With no fix, saddr is left out, so Maps starts the route from
     * the user's own position.
     */
    public void onClick(View v) {
        // A new LocationHelper is made on every tap. When no location can be read, userLatitude
        // and userLongitude keep their previous values, 0.0 on the first tap, and a settings
        // prompt is shown.
        LocationHelper helper = new LocationHelper(this);

        if (helper.canGetLocation()) {
            this.userLatitude = helper.getLatitude();
            this.userLongitude = helper.getLongitude();
            Toast.makeText(getApplicationContext(), "Your Location is - \nLat: " + userLatitude + "\nLong: " + userLongitude, Toast.LENGTH_LONG).show();
        } else {
            helper.showSettingsAlert();
        }
        Intent directions = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?" + (helper.lastLocation == null ? "" : "saddr=" + userLatitude + "," + userLongitude + "&") + "daddr=" + destLatitude + "," + destLongitude));
        // setClassName sends the intent straight to the Maps app's activity instead of letting the
        // system choose a handler.
        directions.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(directions);
    }

        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        starButton = (ImageButton) findViewById(R.id.imagestar);
        Intent i = getIntent();
        mapIcon=(ImageView)findViewById(R.id.mapicon);
        mapIcon.setOnClickListener(this);
        // The second argument is used only when the intent carries no key_lat or key_long extra.
        destLatitude=i.getDoubleExtra("key_lat",56.576875);
        destLongitude=i.getDoubleExtra("key_long",60.325346);
        placeId=i.getStringExtra("place-id");
        //intializing
        reviewsList = (ListView) findViewById(R.id.listView1);
        restaurantImage = (ImageView) findViewById(R.id.imagerestra);
        nameView = (TextView) findViewById(R.id.Rname);
        addressView = (TextView) findViewById(R.id.raddress);
        ratingView = (TextView) findViewById(R.id.allrating);
        openStatusView = (TextView) findViewById(R.id.topen);
        phoneView = (TextView) findViewById(R.id.tphn);
        phoneIcon = (ImageView) findViewById(R.id.phnno);
        openNowLabel = (TextView) findViewById(R.id.textView1);
        headerLabel = (TextView) findViewById(R.id.textView2);

        //set views to invisible

        headerLabel.setVisibility(View.INVISIBLE);

        // These views start hidden, and nothing in this method shows them again.
        nameView.setVisibility(View.INVISIBLE);
        addressView.setVisibility(View.INVISIBLE);
        addressView.setVisibility(View.INVISIBLE);
        ratingView.setVisibility(View.INVISIBLE);
        openStatusView.setVisibility(View.INVISIBLE);
        phoneView.setVisibility(View.INVISIBLE);
        starButton.setVisibility(View.INVISIBLE);
        phoneIcon.setVisibility(View.INVISIBLE);

        openNowLabel.setVisibility(View.INVISIBLE);
        restaurantImage.setVisibility(View.INVISIBLE);



        phoneIcon.setOnClickListener(new PhoneClickListener(this));
        starButton.setOnClickListener(new StarClickListener(this));

        // The task starts only after every view field above has been assigned and both icon
        // listeners are set.
        new SavedLoadTask(this).execute();

    }
}
