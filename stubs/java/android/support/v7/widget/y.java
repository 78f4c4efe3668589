// Stand-in for the support library's ActionMenuView.OnMenuItemClickListener, under its
// obfuscated name.
package android.support.v7.widget;

import android.view.MenuItem;

public interface y {
    boolean a(MenuItem item);
}
