// Stand-in for the ads SDK (no ad network here): the builder of AdRequest, under its obfuscated
// name.
package com.google.android.gms.ads;

public class f {
    /** Builds the request. */
    public AdRequest a() {
        return new AdRequest();
    }
}
