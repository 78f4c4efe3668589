package ishu.gofinder;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class HistoryDeleteListener implements DialogInterface.OnClickListener {
    final SqlHis activity;
    final int position;

    HistoryDeleteListener(SqlHis ab, int p) {
        this.activity = ab;
        this.position = p;
    }

    public void onClick(DialogInterface dialog, int DID) {

        // The database id is taken as list position + 1, so position 0 deletes id 1. This matches
        // only while ids run from 1 without gaps.
        activity.historyDb.deleteHistory(position + 1);

        // Finishing and restarting SqlHis reloads the list without the deleted entry.
        activity.finish();

        Intent intent88 = new Intent(activity, SqlHis.class);

        activity.startActivity(intent88);

        Toast.makeText(activity.getApplicationContext(), "Yes", Toast.LENGTH_LONG).show();
    }
}
