/*
 * Opens Saved for the tapped favourite, using the position as an index into SqlView's parallel
 * lists. The names and ranks strings are parsed as latitude and longitude, so a non-numeric value
 * throws NumberFormatException. The place id, both coordinates and the stored name travel as the
 * extras place-id, key_lat, key_long and name.
 */
package ishu.gofinder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SqlViewItemClickListener implements AdapterView.OnItemClickListener {
		SqlView sqlView;	
			SqlViewItemClickListener(SqlView ismySql) {
			sqlView=ismySql;
			}
		public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {		
		
		sqlView.selectedLatitude= Double.valueOf((String)sqlView.names.get(position));
		sqlView.selectedLongitude= Double.valueOf((String)sqlView.ranks.get(position));
		Intent i = new Intent(sqlView, Saved.class);
		i.putExtra("place-id", (String)sqlView.places.get(position));
		i.putExtra("key_lat", sqlView.selectedLatitude.doubleValue());
		i.putExtra("key_long", sqlView.selectedLongitude.doubleValue());
		i.putExtra("name", (String)sqlView.histories.get(position));
		sqlView.startActivity(i);	// method for view item click listener		
				}

	}
