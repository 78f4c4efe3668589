package ishu.gofinder;

import com.google.android.gms.ads.a_2;

class GoFinderAdListener extends a_2{
    final GoFinder activity;
    
    GoFinderAdListener(GoFinder ab)
    {
        this.activity  =  ab;
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void c() {
    }

    /**
     * Shows the interstitial through GoFinder. The other two callbacks do nothing.
     */
    @Override
    public void a() {
        activity.showInterstitialAd();
    }

}
