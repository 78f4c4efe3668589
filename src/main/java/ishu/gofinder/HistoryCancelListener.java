/*
 * Dialog button handler on the history screen; a click only cancels the dialog and deletes
 * nothing.
 */
package ishu.gofinder;

import android.content.DialogInterface;

class HistoryCancelListener implements DialogInterface.OnClickListener {
    final SqlHis activity;

    HistoryCancelListener(SqlHis ab) {
        this.activity = ab;
    }

    public void onClick(DialogInterface dialog, int id) {

        dialog.cancel();
    }
}
