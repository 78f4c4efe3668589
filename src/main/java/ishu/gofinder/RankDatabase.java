package ishu.gofinder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AppCompatActivity;

/**
 * Wraps the check_rank table. openWritable must be called before insert, delete or query, because
 * database is null until then.
 */
public class RankDatabase extends AppCompatActivity {

	
	
   private final Context context;   
    private RankDbHelper dbHelper;
    SQLiteDatabase database;
    
   
    public RankDatabase(Context c){
    	
    	context = c;
    	
    	
    }
    // insert data in table
    public long insertRank(String name, String rank, String place, String history)
      {
      //Create a new row of values to insert.
      ContentValues values = new ContentValues();
      //Assign values for each row.
      values.put("Name", name);
      values.put("Rank", rank);
      values.put("Place", place);
      values.put("History", history);
   
      // Returns the new row id, or -1 if the insert fails, for example when a NOT NULL column gets
      // null.
      return database.insert("check_rank", null, values);
      }
    
   
  //---delete a particular row in resultant table---
    		public boolean deleteRank(long rowId){
    			// The id is a long joined into the where clause. Returns true when at least one
    			// row was removed.
    			String where = "id" + "=" + rowId;
    			return database.delete("check_rank", where, null) != 0;
    		}
    
   // rankdatabase is opened
    		public RankDatabase openWritable() {
    		    	dbHelper = new RankDbHelper(this,context);
      database = dbHelper.getWritableDatabase();
      // If openRankDatabase fails, its exception is caught and printed, and database keeps the
      // helper's writable handle.
      dbHelper.openRankDatabase();
      return this; // RankDatabase
      }
   // closed the rank databaase
      public void closeDatabase() {
      dbHelper.close();
      }
   
      // to query all data
      public Cursor queryAll() {
    	  
    	  
      String[] columns = new String[] {"id", "Name","Rank", "Place", "History"};
      return database.query("check_rank", columns, null, null, null, null,
      null, null);
      }
   
     
    		}
