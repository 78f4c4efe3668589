/*
 * Toggles the star button on Saved between two images and mirrors the state in the activity's
 * favouriteFlag.
 */
package ishu.gofinder;

import android.view.View;

class StarClickListener implements android.view.View.OnClickListener {
    final Saved activity;

    StarClickListener(Saved ab) {
        this.activity = ab;
    }

    @Override
    public void onClick(View v) {

        // 0 switches to drabb and sets 1; any other value switches to favv and sets 0, so the flag
        // stays 0 or 1 after each click.
        if (activity.favouriteFlag == 0) {
            activity.starButton.setImageResource(R.drawable.drabb);
            activity.favouriteFlag = 1;
        } else {
            activity.starButton.setImageResource(R.drawable.favv);
            activity.favouriteFlag = 0;
        }
    }
}
