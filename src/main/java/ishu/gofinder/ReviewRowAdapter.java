package ishu.gofinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONArray;

/**
 * Review rows for Saved. The count comes from the reviews JSON array, and each row reads
 * activity.reviewItems at the same index. SavedLoadTask fills both in one loop.
 */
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
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        // A new row is inflated on each call, and the passed-in view is not reused.
        arg1 = inflater.inflate(R.layout.custom_detail, null);
        TextView name = (TextView) arg1.findViewById(R.id.tname);
        TextView review = (TextView) arg1.findViewById(R.id.treview);
        TextView rt = (TextView) arg1.findViewById(R.id.trating);
        ReviewEntry ReviewEntryObj = new ReviewEntry();
        ReviewEntryObj = activity.reviewItems.get(arg0);

        // placeStatus is the Details response status, and anything but "OK" gives a "No Results"
        // row. A missing field shows as "null".
        if (activity.placeStatus.equals("OK")) {
            name.setText(String.valueOf(ReviewEntryObj.getAuthor()));
            review.setText(String.valueOf(ReviewEntryObj.getText()));
            rt.setText(String.valueOf(ReviewEntryObj.getRating()));
        } else {
            name.setText("No Results");
            review.setText("");
            rt.setText("");
        }

        return arg1;
    }

}
