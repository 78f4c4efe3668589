package ishu.gofinder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SqlHis activity;

    HistoryItemClickListener(SqlHis ab) {
        this.activity = ab;
    }

    // also give id to the place or item they is displayed in listview and is
    // put as extra
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

        // names and ranks hold latitude and longitude strings. A non-numeric entry throws
        // NumberFormatException here.
        activity.selectedLatitude= Double.valueOf(activity.names.get(arg2));
        activity.selectedLongitude = Double.valueOf(activity.ranks.get(arg2));

        Intent intentToSavedLocations = new Intent(activity, Saved.class);
        // places, names, ranks and histories must stay parallel, because arg2 picks the same index
        // from each.
        intentToSavedLocations.putExtra("place-id",activity.places.get(arg2));

        intentToSavedLocations.putExtra("key_lat", activity.selectedLatitude.doubleValue());

        intentToSavedLocations.putExtra("key_long", activity.selectedLongitude.doubleValue());

        intentToSavedLocations.putExtra("name", activity.histories.get(arg2));

        activity.startActivity(intentToSavedLocations);

    }
}
