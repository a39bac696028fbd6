/*
 * Wraps AdMob interstitial and rewarded video ads for one Activity. The constructor initializes
 * the SDK, creates both ad objects with listeners, and starts loading each. When an ad is closed,
 * its listener requests the next one, so a loaded ad is normally waiting for the next showAd call.
 * showAd is the only public method: it picks one format at random, shows it if loaded, otherwise
 * tries the other, and reports whether either was shown. Readiness checks and show calls catch
 * exceptions and report false instead of throwing.
 */
package com.google.vtech.giangui.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Random;

public class RequestAmob {
    private Activity activity;
    /**
     * App ID passed to MobileAds.initialize; the two unit IDs below select the interstitial and
     * rewarded ads to load.
     */
    private String idappAmob = "YOUR_ADMOB_APP_ID";
    private String idInterAmob = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    private String idRewardAmob = "YOUR_ADMOB_REWARDED_UNIT_ID";
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * All ad objects are created inside init here, so the other methods can rely on
     * mInterstitialAd and mRewardedVideoAd already being assigned.
     */
    public RequestAmob(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        // The SDK is initialized with the app ID before either ad object is created or loaded.
        MobileAds.initialize(activity, idappAmob);
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(idInterAmob);
        // Reloading on close is the only behaviour this listener adds to the defaults. A shown
        // interstitial is used up, so without this reload showInter would keep finding nothing
        // loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClicked() {
                super.onAdClicked();
            }

            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            public void onAdClosed() {
                super.onAdClosed();
                loadInter();
            }

            public void onAdImpression() {
                super.onAdImpression();
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            public void onAdLoaded() {
                super.onAdLoaded();
            }

            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        // The rewarded ad comes from MobileAds for this activity rather than from a constructor.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            public void onRewardedVideoAdLoaded() {

            }

            public void onRewardedVideoAdOpened() {

            }

            public void onRewardedVideoStarted() {

            }

            // Requests the next rewarded video once the current one is dismissed, mirroring the
            // interstitial reload.
            public void onRewardedVideoAdClosed() {
                loadRewardedVideoAd();
            }

            public void onRewarded(RewardItem rewardItem) {

            }

            public void onRewardedVideoAdLeftApplication() {

            }

            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            public void onRewardedVideoCompleted() {

            }
        });
        // Initial loads for both formats, made after both listeners are set so that their
        // callbacks are in place.
        loadRewardedVideoAd();
        loadInter();
    }


    /**
     * Builds a fresh default request on every call. A thrown exception is printed and swallowed,
     * leaving the interstitial unloaded so that isReadyInter reports false.
     */
    private void loadInter() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadRewardedVideoAd() {
        // Skips the request when a rewarded video is already loaded, so the load made on close
        // does not ask for a second one.
        if (!mRewardedVideoAd.isLoaded())
            mRewardedVideoAd.loadAd(idRewardAmob, new AdRequest.Builder().build());
    }

    /**
     * Returns false if isLoaded throws, so callers just fall through to another ad.
     */
    private boolean isReadyInter() {
        boolean isReady = false;
        try {
            isReady = mInterstitialAd.isLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReady;
    }

    private boolean isReadyReward() {
        boolean isReady = false;
        try {
            // Null check first, so an unset rewarded object reads as not ready rather than
            // throwing.
            isReady = mRewardedVideoAd != null && mRewardedVideoAd.isLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReady;
    }

    /**
     * Returns true only after show() is called on a loaded interstitial. It starts no load itself;
     * the next load begins in onAdClosed.
     */
    private boolean showInter() {
        try {
            if (isReadyInter()) {
                mInterstitialAd.show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean showReward() {
        try {
            // Repeats the readiness test inline instead of calling isReadyReward, with the same
            // null guard.
            if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Picks interstitial or rewarded first at random and falls back to the other one
    public boolean showAd() {
        // nextInt(10) yields 0 to 9, so values 0 to 4 try the interstitial first and 5 to 9 try
        // the rewarded video first, giving each order even odds. For example, 3 calls showInter;
        // if nothing is loaded it returns false and showReward is tried.
        int randomNum = new Random().nextInt(10);
        boolean isShowing = false;
        if (randomNum < 5) {
            isShowing = showInter();
            if (!isShowing) {
                isShowing = showReward();
            }
        } else {
            isShowing = showReward();
            if (!isShowing) {
                isShowing = showInter();
            }
        }
        return isShowing;
    }
}
