// Stand-in for the ads SDK (no ad network here): the banner view. A loaded banner shows the word
// "Ad"; its lifecycle calls are logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner. */
    public void a(AdRequest request) {
        setText("Ad");
    }

    /** Resume. */
    public void a() {
        Log.d("AdView", "resume");
    }

    /** Pause. */
    public void b() {
        Log.d("AdView", "pause");
    }

    /** Destroy. */
    public void c() {
        Log.d("AdView", "destroy");
    }
}
