package ishu.gofinder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDbHelper extends SQLiteOpenHelper {
    HistoryDatabase historyDatabase;

   public HistoryDbHelper(HistoryDatabase hd, Context c) {
   // Version 5. Raising it triggers onUpgrade on existing databases.
   super(c, "sql_his.db", null, 5);// open db with name, version and context
   historyDatabase = hd;
   }
	// to check db exixt or not
   public boolean databaseExists() {	   
 // The result is true only when this path opens read-write. Any exception is treated as absent.
 String dbFilePath = "Context.getFilesDir().getPath()" + "sql_his.db"; 
 SQLiteDatabase checkDB = null;	   
 try{	  
	 checkDB = SQLiteDatabase.openDatabase(dbFilePath, null, SQLiteDatabase.OPEN_READWRITE); //open database 
 } catch(Exception e){
 } 
 if(checkDB != null){ 
 checkDB.close(); // if opened then close database
 }

 return checkDB != null ? true : false;
   }
   
   public void openHistoryDatabase() {
   try {
    String dbactivityin = "Context.getFilesDir().getPath()sql_his.db";
	   // An exception here is swallowed silently, and historyDatabase.database keeps its earlier
	   // value.
	   historyDatabase.database = SQLiteDatabase.openDatabase(dbactivityin, null,SQLiteDatabase.OPEN_READWRITE);
 
   } catch (Exception e) {
  
   }
   }
   
   @Override
   public void onCreate(SQLiteDatabase db) { 
   	   
   // This runs only when SQLiteOpenHelper creates a new file. The table is created only if
   // databaseExists returns false.
   if(!databaseExists())  // if  not exists create table
	   //create "check_his" table to store history
   db.execSQL("CREATE TABLE check_his" +
   "(id INTEGER PRIMARY KEY ," +
   "Name TEXT NOT NULL " +   
   ",Rank TEXT NOT NULL" +
   ", Place TEXT NOT NULL " +
   ",History TEXT NOT NULL" +
   " );");
   }
   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { 

   db.execSQL("DROP TABLE IF EXISTS check_his");
   this.onCreate(db);
   }
}
