package ishu.gofinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONArray;

/**
 * Lists reviews for Clicked_Result. The row count comes from the JSON array, but each row reads
 * activity.reviewItems at the same index, so that list must hold at least getCount() entries.
 */
class ReviewAdapter extends BaseAdapter {
    JSONArray results;
    LayoutInflater inflater;
    final Clicked_Result activity;

    public ReviewAdapter(Clicked_Result activity, Context con, JSONArray result2) {
        this.activity = activity;
        this.results = result2;
        inflater = LayoutInflater.from(activity);

    }

    @Override
    public int getCount() {
        return results.length();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and the passed-in view is not reused.
        convertView = inflater.inflate(R.layout.custom_detail, null);
        TextView name = (TextView) convertView.findViewById(R.id.tname);
        TextView review = (TextView) convertView.findViewById(R.id.treview);
        TextView rt = (TextView) convertView.findViewById(R.id.trating);
        ReviewEntry entry = activity.reviewItems.get(position);

        // Review fields are shown only when activity.placeStatus equals "OK". String.valueOf
        // shows a null field as "null".
        if (activity.placeStatus .equals( "OK")) {
            name.setText(String.valueOf(entry.getAuthor()));
            review.setText(String.valueOf(entry.getText()));
            rt.setText(String.valueOf(entry.getRating()));
        } else {
            name.setText("No Results");
            review.setText("");
            rt.setText("");
        }

        return convertView;
    }

}
