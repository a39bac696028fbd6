/*
 * Combines several ad networks behind two public chains, showInter and showReward. Construction
 * initializes Tapjoy and AdMob through their wrapper classes, then StartApp and Unity Ads. Each
 * chain tries providers in a fixed order, sometimes starting with Unity, and stops at the first
 * that reports an ad shown. Any exception in the chain makes it return false. The isShowing field
 * is overwritten by each per-network show method, so it reflects only the latest call.
 */
package com.google.vtech.giangui.ads;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class RequestVideoAds {
    protected Activity mActivity;
    private RequestAmob mRequestAmob;
    private RequestTapjoy mRequestTapjoy;
    private StartAppAd mStartAppAd;
    private StartAppAd mStartAppVideoAd;

    // Declare Unity
    private String idUnity = "YOUR_UNITY_GAME_ID";


    // Declare StartAppId
    private String idStartApp = "YOUR_STARTAPP_APP_ID";

    /**
     * Unity placement IDs: the first is used by showInterUnity and the second by showRewardUnity.
     */
    private String mPlacementId = "video";
    private String mPlacementIdReward = "rewardedVideo";
    /**
     * Shared by the four per-network show methods; each one resets it to false before trying.
     */
    private boolean isShowing;


    public RequestVideoAds(Activity activity) {
        this.mActivity = activity;
        InitAd();
    }

    /**
     * The Tapjoy and AdMob wrappers start their own SDK setup in their constructors, before
     * StartApp and Unity are initialized here.
     */
    public void InitAd() {
        mRequestTapjoy = new RequestTapjoy(mActivity);
        mRequestAmob = new RequestAmob(mActivity);
        InitStartApp();
        InitUnity();
    }

    public boolean showInter() {
        boolean isShowAd = false;
        try {
            // nextInt(3) yields 0 to 2, so Unity is tried first two times in three. For example, 2
            // skips Unity and tries Tapjoy, StartApp, AdMob, then Tapjoy again.
            int randomNum = new Random().nextInt(3);
            if (randomNum < 2)
                isShowAd = showInterUnity();
            if (!isShowAd)
                isShowAd = mRequestTapjoy.showAd();
            if (!isShowAd)
                isShowAd = showInterStartApp();
            if (!isShowAd)
                isShowAd = mRequestAmob.showAd();
            // Tapjoy is asked a second time as the last step of the chain.
            if (!isShowAd)
                isShowAd = mRequestTapjoy.showAd();
        } catch (Exception e) {
            isShowAd = false;
        }
        return isShowAd;
    }

    /**
     * Same order as showInter, but Unity and StartApp use their rewarded variants. Tapjoy and
     * AdMob still go through their single showAd, which may pick either format.
     */
    public boolean showReward() {
        boolean isShowAd = false;
        try {
            int randomNum = new Random().nextInt(3);
            if (randomNum < 2)
                isShowAd = showRewardUnity();
            if (!isShowAd)
                isShowAd = mRequestTapjoy.showAd();
            if (!isShowAd)
                isShowAd = showRewardStartApp();
            if (!isShowAd)
                isShowAd = mRequestAmob.showAd();
            if (!isShowAd)
                isShowAd = mRequestTapjoy.showAd();
        } catch (Exception e) {
            isShowAd = false;
        }


        return isShowAd;
    }


    public void InitStartApp() {
        mStartAppAd = new StartAppAd(mActivity);
        mStartAppVideoAd = new StartAppAd(mActivity);
        StartAppSDK.init(mActivity, idStartApp, false);
        try {
            // A failure to disable the splash is ignored, so the initial load still runs.
            StartAppAd.disableSplash();
        } catch (Exception e) {
        }
        loadAdStartApp();

    }

    /**
     * The listeners do nothing, so readiness is only known by polling isReady on each StartAppAd.
     */
    private void loadAdStartApp() {
        mStartAppVideoAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });

        mStartAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });

    }

    /**
     * The result is isReady read right after showAd returns, not anything reported through the
     * display callbacks.
     */
    public boolean showInterStartApp() {
        isShowing = false;
        try {
            mStartAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {

                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    // Reloads both StartApp ads, not only the one that failed to display.
                    loadAdStartApp();
                }

            });
            isShowing = mStartAppAd.isReady();
        } catch (Exception e) {
            return false;
        }
        return isShowing;
    }

    public boolean showRewardStartApp() {
        isShowing = false;
        try {
            mStartAppVideoAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {

                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    loadAdStartApp();
                }

            });
            isShowing = mStartAppVideoAd.isReady();
        } catch (Exception e) {
            return false;
        }
        return isShowing;
    }

    /**
     * Returns false if the readiness check throws.
     */
    public boolean isInterStartAppReady() {
        boolean isReady = false;
        try {
            isReady = mStartAppAd.isReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReady;
    }

    public boolean isRewardStartAppReady() {
        boolean isReady = false;
        try {
            isReady = mStartAppVideoAd.isReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReady;
    }


    /**
     * Errors from initialization are printed and swallowed, so the constructor still completes;
     * Unity show calls then fail or report not ready.
     */
    public void InitUnity() {
        try {
            UnityAdsListener unityAdsListener = new UnityAdsListener();
            UnityAds.initialize(mActivity, idUnity, unityAdsListener, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the readiness check without a placement ID, unlike the show methods, which check a
     * named placement.
     */
    public boolean isUnityReady() {
        boolean isReady = false;
        try {
            isReady = UnityAds.isReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReady;
    }

    public boolean showInterUnity() {
        isShowing = false;
        try {
            // show is called first, and the result is the placement's readiness read after that
            // call.
            UnityAds.show(mActivity, mPlacementId);
            isShowing = UnityAds.isReady(mPlacementId);
        } catch (Exception e) {
            return false;
        }
        return isShowing;
    }

    public boolean showRewardUnity() {
        isShowing = false;
        try {
            UnityAds.show(mActivity, mPlacementIdReward);
            isShowing = UnityAds.isReady(mPlacementIdReward);
        } catch (Exception e) {
            return false;
        }
        return isShowing;
    }


    /**
     * Every callback is empty, so Unity start, finish and error events are not acted on here.
     */
    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String zoneId) {
        }

        @Override
        public void onUnityAdsStart(String zoneId) {
        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

        }

    }
}
