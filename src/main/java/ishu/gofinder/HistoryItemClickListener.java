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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // names and ranks hold latitude and longitude strings. A non-numeric entry throws
        // NumberFormatException here.
        activity.selectedLatitude= Double.valueOf(activity.names.get(position));
        activity.selectedLongitude = Double.valueOf(activity.ranks.get(position));

        Intent intentToSavedLocations = new Intent(activity, Saved.class);
        // places, names, ranks and histories must stay parallel, because position picks the same
        // index from each.
        intentToSavedLocations.putExtra("place-id",activity.places.get(position));

        intentToSavedLocations.putExtra("key_lat", activity.selectedLatitude.doubleValue());

        intentToSavedLocations.putExtra("key_long", activity.selectedLongitude.doubleValue());

        intentToSavedLocations.putExtra("name", activity.histories.get(position));

        activity.startActivity(intentToSavedLocations);

    }
}
