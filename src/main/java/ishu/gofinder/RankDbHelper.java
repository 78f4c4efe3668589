package ishu.gofinder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RankDbHelper extends SQLiteOpenHelper {

    
   
    
   RankDatabase rankDatabase;

   public RankDbHelper(RankDatabase rd, Context c) {
   // Version 4. Raising it makes SQLiteOpenHelper call onUpgrade on databases created with a lower
   // version.
   super(c, "sql_choice.db", null, 4); // database name with version
   rankDatabase = rd; // databse is set
   }
   
   /**
    * Returns true only if the path opens read-write. Any exception counts as absent, and a handle
    * that opens is closed before returning.
    */
   public boolean databaseExists() {
 // tells us wether the database exists  
	   
 String dbFilePath = "Context.getFilesDir().getPath()" + "sql_choice.db"; //the whole path to db
 SQLiteDatabase checkDB = null;   
  try{
  checkDB = SQLiteDatabase.openDatabase(dbFilePath, null, SQLiteDatabase.OPEN_READWRITE); //open database  
  } catch(Exception e){ 

  }
 if(checkDB != null){
	 checkDB.close();// if it was opened close it
 }
 return checkDB != null ? true : false;
   }
   
   public void openRankDatabase() {
   try {
String dbturk = "Context.getFilesDir().getPath()sql_choice.db";
	  rankDatabase.database = SQLiteDatabase.openDatabase(dbturk, null,
      SQLiteDatabase.OPEN_READWRITE);//open as readable and writable
   } catch (Exception e) {
   System.out.print(e);
   }
   }
   
   @Override
   public void onCreate(SQLiteDatabase db) { 
   // SQLiteOpenHelper calls this only when it creates a new database. The four text columns are
   // NOT NULL, so inserting a null value fails.
   if(!databaseExists())            
   db.execSQL("CREATE TABLE check_rank" +
   "(id INTEGER PRIMARY KEY ," +
   "Name TEXT NOT NULL " +
   ",Rank TEXT NOT NULL" +
   ",Place TEXT NOT NULL " +
   ",History TEXT NOT NULL " +
   " );"); // Create table in  sql_choice database
   }
   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { 
 //on upgrade drop it and call onCreate
   db.execSQL("DROP TABLE IF EXISTS check_rank");
   this.onCreate(db);
   }
}
