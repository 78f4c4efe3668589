package ishu.gofinder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AppCompatActivity;

/**
 * Wraps the check_his table. Call openWritable first, because database is null until then.
 */
public class HistoryDatabase extends AppCompatActivity {

	
	
  
   private final Context context;  
    private HistoryDbHelper dbHelper;
    SQLiteDatabase database;
    
   
  
    public HistoryDatabase(Context c){    	
    	context = c;	//intializing value
    	}
    // insert values in data base
    public long insertHistory(String name, String rank, String place, String history)
      {     
      ContentValues values = new ContentValues(); //create contet values
      values.put("Name", name);
      values.put("Rank", rank);
      values.put("Place", place);// adding values to content Values
      values.put("History", history);  
      // Returns the new row id, or -1 on failure, such as a null value in a NOT NULL column.
      return database.insert("check_his", null, values); // insert to database
}
    
   
  // Delete data in data base by  row number
    		public boolean deleteHistory(long rowId){
    			// The id is a long joined into the where clause. Returns true if any row was
    			// deleted.
    			String where = "id" + "=" + rowId;     		//	where clause
    			return database.delete("check_his", where, null) != 0;
    		}
    
   // opening writable database
    		public HistoryDatabase openWritable() {
    		    	dbHelper = new HistoryDbHelper(this,context);
      database = dbHelper.getWritableDatabase(); //get database by helper
      // Any failure inside openHistoryDatabase is swallowed, and database keeps the helper's
      // writable handle.
      dbHelper.openHistoryDatabase(); // open database
      return this; //returns HistoryDatabase
      }
   
      public void closeDatabase() { //close database
      // After closing, call openWritable again before any further query.
      dbHelper.close(); // close by  helper
      }
   
      public Cursor queryAll() {
    	  
    // it helps to provide populated values from DATABASE to view
      String[] columns = new String[] {"id", "Name","Rank", "Place", "History"};

      return database.query("check_his", columns, null, null, null, null,null, null); // query all and return Cursor
      }
	
   
   

	
    	

   
}
