package ishu.gofinder;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class SqlViewDeleteListener implements DialogInterface.OnClickListener {
		SqlView sqlView;
		int position;
		SqlViewDeleteListener(SqlView ismySql, int postn) {
			sqlView=ismySql;
			position=postn;
			}
	//---------------------------click delete listener---------------
public void onClick(DialogInterface dialog, int which) {
  				// The row id is taken as position + 1. For example, the first item (position 0)
  				// deletes id 1.
  				sqlView.rankDb.deleteRank(position+1);
  				// Finishing and restarting rebuilds the list from the database, because the
  				// in-memory lists are not updated here.
  				sqlView.finish();
  				Intent i = new Intent(sqlView, SqlView.class); // after deleting item from list again show databse values from list
  				sqlView.startActivity(i);
  				Toast.makeText(sqlView.getApplicationContext(), "Yes", Toast.LENGTH_LONG).show();
	
}
		
	}
