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
        return activity.placeIds.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        // A new row is inflated on each call, and the passed-in view is not reused.
        arg1 = inflater.inflate(R.layout.custom_nbyme, null);
        TextView txt1 = (TextView) arg1.findViewById(R.id.txxt1);
        TextView txt3 = (TextView) arg1.findViewById(R.id.txxt3);
        TextView Distance = (TextView) arg1.findViewById(R.id.tdistance);

        ReviewEntry ReviewEntryObj = new ReviewEntry();
        ReviewEntryObj = activity.places.get(arg0);

        // Only "OK" fills the row, and the distance is set but kept INVISIBLE. "ZERO_RESULT"
        // blanks the distance. Any other status leaves the layout as inflated.
        if (activity.lastQuery .equals( "OK")) {
            txt1.setText(String.valueOf(ReviewEntryObj.getName()));
            Distance.setVisibility(View.INVISIBLE);
            Distance.setText(String.valueOf(ReviewEntryObj.getDistance()) + "Km");
            txt3.setText(String.valueOf(ReviewEntryObj.getVicinity()));
        } else if (activity.lastQuery .equals( "ZERO_RESULT"))

        {
            Distance.setText(" ");
        }

        return arg1;
    }

}
