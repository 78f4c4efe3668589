/*
 * Routes action-menu taps on GoFinder. The fav item opens SqlView and hist opens SqlHis, while
 * share and rate call back into GoFinder.
 */
package ishu.gofinder;

import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

class MenuClickListener implements ActionMenuView.OnMenuItemClickListener {
    final GoFinder activity;

    MenuClickListener(GoFinder ab) {
        this.activity = ab;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        Intent intent;
        switch (item.getItemId()) {
            case R.id.fav:
                intent = new Intent(activity, SqlView.class);

                activity.startActivity(intent);
                break;
            case R.id.hist:
                intent = new Intent(activity, SqlHis.class);

                activity.startActivity(intent);
                break;
            case R.id.share:
                activity.shareApp();
                break;

            // The rate case has no break and falls into default, which only breaks, so nothing
            // more runs.
            case R.id.rate:
                activity.openMarket();
            default:
                break;
        }

        // Returns true for every item, unknown ids included, so each tap counts as handled.
        return true;
    }
}
