/*
 * Builds one row per nearby place for Current_list's list. Each row shows the name and vicinity of
 * the ReviewEntry at that index, but only when the last search status was "OK". The adapter is
 * recreated by NearbyFetchTask after every fetch, so it reads the activity's lists as they are at
 * that moment.
 */
package ishu.gofinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONArray;

/**
 * Rows for Current_list. getCount() uses placeIds, while each row reads activity.places at the same
 * index. NearbyFetchTask fills both in one loop, so they keep the same length.
 */
class NearbyAdapter extends BaseAdapter {
    /**
     * Kept from the constructor; row count and content come from the activity's lists instead.
     */
    JSONArray results;
    Context context;
    LayoutInflater inflater;
    final Current_list activity;

    public NearbyAdapter(Current_list activity, Context context, JSONArray jArray) {
        this.activity = activity;
        this.results = jArray;
        this.context = context;
        inflater = LayoutInflater.from(this.context);

    }

    @Override
    public int getCount() {
        // Zero ids means getView is never called, so an empty search shows an empty list.
        return activity.placeIds.size();
    }

    @Override
    public Object getItem(int position) {
        // Position and id are both just the index; callers use it to read the activity's parallel
        // lists.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused.
        convertView = inflater.inflate(R.layout.custom_nbyme, null);
        TextView txt1 = (TextView) convertView.findViewById(R.id.txxt1);
        TextView txt3 = (TextView) convertView.findViewById(R.id.txxt3);
        TextView Distance = (TextView) convertView.findViewById(R.id.tdistance);

        ReviewEntry entry = activity.places.get(position);

        // lastQuery must be non-null here, or equals throws. For "OK" the distance text is filled
        // but the view is hidden.
        if (activity.lastQuery .equals( "OK")) {
            txt1.setText(String.valueOf(entry.getName()));
            Distance.setVisibility(View.INVISIBLE);
            Distance.setText(String.valueOf(entry.getDistance()) + "Km");
            txt3.setText(String.valueOf(entry.getVicinity()));
        } else if (activity.lastQuery .equals( "ZERO_RESULT"))

        {
            // For "ZERO_RESULT" only the distance is blanked; any other status leaves the layout's
            // default texts.
            Distance.setText(" ");
        }

        return convertView;
    }

}
