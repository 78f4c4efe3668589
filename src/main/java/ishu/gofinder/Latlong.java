/*
 * Activity that only inflates activity_latlong as its content and has no other behaviour.
 */
package ishu.gofinder;

import android.app.Activity;
import android.os.Bundle;

public class Latlong extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latlong);
    }
}
