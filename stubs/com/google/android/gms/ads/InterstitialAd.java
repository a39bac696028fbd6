// Stand-in for the AdMob SDK's interstitial: loads only while MobileAds.fill is on; a show uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** How many interstitials have been shown. */
    public static int shows;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = MobileAds.fill;
        if (loaded)
            listener.onAdLoaded();
        else
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        shows++;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
