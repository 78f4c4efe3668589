/*
 * Handles confirming the delete of one history entry. It removes the database row for the clicked
 * position, then finishes and relaunches SqlHis so the list is rebuilt from the database.
 */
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

    /**
     * The entry in ids is read with Long.parseLong, so a non-numeric value throws
     * NumberFormatException before the screen is reloaded.
     */
    public void onClick(DialogInterface dialog, int DID) {

        // The database id of the item at this list position.
        activity.historyDb.deleteHistory(Long.parseLong(activity.ids.get(position)));

        // Finishing and starting a new SqlHis reloads the list rather than editing the current
        // rows in place.
        activity.finish();

        Intent intent88 = new Intent(activity, SqlHis.class);

        activity.startActivity(intent88);

        Toast.makeText(activity.getApplicationContext(), "Yes", Toast.LENGTH_LONG).show();
    }
}
