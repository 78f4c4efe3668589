/*
 * Finds the device position once, when constructed. It checks which location providers are on,
 * registers this object for updates and reads the last known fix. The network provider is tried
 * first, and GPS only when the network gave no fix. The result is kept in lastLocation and the
 * coordinate fields that getLatitude and getLongitude read, while canGetLocation reports whether
 * any provider was on. showSettingsAlert offers a dialog whose buttons use OpenSettingsListener
 * and CancelSettingsListener.
 */
package ishu.gofinder;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class LocationHelper extends Service implements LocationListener {

    /**
     * Used to reach the location service, to build the settings dialog and, through
     * OpenSettingsListener, to start the settings screen.
     */
    final Context context;

    /**
     * The two provider flags are read again on each getLocation call; locationEnabled is only ever
     * set to true, never back to false.
     */
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    boolean locationEnabled = false;

    /**
     * Stays null until a last known fix is found by either provider.
     */
    Location lastLocation;
    double latitude;
    double longitude;

    //bar bar locationa fetch krsunga 
    int MIN_DISTANCE_TWEEN_UPDATES = 10;
    //for time after which new update
    long MIN_TIME_FOR_UPDATES = 1000 * 60 * 1;

    /**
     * Fetched anew on each getLocation call and kept for removeUpdates in onLocationChanged.
     */
    protected LocationManager locationManager;

    public LocationHelper(Context context) {
        this.context = context;
        getLocation();
    }

    /**
     * Returns lastLocation. That is null when no provider is on, when neither provider has a
     * cached fix, or when an exception ends the method early.
     */
    public Location getLocation() {
        try {
            //the service used bt location manager 
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            // gps ko enale waste lgega nd also gps will not work in indoor
            // so using both 
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            //network te kitna chegega pr better than gps
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off nothing is registered, and locationEnabled keeps whatever
            // value it had.
            if (!gpsEnabled && !networkEnabled) {

            } else {
                this.locationEnabled = true;

                // The updates requested here never change lastLocation; only getLastKnownLocation
                // feeds it. They are removed once a fix is known, here or in onLocationChanged.
                if (networkEnabled) {
                    //got the network location 
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_FOR_UPDATES,
                            MIN_DISTANCE_TWEEN_UPDATES,
                            this);

                    Log.d("Network", "Network");

                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                //jab gps chlu h pr location not set (by network)
                if (gpsEnabled) {
                    // GPS is only consulted when the network provider left lastLocation null, so a
                    // network fix always takes precedence.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                MIN_TIME_FOR_UPDATES,
                                MIN_DISTANCE_TWEEN_UPDATES,
                                this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }

                if (lastLocation != null) {
                    locationManager.removeUpdates(this);
                }
            }
        } catch (Exception e) {
            // Any exception, such as the SecurityException thrown when location permission is
            // missing, is printed, and the method returns whatever lastLocation holds at that
            // point.
            e.printStackTrace();
        }

        return lastLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        // One removeUpdates call drops every request made for this listener, so the first
        // delivered update stops both providers. The new location itself is not stored.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means this service can't be bound; the class is created with new and a
        // Context.
        return null;
    }

    /**
     * Refreshes from lastLocation when there is one; with no fix it returns the field's value, 0.0
     * unless a fix was read before.
     */
    public double getLatitude() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }
        return latitude;
    }

    public double getLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }
        return longitude;
    }

    /**
     * True means at least one provider was on during getLocation, not that a fix was found.
     */
    public boolean canGetLocation() {
        return this.locationEnabled;
    }

    /**
     * Builds and shows the dialog on the stored context. The positive button opens location
     * settings and the negative one cancels.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle("GPS is settings");

        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");

        alertDialog.setPositiveButton("Settings", new OpenSettingsListener(this));

        alertDialog.setNegativeButton("Cancel", new CancelSettingsListener(this));

        alertDialog.show();
    }

}
