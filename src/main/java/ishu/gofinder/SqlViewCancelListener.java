/*
 * Handles the No button of SqlView's delete dialog by cancelling the dialog, so the row stays.
 */
package ishu.gofinder;

import android.content.DialogInterface;

class SqlViewCancelListener implements DialogInterface.OnClickListener {
		SqlView sqlView;
			SqlViewCancelListener(SqlView ismySql) {
			
			sqlView=ismySql;
					}

public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();		
	}
	}
