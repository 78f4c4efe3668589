/*
 * Ad callbacks for GoFinder: once an ad finishes loading, the activity is asked to show its
 * interstitial. Load failures and closing do nothing.
 */
package ishu.gofinder;

import com.google.android.gms.ads.AdListener;

class GoFinderAdListener extends AdListener{
    final GoFinder activity;
    
    GoFinderAdListener(GoFinder ab)
    {
        this.activity  =  ab;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }

}
