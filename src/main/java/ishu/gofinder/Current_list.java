/*
 * Lists nearby places of a chosen type around coordinates passed in the lat and lon extras. A
 * spinner shows typeLabels, and its selections go to CurrentListSelectListener, which is given
 * this activity. The static lists hold one entry per result row; onItemClick reads the same
 * position from latitudes, longitudes and placeIds and opens Clicked_Result for that place. A
 * banner ad is loaded in onCreate and paused, resumed and destroyed along with the activity.
 */
package ishu.gofinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;

public class Current_list extends Activity implements AdapterView.OnItemClickListener {
    String placeType="restaurant";
    /**
     * Parallel to typeLabels by index, so the spinner position picks the API type; for example,
     * label Multiplex at index 5 maps to movie_theater.
     */
    String[]placeTypes={"restaurant","cafe","bar","night_club","atm","movie_theater","gas_station","store"};
    static String[]typeLabels={"Restaurant","Cafe","Bar","Night club","ATM","Multiplex","Gas Station","Stores"};
    double currentLat,currentLng,selectedLat,selectedLng;
    ListView resultsListView;
    Spinner typeSpinner;
    String nearbySearchUrl=GoFinder.placesHost() + "/maps/api/place/nearbysearch/json?";
    static String lastQuery;
    JSONArray results;
    /**
     * Static, so they are shared by every instance and outlive the activity; the lists must stay
     * the same length and in row order, because onItemClick indexes all of them by list position.
     */
    static ArrayList<ReviewEntry>places = new ArrayList<ReviewEntry>();
    static ArrayList<String>latitudes = new ArrayList<String>();
    static ArrayList<String>longitudes = new ArrayList<String>();
    static ArrayList<String>placeNames = new ArrayList<String>();
    static ArrayList<String>addresses = new ArrayList<String>();
    static ArrayList<String> placeIds = new ArrayList<String>();
    static ArrayList<Double> distances = new ArrayList<Double>();
    String placeId;
    String nearbyResponse;
    private double toDegrees(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    private double toRadians(double deg) {
        return (Math.PI * deg / 180.0);
    }

    /**
     * Haversine distance in kilometres from the current position to a point given as strings;
     * Double.valueOf throws NumberFormatException on non-numeric text.
     */
    public double distanceKm(String lat,String lng){

        double earthRadius = 6371; // in kilometers

        double dLat = Math.toRadians(currentLat-Double.valueOf(lat));
        double dLng = Math.toRadians(currentLng-Double.valueOf(lng));

        double sindLat = Math.sin(dLat / 2);
        double sindLng = Math.sin(dLng / 2);

        // a = sin²(dLat/2) + cos(lat1)·cos(lat2)·sin²(dLng/2); the subtraction order above does
        // not matter because the sines are squared.
        double a = sindLat * sindLat + sindLng
                * (Math.cos(Math.toRadians(currentLat)) * Math.cos(Math.toRadians(Double.valueOf(lat))) * sindLng);

        double c = 2 * Math.asin(Math.sqrt(a));
        double dist = earthRadius * c;
        DecimalFormat df = new DecimalFormat("####");
        String kmstr =df.format(dist/1);
        String metstr =df.format(dist%1000);

        float kmval=Float.valueOf(kmstr);
        int metval=Integer.valueOf(metstr);
        Log.i("Radius Value",dist+"   KM  "+kmval+" Meter   "+metval);

        // Truncates to two decimals rather than rounding: 3.4567 km becomes 345.67, floors to 345,
        // and returns 3.45.
        return Math.floor(dist * 100) / 100;
    }

    /**
     * Spherical law of cosines: the central angle in degrees times 60 nautical miles per degree
     * times 1.1515 statute miles per nautical mile. One degree of latitude apart on the same
     * meridian gives 60 × 1.1515 = 69.09 miles.
     */
    final double milesBetween(double startLat, double startLong,
                              double endLat, double endLong) {

        double miles = toDegrees(Math.acos(Math.sin(toRadians(startLat))

                * Math.sin(toRadians(endLat)) + Math.cos(toRadians(startLat)) * Math.cos(toRadians(endLat))

                * Math.cos(toRadians((startLong - endLong)))))

                * 60 * 1.1515;

        return miles;
    }

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r_list);

        Intent currentLoc=getIntent();
        // Both coordinates default to 0 when the extras are absent.
        currentLat=currentLoc.getDoubleExtra("lat",0);
        System.out.print(currentLat);
        currentLng=currentLoc.getDoubleExtra("lon",0);
        System.out.print(currentLng);

        adView =(AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        resultsListView= (ListView)findViewById(R.id.listView1);
        typeSpinner=(Spinner) findViewById(R.id.spinner1);
        ArrayAdapter aa= new ArrayAdapter(this,android.R.layout.simple_list_item_1,typeLabels);
        typeSpinner.setAdapter(aa);
        aa.notifyDataSetChanged();
        typeSpinner.setOnItemSelectedListener(new CurrentListSelectListener(this));

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        Intent i = new Intent(Current_list.this,Clicked_Result.class);
        // Throws IndexOutOfBoundsException if the static lists hold fewer entries than the tapped
        // row's position.
        selectedLat=Double.valueOf(latitudes.get(position));
        selectedLng=Double.valueOf(longitudes.get(position));
        String placeid = placeIds.get(position);
        // These extra keys are the ones Clicked_Result.onCreate reads.
        i.putExtra("place-id",placeid);
        i.putExtra("key_lat",selectedLat);
        i.putExtra("key_long",selectedLng);
        startActivity(i);
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed only after super.onResume, so it runs
        // only while the activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
