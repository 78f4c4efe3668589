/*
 * Lists the rows of the history table and lets the user delete one by long press. onCreate opens
 * HistoryDatabase and keeps the plain layout when the table is empty. Otherwise loadItems reads
 * every row into parallel lists (names, ranks, places, histories, ids) in cursor order and
 * replaces the layout with a ListView whose lines come from the History column. Taps go to
 * HistoryItemClickListener. Long presses open a confirm dialog whose Yes and No buttons use
 * HistoryDeleteListener and HistoryCancelListener.
 */
package ishu.gofinder;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SqlHis extends AppCompatActivity implements AdapterView.OnItemLongClickListener {

    TextView titleView;
    HistoryDatabase historyDb;
    Cursor allRows;
    String rowId, placeName, rank, place, historyText,  visitedAt, rowSummary;
    private String[] rowTexts;
    ArrayList rowTextList = new ArrayList();
    ArrayList<String> names=new ArrayList<String>();
    ArrayList<String> ranks=new ArrayList<String>();
    ArrayList<String> places=new ArrayList<String>();
    ArrayList<String> histories=new ArrayList<String>();
    ArrayList<String> ids=new ArrayList<String>();
    Double selectedLatitude,selectedLongitude;
    
    /**
     * Load or reload all items in the history and display them in a list.
     */
    public void loadItems() {
        // Position n in the list view matches index n of every parallel list, because both are
        // filled in the same cursor order; the click and delete listeners receive only a position.
        Cursor list = historyDb.queryAll();
        if (list.getCount() > 0 && list.getCount() != 0 && list.moveToFirst()) {
            do {
                rowId = list.getString(0); //bring up values from database
                placeName = list.getString(1);
                rank = list.getString(2);
                place = list.getString(3);
                // Columns come in queryAll's order: id, Name, Rank, Place, History.
                visitedAt = list.getString(4);
                rowSummary = list.getString(1) + "\n" +
list.getString(2)+"\n"+list.getString(3)+"\n" +list.getString(4)+ "\n";
                historyText = list.getString(4)+"\n";
                names.add(placeName);
              ranks.add(rank);
              places.add(place);
              histories.add(visitedAt);
              ids.add(rowId);
// Only the History column plus a newline becomes the visible line text.
rowTextList.add(historyText);
            } while (list.moveToNext());
            // rowTexts is only assigned when the cursor has rows, and onCreate calls this method
            // only in that case.
            rowTexts = (String[]) rowTextList.toArray(new String[rowTextList
                    .size()]);
        }
        list.close();
        ListView lv = new ListView(this); // create a list view for  history
        lv.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, rowTexts));
        setContentView(lv);
        lv.setOnItemLongClickListener(this);
        lv.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sql_view);

        titleView = (TextView) this.findViewById(R.id.get_info);
        historyDb = new HistoryDatabase(this);
       
        
        /**
         * Open the items database and get a list of all rows.
         */
        historyDb.openWritable();
        allRows = historyDb.queryAll();
        // allRows is used only for its count, since loadItems runs its own query. An empty table
        // keeps the layout without a list.
        if (allRows.getCount() == 0) {
              setContentView(R.layout.activity_sql_view);
        } else {
        	 loadItems(); // load history items
        }
        allRows.close();

       
    }

    @Override
	public boolean onItemLongClick(AdapterView parent, View view, final int position,
			long id) {
                // history removal.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage("Delete this from history?");
        // The pressed row's position is passed to the delete listener.
        builder.setPositiveButton("Yes", new HistoryDeleteListener(this, position));
        builder.setNegativeButton("No", new  HistoryCancelListener(this));
        builder.show();
		// Returning true marks the long press as handled, so the ordinary item click does not also
		// fire.
		return true;
	}

}
