// Stand-in for the AdMob SDK's entry point: no network; ads load only while a test turns fill on.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    /** Set only by a test: whether the network has an ad to serve. */
    public static boolean fill;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
