package com.google.vtech.giangui.ads;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

/** Test helper: the stand-in networks' fill switches and show counts. */
public final class AdNetworks {
    private AdNetworks() {
    }

    /** Every network without fill and with nothing shown yet. */
    public static void reset() {
        MobileAds.fill = Tapjoy.fill = StartAppAd.fill = UnityAds.fill = false;
        InterstitialAd.shows = RewardedVideoAd.shows = Tapjoy.shows = StartAppAd.shows = UnityAds.shows = 0;
    }

    public static int adMobShows() {
        return InterstitialAd.shows + RewardedVideoAd.shows;
    }

    public static int allShows() {
        return adMobShows() + Tapjoy.shows + StartAppAd.shows + UnityAds.shows;
    }
}
