/*
 * Lists saved favourites from the rank table and lets the user open or delete one. onCreate opens
 * RankDatabase. When check_rank has rows, loadItems fills parallel lists from each row in cursor
 * order and shows a ListView of the History column, which holds the place name. A tap passes the
 * row's position to SqlViewItemClickListener, which opens Saved. A long press asks for
 * confirmation. Yes goes to SqlViewDeleteListener, which deletes by the row id at that position
 * and restarts this activity to show the new list.
 */
package ishu.gofinder;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SqlView extends AppCompatActivity implements AdapterView.OnItemLongClickListener {
//list view for showing places
    TextView titleView;
    /**
     * rankDb is left open after onCreate, and SqlViewDeleteListener uses it for deletes.
     */
    RankDatabase rankDb;
    Cursor allRows;
    Double selectedLatitude, selectedLongitude;
    String rowId, placeName, rank, place, historyText, visitedAt, rowSummary;
    private String[] rowTexts;
    ArrayList rowTextList = new ArrayList();
    ArrayList names = new ArrayList();
    ArrayList ranks = new ArrayList();
    ArrayList places = new ArrayList();
    ArrayList histories = new ArrayList();
    /**
     * The id column is kept as strings here, and SqlViewDeleteListener parses each one back into a
     * long.
     */
    ArrayList ids = new ArrayList();
    

    public void loadItems() {
        Cursor list = rankDb.queryAll();
        if (list.getCount() > 0 && list.getCount() != 0 && list.moveToFirst()) {
            do {
                rowId = list.getString(0); // database values
                placeName = list.getString(1);
                rank = list.getString(2);
                place = list.getString(3);
                // names and ranks get the stored latitude and longitude, places the place id and
                // histories the name, following the insert order in FavouriteClickListener.
                visitedAt = list.getString(4);
                rowSummary = list.getString(1) + "\n" + list.getString(2) + "\n" + list.getString(3) + "\n" + list.getString(4) + "\n";
                historyText = list.getString(4) + "\n";
                // load in arraylist
                names.add(placeName);
                ranks.add(rank);
                places.add(place);
                histories.add(visitedAt);
                ids.add(rowId);
                rowTextList.add(historyText);
            } while (list.moveToNext());
            rowTexts = (String[]) rowTextList.toArray(new String[rowTextList
                    .size()]);
        }

        list.close();
        ListView lv = new ListView(this);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, rowTexts);

        arrayAdapter.notifyDataSetInvalidated();
        arrayAdapter.notifyDataSetChanged();
        lv.setAdapter(arrayAdapter);
        setContentView(lv);// set content view of activity to the above list
        lv.setOnItemLongClickListener(this);
        // Index n of each list matches list position n, because both follow the cursor order.
        lv.setOnItemClickListener(new SqlViewItemClickListener(this));

    }
    // on  create
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sql_view);// set layout

        titleView = (TextView) this.findViewById(R.id.get_info);
        rankDb = new RankDatabase(this);

        rankDb.openWritable();
        allRows = rankDb.queryAll();
        // allRows is used only to count rows; loadItems runs its own query. An empty table leaves
        // the plain layout with no list.
        if (allRows.getCount() == 0) // if rows 0
        {
            setContentView(R.layout.activity_sql_view);
        } else { // else load items which are stored in db
            loadItems();
        }
        allRows.close();

    }
    // deleting on list view item long click
 
    public boolean onItemLongClick(AdapterView parent, View view,
            final int position, long id) { 
        Log.v("long clicked", "pos: " + position);
        // shows alert dialogue
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // confirmation
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage("Delete this from history?");
        // The list position is passed as is. SqlViewDeleteListener looks up its row id.
        builder.setPositiveButton("Yes", new  SqlViewDeleteListener(this, position));
        builder.setNegativeButton("No", new  SqlViewCancelListener(this));
        builder.show();

        // Returning true consumes the long press, so the tap listener does not also open the
        // place.
        return true;
    }

}
