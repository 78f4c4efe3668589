/*
 * Screen for one place. onCreate reads the place's latitude, longitude and id from the launching
 * intent, binds every view, hides the text and image views, wires the phone, star and map
 * listeners, and finally starts a PlaceDetailsTask that is given this activity. Tapping the map
 * icon opens the Maps app with directions to the place, starting from the user's fix when one
 * exists. sendPlaceInfo writes the shown name with the place's coordinates and id into
 * HistoryDatabase.
 */
package ishu.gofinder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;

public class Clicked_Result extends Activity implements View.OnClickListener {

    String detailsResponse,iconurl,placeStatus,restaurantName,reviewAuthor;
    TextView nameText,addressText,ratingText,openNowText,phoneText,distanceText,reviewCountText;
    ImageView restaurantImage,phoneIcon,mapIcon;
    JSONArray reviewsJson;

    String openNow,rating,phoneNumber;
    ListView reviewsList;
    Bitmap photo;
    ReviewAdapter reviewAdapter;
    ImageButton starButton;
    int reviewCount,favouriteFlag;

    String address,placeId;
    double placeLat,placeLng,userLat,userLng;
    /**
     * The host comes from GoFinder.placesHost(), so the places.host system property is read once,
     * when each instance is constructed.
     */
    String placeDetailsBaseUrl = GoFinder.placesHost() + "/maps/api/place/details/json?";
    ArrayList reviewAuthors = new ArrayList<>();
    ArrayList reviewTexts = new ArrayList<>();
    ArrayList reviewRatings = new ArrayList<>();
    ArrayList<ReviewEntry> reviewItems = new ArrayList<>();
    // built when the activity is created, before placeId is read from the intent
    String placeDetailsUrl=placeDetailsBaseUrl + "placeid=" + placeId + "&key=YOUR_API_KEY";

    /**
     * Reads the name from nameText, so the name must already be on screen; calling this earlier
     * stores whatever text the view holds at that moment.
     */
    public void sendPlaceInfo(){

        String name=nameText.getText().toString();
        String lat=Double.toString(placeLat);
        String lng=Double.toString(placeLng);

        // The database must be opened writable before insertHistory and is closed immediately
        // afterward, so each call uses its own short-lived connection.
        HistoryDatabase dataBase = new HistoryDatabase(this);
        dataBase.openWritable();

        dataBase.insertHistory(lat, lng, placeId, name);
        dataBase.closeDatabase();

    }
    @Override
    public void onClick(View v) {
        // With no fix, saddr is left out, so Maps starts the route from the user's own position.
        LocationHelper lh = new LocationHelper(this);
        if(lh.canGetLocation()){
            // user's location could be successfully retrieve
            userLat = lh.getLatitude();
            userLng = lh.getLongitude();

        }else{
            // failed to retrieve user's location, perform specific action here
            lh.showSettingsAlert();
        }

        // The saddr part depends only on lh.lastLocation, and it uses whatever userLat and userLng
        // last held (0.0 before any fix). With a fix at 12.5,77.6 and the place at 12.9,77.7, the
        // query becomes saddr=12.5,77.6&daddr=12.9,77.7.
        String uri = "http://maps.google.com/maps?" +
                (lh.lastLocation == null ? "" : "saddr=" + userLat + "," + userLng + "&") +
                "daddr=" + placeLat + "," + placeLng;
        Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(uri));
        // Pins the intent to the Maps app's activity; if that package is absent, startActivity
        // throws ActivityNotFoundException, and nothing here catches it.
        i.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(i);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        starButton = (ImageButton)findViewById(R.id.imagestar);

        Intent in = getIntent();
        mapIcon = (ImageView)findViewById(R.id.mapicon);
        mapIcon.setOnClickListener(this);

        // The default coordinates apply only when the extras are missing; the keys match the ones
        // Current_list.onItemClick puts.
        placeLat =  in.getDoubleExtra("key_lat",56.576875);
        placeLng = in.getDoubleExtra("key_long", 60.325346);
        // Null when the launching intent has no place-id extra.
        placeId = in.getStringExtra("place-id");

        reviewsList = (ListView)findViewById(R.id.listView1);

        restaurantImage = (ImageView)findViewById(R.id.imagerestra);

        nameText = (TextView)findViewById(R.id.Rname);
        addressText = (TextView)findViewById(R.id.raddress);
        ratingText = (TextView)findViewById(R.id.allrating);
        openNowText = (TextView)findViewById(R.id.topen);
        phoneText=(TextView)findViewById(R.id.tphn);
        phoneIcon=(ImageView)findViewById(R.id.phnno);
        distanceText = (TextView)findViewById(R.id.textView1);
        reviewCountText= (TextView)findViewById(R.id.textView2);

        // Every detail view starts hidden, so nothing partial shows before the details arrive.
        reviewCountText.setVisibility(View.INVISIBLE);
        nameText.setVisibility(View.INVISIBLE);
        addressText.setVisibility(View.INVISIBLE);
        addressText.setVisibility(View.INVISIBLE);
        ratingText.setVisibility(View.INVISIBLE);
        openNowText.setVisibility(View.INVISIBLE);
        phoneText.setVisibility(View.INVISIBLE);
        starButton.setVisibility(View.INVISIBLE);
        phoneIcon.setVisibility(View.INVISIBLE);
        distanceText.setVisibility(View.INVISIBLE);
        restaurantImage.setVisibility(View.INVISIBLE);

        phoneIcon.setOnClickListener(new PhoneIconClickListener(this));
        starButton.setOnClickListener(new FavouriteClickListener(this));
        // Started last, after every view field has been assigned and every listener has been
        // wired.
        PlaceDetailsTask detailsTask = new PlaceDetailsTask(this);
        detailsTask.execute();

    }
}
