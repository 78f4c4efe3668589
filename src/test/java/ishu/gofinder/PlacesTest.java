/*
 * Robolectric tests that drive the place screens against a PlacesServer started on a free local
 * port for each test, whose address reaches the app through the places.host system property.
 * AsyncTasks run on the calling thread and the paused main looper is drained with idle() after
 * every action, so assertions see finished loads. Helpers open activities, turn list rows into
 * strings, follow a row tap into Clicked_Result and answer the latest dialog. Favourites and
 * history are checked both on screen and through RankDatabase and HistoryDatabase.
 */
package ishu.gofinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import places.PlacesServer;

/** Nearby list, details, favourites, history, directions, dialing and the banner, against the Places replacement in stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    HttpServer server;

    @Before
    public void startPlaces() throws Exception {
        // Port 0 makes the server take any free port; the port actually bound is read back so the
        // app and the server agree.
        server = PlacesServer.start(0);
        System.setProperty("places.host", "http://127.0.0.1:" + server.getAddress().getPort());
        // Background work runs on the calling thread, but onPostExecute is still posted to the
        // main looper, which is why actions are followed by idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopPlaces() {
        server.stop(0);
    }

    static void idle() {
        // Runs the work that the paused looper is holding.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Renders each adapter position afresh with getView, so rows off screen count too; two places
     * give "Spice Garden @ 12 Janpath, New Delhi;Tandoor House @ ...;", and a missing adapter
     * gives "".
     */
    static String rows(ListView list) {
        StringBuilder names = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            names.append(text(row, R.id.txxt1)).append(" @ ").append(text(row, R.id.txxt3)).append(";");
        }
        return names.toString();
    }

    static Current_list nearby() {
        // The same fixed coordinates in every test keep the expected rows stable, since the server
        // filters its data by distance from this point.
        return open(Current_list.class, new Intent().putExtra("lat", 28.6139).putExtra("lon", 77.2090));
    }

    static Clicked_Result details(Current_list list, int position) {
        ListView rows = list.findViewById(R.id.listView1);
        // A null view is enough because only the list's item-click listener runs; the intent it
        // starts is then built into a live Clicked_Result.
        rows.performItemClick(null, position, position);
        return open(Clicked_Result.class, shadowOf(list).getNextStartedActivity());
    }

    /** The list a favourites or history screen puts up as its content. */
    static ListView listOf(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Clicks one button of the latest AlertDialog, e.g. BUTTON_POSITIVE for Yes, then idles so the
     * click's work finishes.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    static int count(Cursor cursor) {
        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    @Test
    public void nearbyListShowsTheChosenTypeWithin5Km() {
        Current_list list = nearby();
        ListView rows = list.findViewById(R.id.listView1);
        // The default spinner choice lists exactly these two rows, in this order.
        assertEquals("Spice Garden @ 12 Janpath, New Delhi;Tandoor House @ 4 Barakhamba Road, New Delhi;",
                rows(rows));
        // The second row's distance is shown with one decimal and a Km suffix.
        assertEquals("0.9Km", text(rows.getAdapter().getView(1, null, rows), R.id.tdistance));

        Spinner types = list.findViewById(R.id.spinner1);
        // Choosing another type reloads the list after idle(); position 3 matches nothing nearby,
        // so rows() returns an empty string.
        types.setSelection(1);
        idle();
        assertEquals("Brew Corner @ 7 Connaught Place, New Delhi;Leaf Tea Room @ 22 Baba Kharak Singh Marg, New Delhi;",
                rows(rows));
        types.setSelection(3);
        idle();
        assertEquals("", rows(rows));
    }

    @Test
    public void tappedRowShowsItsDetailsAndGoesToHistory() {
        Clicked_Result place = details(nearby(), 0);
        assertEquals("p-spice", place.placeId);
        assertEquals(28.6145, place.placeLat, 1e-9);
        assertEquals("Spice Garden", place.nameText.getText().toString());
        assertEquals("12 Janpath, New Delhi", place.addressText.getText().toString());
        assertEquals("4.3", place.ratingText.getText().toString());
        assertEquals("011 2334 1001", place.phoneText.getText().toString());
        assertEquals("Open Now", place.openNowText.getText().toString());
        assertNotNull(place.photo);
        assertEquals(View.VISIBLE, place.nameText.getVisibility());
        // Position 1 reads the second review, checking its author, rating and text views together.
        View review = place.reviewsList.getAdapter().getView(1, null, place.reviewsList);
        assertEquals("Ravi 4 Busy at lunch",
                text(review, R.id.tname) + " " + text(review, R.id.trating) + " " + text(review, R.id.treview));

        // Opening the details has already written a history row; columns 1 to 4 hold latitude,
        // longitude, place id and name.
        HistoryDatabase history = new HistoryDatabase(place).openWritable();
        Cursor row = history.queryAll();
        assertTrue(row.moveToFirst());
        assertEquals("28.6145 77.2101 p-spice Spice Garden",
                row.getString(1) + " " + row.getString(2) + " " + row.getString(3) + " " + row.getString(4));
        row.close();
    }

    @Test
    public void unknownPlaceHasNoReviewsAndNoPhoto() {
        // An id the server does not know leaves the No Reviews text and the fallback drawable
        // R.drawable.no.
        Clicked_Result place = open(Clicked_Result.class, new Intent().putExtra("place-id", "nope"));
        assertEquals("No Reviews", place.reviewCountText.getText().toString());
        assertEquals(R.drawable.no, shadowOf(place.restaurantImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void starSavesAFavouriteThatOpensSavedAndDeletesOnYes() {
        // Row 1 is Tandoor House, whose open_now is false and so reads Closed.
        Clicked_Result place = details(nearby(), 1);
        assertEquals("Closed", place.openNowText.getText().toString());
        // One click stores the favourite, shows a toast and swaps the star to the drabb drawable.
        place.starButton.performClick();
        assertEquals("Saved to Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.drabb, shadowOf(place.starButton.getDrawable()).getCreatedFromResId());

        SqlView favourites = open(SqlView.class, new Intent());
        ListView rows = listOf(favourites);
        assertEquals("Tandoor House\n", rows.getAdapter().getItem(0));
        rows.performItemClick(null, 0, 0);
        // The tap passes the stored coordinates on to Saved, which then loads the same place.
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        assertEquals(28.6201, opened.getDoubleExtra("key_lat", 0), 1e-9);
        Saved saved = open(Saved.class, opened);
        assertEquals("Tandoor House", saved.nameView.getText().toString());
        assertEquals("Closed", saved.openStatusView.getText().toString());
        assertEquals(1, saved.reviewsList.getAdapter().getCount());

        // A long press asks for confirmation: No keeps the row, so the count stays 1, and Yes
        // deletes it, leaving 0.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, count(favourites.rankDb.queryAll()));
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, count(favourites.rankDb.queryAll()));
    }

    @Test
    public void historyListsVisitedPlacesThatOpenSavedAndDeleteOnYes() {
        // Visiting the details alone fills history; its row then opens Saved with the id and both
        // coordinates.
        details(nearby(), 0);
        SqlHis history = open(SqlHis.class, new Intent());
        ListView rows = listOf(history);
        assertEquals("Spice Garden\n", rows.getAdapter().getItem(0));
        rows.performItemClick(null, 0, 0);
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals("p-spice", opened.getStringExtra("place-id"));
        assertEquals(28.6145, opened.getDoubleExtra("key_lat", 0), 1e-9);
        assertEquals(77.2101, opened.getDoubleExtra("key_long", 0), 1e-9);

        details(nearby(), 1);
        // Each pass reopens SqlHis so the list shows the rows still stored, then deletes the
        // first: 2 rows become 1, then 0.
        for (int left = 1; left >= 0; left--) {
            history = open(SqlHis.class, new Intent());
            rows = listOf(history);
            rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
            answer(AlertDialog.BUTTON_POSITIVE);
            assertEquals(left, count(history.historyDb.queryAll()));
        }
    }

    @Test
    public void mapAndPhoneIconsOpenDirectionsFromTheFixAndTheDialer() {
        Clicked_Result place = details(nearby(), 0);
        // With no location fix yet, the directions URL has only a destination.
        place.mapIcon.performClick();
        assertEquals("http://maps.google.com/maps?daddr=28.6145,77.2101",
                shadowOf(place).getNextStartedActivity().getDataString());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.61);
        fix.setLongitude(77.2);
        Context app = RuntimeEnvironment.getApplication();
        // After a GPS fix is simulated, the URL gains saddr from it and the intent is aimed at the
        // maps package.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        place.mapIcon.performClick();
        Intent route = shadowOf(place).getNextStartedActivity();
        assertEquals("http://maps.google.com/maps?saddr=28.61,77.2&daddr=28.6145,77.2101", route.getDataString());
        assertEquals("com.google.android.apps.maps", route.getComponent().getPackageName());
        place.phoneIcon.performClick();
        Intent dial = shadowOf(place).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:011 2334 1001", dial.getDataString());

        // Saved opened straight from extras uses the same fix for saddr, and p-tap's phone number
        // comes from the server.
        Saved saved = open(Saved.class, new Intent().putExtra("place-id", "p-tap")
                .putExtra("key_lat", 28.615).putExtra("key_long", 77.213));
        saved.mapIcon.performClick();
        assertEquals("http://maps.google.com/maps?saddr=28.61,77.2&daddr=28.615,77.213",
                shadowOf(saved).getNextStartedActivity().getDataString());
        saved.phoneIcon.performClick();
        assertEquals("tel:011 2334 1006", shadowOf(saved).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerLoadsAndFollowsTheListsLifecycle() {
        ActivityController<Current_list> controller = Robolectric.buildActivity(Current_list.class).setup();
        TextView banner = controller.get().findViewById(R.id.adView);
        assertEquals("Ad", banner.getText().toString());
        // Pause, stop and destroy follow setup's resume; the AdView log must read resume, pause,
        // destroy in that order, with nothing for stop.
        controller.pause().stop().destroy();
        StringBuilder calls = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdView")) {
            calls.append(item.msg).append(' ');
        }
        assertEquals("resume pause destroy ", calls.toString());
    }

    @Test
    public void olderDatabasesUpgradeToFreshTables() {
        Context app = RuntimeEnvironment.getApplication();
        // Each pair is a database file and a table made outside the helpers and stamped version 3;
        // the inserts below must still return a positive row id.
        for (String[] old : new String[][] {{"sql_choice.db", "check_rank"}, {"sql_his.db", "check_his"}}) {
            SQLiteDatabase db = app.openOrCreateDatabase(old[0], 0, null);
            db.execSQL("CREATE TABLE " + old[1] + " (id INTEGER PRIMARY KEY)");
            db.setVersion(3);
            db.close();
        }
        assertTrue(new RankDatabase(app).openWritable().insertRank("28.6", "77.2", "p-spice", "Spice Garden") > 0);
        assertTrue(new HistoryDatabase(app).openWritable().insertHistory("28.6", "77.2", "p-spice", "Spice Garden") > 0);
    }

    @Test
    public void secondFavouriteDeletesAfterTheFirstIsGone() {
        // Stars the first place, then toggles the second: two clicks leave it unstarred (drawable
        // favv, one row), and a third stars it again, for two favourites.
        details(nearby(), 0).starButton.performClick();
        Clicked_Result second = details(nearby(), 1);
        second.starButton.performClick();
        second.starButton.performClick();
        assertEquals(R.drawable.favv, shadowOf(second.starButton.getDrawable()).getCreatedFromResId());
        assertEquals(1, count(new RankDatabase(second).openWritable().queryAll()));
        second.starButton.performClick();
        // Deleting the top row of a freshly opened SqlView twice leaves 1 row, then 0.
        for (int left = 1; left >= 0; left--) {
            SqlView favourites = open(SqlView.class, new Intent());
            ListView rows = listOf(favourites);
            rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
            answer(AlertDialog.BUTTON_POSITIVE);
            assertEquals(left, count(favourites.rankDb.queryAll()));
        }
        assertEquals("Nothing saved yet", ((TextView) open(SqlView.class, new Intent()).findViewById(R.id.get_info)).getText());
    }
}
