/*
 * Reacts to the place-type picker on Current_list. Choosing an entry stores the matching type and
 * empties the place, coordinate, name, address and id lists, then starts a NearbyFetchTask for the
 * new type.
 */
package ishu.gofinder;

import android.view.View;
import android.widget.AdapterView;

class CurrentListSelectListener implements AdapterView.OnItemSelectedListener {
    final Current_list activity;

    CurrentListSelectListener(Current_list ab) {
        this.activity = ab;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // pos indexes placeTypes directly, so that array must line up one-to-one with the picker's
        // entries.
        activity.placeType = activity.placeTypes[pos];

        // The lists are emptied first because NearbyFetchTask only appends to them; otherwise old
        // rows would stay.
        activity.places.clear();
        activity.latitudes.clear();
        activity.longitudes.clear();
        activity.placeNames.clear();
        activity.addresses.clear();
        activity.placeIds.clear();

        new NearbyFetchTask(activity).execute();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected, the type falls back to "restaurant" and a fetch runs without
        // clearing the lists.
        activity.placeType = "restaurant";
        new NearbyFetchTask(activity).execute();
    }

}
