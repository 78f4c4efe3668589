package ishu.gofinder;

import android.view.View;
import android.widget.Toast;

class FavouriteClickListener implements View.OnClickListener {
	Clicked_Result clicked_Result;
	long savedRowId;
	FavouriteClickListener(Clicked_Result clickedResult) {
	clicked_Result=clickedResult;		
			}
public void onClick(View v) {
			//its for setting image star to favourite
			if(clicked_Result.favouriteFlag==0) {
				clicked_Result.starButton.setImageResource(R.drawable.drabb);
				String lat_res = Double.toString(clicked_Result.placeLat);
				String long_res = Double.toString(clicked_Result.placeLng);
				String name_res = clicked_Result.nameText.getText().toString();
                //passing latitude, longitude, place id and name to rankdatabase
				RankDatabase rankDb = new RankDatabase(clicked_Result);
				rankDb.openWritable();//insert data in rank sql 
				// The columns receive latitude, longitude, place id and name, in that order.
				// SqlViewItemClickListener parses Name and Rank back as doubles. Each save inserts
				// a new row, and its id is kept so that taking the star off deletes that row.
				savedRowId = rankDb.insertRank( lat_res, long_res,clicked_Result.placeId, name_res);
				rankDb.closeDatabase(); 

				Toast.makeText(clicked_Result.getApplicationContext(), "Saved to Favourites", Toast.LENGTH_LONG).show();
				clicked_Result.favouriteFlag=1;
				
			}else{
				clicked_Result.starButton.setImageResource(R.drawable.favv);
				RankDatabase rankDb = new RankDatabase(clicked_Result);
				rankDb.openWritable();
				rankDb.deleteRank(savedRowId);
				rankDb.closeDatabase();
				clicked_Result.favouriteFlag=0;
			}
			
		}
	}
