/*
 * Checks the splash screen: its dialog shows, cancelling the dialog does not finish the activity,
 * and after a real wait of over 2.5 seconds it starts GoFinder and finishes. The GoFinder it
 * starts then has four menu items.
 */
package ishu.gofinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsItsDialogThenOpensGoFinder() throws Exception {
        ActivityController<Start> controller = Robolectric.buildActivity(Start.class).setup();
        Start start = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        assertTrue(!dialog.isShowing() && !start.isFinishing());

        // Polls wall-clock time because finish() arrives from another thread while this one
        // sleeps; after 10 seconds the loop gives up, so a hang fails at the assertions instead of
        // blocking.
        long opened = System.currentTimeMillis();
        while (!start.isFinishing() && System.currentTimeMillis() - opened < 10000) {
            Thread.sleep(50);
        }
        assertTrue(System.currentTimeMillis() - opened > 2500);
        // Drains the main-looper work queued during the wait before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(GoFinder.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        GoFinder goFinder = Robolectric.buildActivity(GoFinder.class, next).setup().get();
        android.support.v7.widget.ActionMenuView menu = goFinder.findViewById(R.id.amvMenu);
        assertEquals(4, menu.getMenu().size());
    }
}
