// Stand-in for the Unity Ads SDK: no network; an ad is ready only while a test turns fill on.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { }

    /** Set only by a test: whether the network has an ad to serve. */
    public static boolean fill;
    /** How many ads have been shown. */
    public static int shows;
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
    }

    public static boolean isReady() {
        return listener != null && fill;
    }

    public static boolean isReady(String placementId) {
        return isReady();
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady(placementId))
            return;
        shows++;
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
