/*
 * Home screen with two ways to search for places. The current-location button gets a fix from
 * LocationHelper and opens Current_list with lat and lon extras. The address button, clickok,
 * starts hidden, and the search-by-address image is wired to ShowViewsListener; with a non-empty
 * address, clickok runs a GeocodeTask on it. Both paths first require connectionState to be 1. An
 * interstitial ad is created and loaded in onCreate, and showInterstitialAd shows it only once it
 * has loaded. placesHost is static, so other activities build their request URLs from it.
 */
package ishu.gofinder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class GoFinder extends AppCompatActivity implements View.OnClickListener{
    int connectionState = 1;
    ImageView currentLocationButton;
    ImageView searchByAddressButton;
    static String[]typeLabels={"Restaurant","Cafe","Bar","Night club","ATM","Multiplex","Gas Station","Stores"};

    String[]placeTypes={"restaurant","cafe","bar","night_club","atm","movie_theater","gas_station","stores"};

    static ArrayList<String>restaurants = new ArrayList<String>();
    static ArrayList<String>cafes = new ArrayList<String>();
    static ArrayList<String>bars = new ArrayList<String>();
    static ArrayList<String>nightClubs = new ArrayList<String>();
    static ArrayList<String>atms = new ArrayList<String>();
    static ArrayList<String>multiplexes = new ArrayList<String>();
    static ArrayList<String>gasStations = new ArrayList<String>();
    EditText addressField;
    Button searchButton;
    String nearbySearchUrl="https://maps.googleapis.com/maps/api/place/nearbysearch/json?";
    LocationHelper lh;
    double currentLat,currentLng;

    /**
     * Host of the Places web service. The system property places.host points it elsewhere.
     */
    static String placesHost() {
        // Returns the property value when it is set, otherwise the default host. Callers append
        // paths that begin with a slash, so a value should include the scheme and have no trailing
        // slash.
        return System.getProperty("places.host", "https://maps.googleapis.com");
    }

    /**
     * Returns false only for ActivityNotFoundException; any other exception from startActivity
     * still propagates to the caller.
     */
    private boolean tryStartActivity(Intent intent) {
        boolean success = false;
        try {
            startActivity(intent);
            success = true;
        } catch (ActivityNotFoundException e) {
            // it's ok if can't start
        }
        return success;
    }

    final void shareApp() {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Tells the system to clear the chosen share activity when the task is reset, so
        // relaunching the app returns to this screen instead of the share target.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_SUBJECT, "GoFinder ");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=ishu.gofinder");

        startActivity(Intent.createChooser(share, "Share link!"));
    }

    InterstitialAd interstitialAd;

    private InterstitialAd createInterstitialAd() {

        InterstitialAd interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        interstitialAd.setAdListener(new GoFinderAdListener(this));

        return interstitialAd;

    }

    /**
     * Calling this before the load completes does nothing; the isLoaded check keeps show from
     * running on an ad that is not ready.
     */
    final void showInterstitialAd() {

        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

    /**
     * Requires interstitialAd to be non-null, which is why onCreate creates the ad before calling
     * this.
     */
    private void loadAdRequest() {

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    /**
     * Tries the market scheme first, then falls back to the store's web page, and shows a toast
     * only when neither intent finds a handler.
     */
    public void openMarket() {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=ishu.gofinder"));
        if (!tryStartActivity(marketIntent)) {
            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=ishu.gofinder"));
            if (!tryStartActivity(marketIntent)) {
                Toast.makeText(this, "Could not open Android market, " +
                        "please install the market app.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private ActionMenuView menuView;
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            // Without a fix, no search starts; the settings alert is shown instead. The lat and
            // lon extras match the keys Current_list.onCreate reads.
            case R.id.by_currentlocation:
                if(connectionState==1){
                    lh = new LocationHelper(this);
                    if(lh.canGetLocation()){
                        currentLat = lh.getLatitude();
                        currentLng = lh.getLongitude();
                        Intent nc = new Intent(GoFinder.this,Current_list.class);

                        nc.putExtra("lat",currentLat);
                        nc.putExtra("lon",currentLng);
                        startActivity(nc);
                    }else{
                        // failed to retrieve user's location, perform specific action here
                        lh.showSettingsAlert();
                    }

                }else{
                    Toast.makeText(GoFinder.this,
                            "Sorry,Not Connected To Internet" , Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.clickok:
                // The wait toast appears before the location check, and a location fix is required
                // even though only the typed address is passed on. An empty address ends after the
                // toast, and with connectionState other than 1 this branch does nothing.
                if(connectionState==1){
                    Toast.makeText(GoFinder.this,
                            "Wait, While Getting Results " , Toast.LENGTH_SHORT).show();
                    lh = new LocationHelper(this);
                    if(lh.canGetLocation()){
                        String address = addressField.getText().toString();
                        if(address!=null && !address.equals("")){
                            // getting address successfull, perform search
                            GeocodeTask addressSearchTask = new GeocodeTask(this);
                            addressSearchTask.execute(address);
                        }
                    }else{
                        // failed to retrieve user's location, perform specific action here
                        lh.showSettingsAlert();
                    }
                }
                break;
            default :
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_finder);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        // menuView is looked up inside the toolbar before setSupportActionBar; onCreateOptionsMenu
        // inflates into menuView's menu, not the menu passed in, so the items appear in this view
        // and their clicks reach MenuClickListener.
        menuView = (ActionMenuView) toolbar.findViewById(R.id.amvMenu);
        menuView.setOnMenuItemClickListener(new MenuClickListener(this));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        addressField = (EditText)findViewById(R.id.address);
        // The address field and its button start hidden.
        addressField.setVisibility(View.INVISIBLE);
        searchButton=(Button) findViewById(R.id.clickok);
        searchButton.setVisibility(View.INVISIBLE);
        searchButton.setOnClickListener(this);
        currentLocationButton=(ImageView) findViewById(R.id.by_currentlocation);
        currentLocationButton.setOnClickListener(this);
        searchByAddressButton = (ImageView)findViewById(R.id.search_by_address);
        searchByAddressButton.setOnClickListener(new ShowViewsListener(this));
        // interstitial ad
        interstitialAd = createInterstitialAd();

        loadAdRequest();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menuView.getMenu());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes every options item without acting on it; the inflated items are handled through
        // menuView's listener instead.
        return true;
    }
}
