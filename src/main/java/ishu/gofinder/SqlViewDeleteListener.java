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
  				// The row id of the item at this position.
  				sqlView.rankDb.deleteRank(Long.parseLong((String) sqlView.ids.get(position)));
  				// Finishing and restarting rebuilds the list from the database, because the
  				// in-memory lists are not updated here.
  				sqlView.finish();
  				Intent i = new Intent(sqlView, SqlView.class); // after deleting item from list again show databse values from list
  				sqlView.startActivity(i);
  				Toast.makeText(sqlView.getApplicationContext(), "Yes", Toast.LENGTH_LONG).show();
	
}
		
	}
