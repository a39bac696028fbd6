// Stand-in for the AdMob SDK's rewarded video: loads only while MobileAds.fill is on; a show uses it up.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    /** How many rewarded videos have been shown. */
    public static int shows;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener adListener) {
        listener = adListener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = MobileAds.fill;
        if (loaded)
            listener.onRewardedVideoAdLoaded();
        else
            listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        shows++;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoAdClosed();
    }
}
