// Stand-in for the ads SDK (no ad network here): an ad request, made by its builder f.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }
}
