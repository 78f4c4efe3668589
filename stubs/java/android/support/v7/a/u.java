// Stand-in for the support library's activity base, under its obfuscated name: hands on to the
// framework's Activity and its action bar.
package android.support.v7.a;

import android.app.Activity;
import android.widget.Toolbar;

public class u extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public a h() {
        return new a(getActionBar());
    }
}
