/*
 * Click handler for GoFinder that reveals the address field and the search button by making both
 * visible.
 */
package ishu.gofinder;

import android.view.View;

class ShowViewsListener implements View.OnClickListener {
    final GoFinder activity;

    ShowViewsListener(GoFinder ab) {
        this.activity = ab;
    }

    @Override
    public void onClick(View v) {
        activity.addressField.setVisibility(View.VISIBLE);
        activity.searchButton.setVisibility(View.VISIBLE);

    }
}
