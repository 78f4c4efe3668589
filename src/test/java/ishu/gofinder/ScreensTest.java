/*
 * Robolectric tests for GoFinder's main screen and the pieces around it. Each test opens a fresh
 * GoFinder with AsyncTasks forced onto the calling thread. A Geocoder shadow answers address
 * searches from a list the test sets, so results never depend on a real geocoder. Started
 * activities are taken off the activity's shadow one at a time with next(), which gives null when
 * none is pending. Other tests drive the Firebase services directly, build the preview dialog
 * through azk and check that two static screens inflate.
 */
package ishu.gofinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.ActionMenuView;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.b.azk;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its searches, menu and ads, push messages, the token, the preview dialog and the static screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.NameGeocoder.class)
public class ScreensTest {
    GoFinder main;
    LocationManager locations;

    /** Robolectric's geocoder answers only the listener form; this hands the blocking form its list. */
    @Implements(Geocoder.class)
    public static class NameGeocoder {
        /**
         * Static and shared by all tests, so each search test sets it before clicking; its value
         * lingers into later tests.
         */
        static List<Address> found = new ArrayList<>();

        @Implementation
        protected void getFromLocationName(String name, int max, double a, double b, double c, double d,
                Geocoder.GeocodeListener listener) {
            // Ignores the name, the result limit and the bounds and hands found to the listener at
            // once, so the app's search sees exactly the test's list.
            listener.onGeocode(found);
        }
    }

    @Before
    public void openMain() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() runs create through resume, which loads and shows the interstitial before any
        // test body runs.
        main = Robolectric.buildActivity(GoFinder.class).setup().get();
        locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent next() {
        // Each call takes the oldest started activity not yet read, or null.
        return shadowOf(main).getNextStartedActivity();
    }

    void assertListOpensAt(double lat, double lon) {
        Intent list = next();
        // The list is identified by class, with the coordinates as lat and lon double extras
        // compared to within 1e-9.
        assertEquals(Current_list.class.getName(), list.getComponent().getClassName());
        assertEquals(lat, list.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(lon, list.getDoubleExtra("lon", 0), 1e-9);
    }

    static Address address(double lat, double lng) {
        Address a = new Address(Locale.US);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    @Test
    public void mainScreenShowsItsInterstitialOnceLoaded() {
        // The interstitial shows as an alert whose message is its ad unit id, so this proves the
        // configured id reached it.
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals(main.getString(R.string.interstitial_ad_unit_id), shadowOf(ad).getMessage().toString());
    }

    @Test
    public void currentLocationOpensTheListAtTheFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6139);
        fix.setLongitude(77.209);
        // A simulated GPS fix before the click means the list opens at exactly those coordinates.
        shadowOf(locations).simulateLocation(fix);
        main.findViewById(R.id.by_currentlocation).performClick();
        assertListOpensAt(28.6139, 77.209);
    }

    @Test
    public void locationUpdatesStopOnceAFixIsKnown() {
        // A fresh LocationHelper registers itself while no fix is known; once one arrives it
        // unregisters, and a helper made after that never registers.
        LocationHelper waiting = new LocationHelper(main);
        assertTrue(shadowOf(locations).getLocationUpdateListeners().contains(waiting));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        shadowOf(locations).simulateLocation(fix);
        idle();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        new LocationHelper(main);
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void noProviderShowsTheGpsAlertWhoseButtonsOpenSettingsOrClose() {
        // With both providers disabled the button raises the GPS alert, and its positive button
        // opens location settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        main.findViewById(R.id.by_currentlocation).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS is not enabled. Do you want to go to settings menu?", shadowOf(alert).getMessage());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());

        // Clicking negative on the latest alert then only closes it and starts nothing.
        main.findViewById(R.id.clickok).performClick();
        alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(alert.isShowing());
        assertNull(next());
    }

    @Test
    public void typedAddressOpensTheListAtTheLastMatch() {
        Button search = main.findViewById(R.id.clickok);
        // The search button and address field stay hidden until search by address is chosen.
        assertEquals(View.INVISIBLE, search.getVisibility());
        main.findViewById(R.id.search_by_address).performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.VISIBLE, main.addressField.getVisibility());

        // With two matches the list opens at the last one, 28.6,77.2, not the first.
        NameGeocoder.found = List.of(address(1, 2), address(28.6, 77.2));
        main.addressField.setText("Janpath");
        search.performClick();
        idle();
        assertListOpensAt(28.6, 77.2);
    }

    @Test
    public void emptyAddressStartsNoSearchAndNoMatchSaysSo() {
        main.findViewById(R.id.search_by_address).performClick();
        // An empty field gives only the waiting toast.
        main.findViewById(R.id.clickok).performClick();
        idle();
        assertEquals("Wait, While Getting Results ", ShadowToast.getTextOfLatestToast());

        // An empty match list gives the No Location found toast and starts nothing.
        NameGeocoder.found = List.of();
        main.addressField.setText("nowhere");
        main.findViewById(R.id.clickok).performClick();
        idle();
        assertEquals("No Location found", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void menuOpensFavouritesHistoryShareAndRate() {
        ActionMenuView menu = main.findViewById(R.id.amvMenu);
        // Each menu item starts one activity, read in order: favourites, history, then a chooser
        // whose wrapped EXTRA_INTENT carries the store page link.
        menu.getMenu().performIdentifierAction(R.id.fav, 0);
        assertEquals(SqlView.class.getName(), next().getComponent().getClassName());
        menu.getMenu().performIdentifierAction(R.id.hist, 0);
        assertEquals(SqlHis.class.getName(), next().getComponent().getClassName());
        menu.getMenu().performIdentifierAction(R.id.share, 0);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=ishu.gofinder",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Rate has three outcomes: the market: URI while every intent resolves; a toast once
        // checkActivities(true) makes unresolved intents fail; and the https store page once a
        // resolver for that exact intent is registered.
        menu.getMenu().performIdentifierAction(R.id.rate, 0);
        assertEquals("market://details?id=ishu.gofinder", next().getDataString());
        shadowOf(main.getApplication()).checkActivities(true);
        menu.getMenu().performIdentifierAction(R.id.rate, 0);
        assertEquals("Could not open Android market, please install the market app.",
                ShadowToast.getTextOfLatestToast());
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=ishu.gofinder"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, store);
        menu.getMenu().performIdentifierAction(R.id.rate, 0);
        assertEquals(web.getData(), next().getData());
    }

    @Test
    public void pushMessagePostsANotificationThatOpensGoFinder() {
        // The service is driven directly with a message body; the notification is posted with id
        // 0, titled Firebase Push Notification with the body as its text, auto-cancelled, and its
        // content intent opens GoFinder.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("sender", "Half price today"));
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification note = shadowOf(manager).getNotification(0);
        assertEquals("Firebase Push Notification", note.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price today", note.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((note.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(GoFinder.class.getName(),
                shadowOf(note.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tokenRefreshLogsTheToken() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        // The logged token must equal the one the single FirebaseInstanceId instance hands out.
        assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(),
                ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }

    @Test
    public void previewDialogShowsWhenTheManagerAcceptsAndLogsWhenItThrows() {
        // A tag preview link carried in a view intent; the manager here only records the URIs it
        // receives.
        Uri preview = Uri.parse("tagmanager.c.ishu.gofinder://preview/p?id=GTM-1");
        List<Uri> seen = new ArrayList<>();
        new azk(new Intent(Intent.ACTION_VIEW, preview), main, main, seen::add).a();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // An accepted preview reaches the manager once and shows a dialog whose title, message and
        // button text come from the string resources.
        assertEquals(List.of(preview), seen);
        assertEquals(main.getString(R.string.tagmanager_preview_dialog_title), shadowOf(dialog).getTitle());
        assertEquals(main.getString(R.string.tagmanager_preview_dialog_message), shadowOf(dialog).getMessage());
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.tagmanager_preview_dialog_button), button.getText());
        // The button starts the app's launch activity, Start.
        button.performClick();
        idle();
        assertEquals(Start.class.getName(), next().getComponent().getClassName());

        // A manager that throws, with an empty intent: no new dialog appears and the exception
        // message is logged under TagManager.
        new azk(new Intent(), main, main, uri -> { throw new IllegalStateException("refused"); }).a();
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Calling preview threw an exception: refused", ShadowLog.getLogsForTag("TagManager").get(0).msg);
    }

    @Test
    public void staticScreensOpenWithTheirLayouts() {
        // Only checks that each screen set a content view.
        assertNotNull(shadowOf(Robolectric.buildActivity(Custom_detail.class).setup().get()).getContentView());
        assertNotNull(shadowOf(Robolectric.buildActivity(Latlong.class).setup().get()).getContentView());
    }
}
