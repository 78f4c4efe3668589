/*
 * Lists the reviews of the place shown on Saved. The row count comes from the reviews JSON array,
 * while each row's text is read from activity.reviewItems at the same index. SavedLoadTask fills
 * both from the same reviews, one entry per element.
 */
package ishu.gofinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONArray;

class ReviewRowAdapter extends BaseAdapter {
    JSONArray reviews;
    LayoutInflater inflater;
    final Saved activity;

    public ReviewRowAdapter(Saved activity, Context con, JSONArray result2) {
        this.activity = activity;
        this.reviews = result2;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // reviewItems must hold at least this many entries, or getView fails with an index error.
        return reviews.length();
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
        // A new row is inflated on every call; convertView is not reused.
        convertView = inflater.inflate(R.layout.custom_detail, null);
        TextView name = (TextView) convertView.findViewById(R.id.tname);
        TextView review = (TextView) convertView.findViewById(R.id.treview);
        TextView rt = (TextView) convertView.findViewById(R.id.trating);
        // The entry is read before the status check, so the index must exist even when "No
        // Results" is shown.
        ReviewEntry entry = activity.reviewItems.get(position);

        // placeStatus must be non-null here; any value other than "OK" turns every row into "No
        // Results" with empty review and rating.
        if (activity.placeStatus.equals("OK")) {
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
