/*
 * Tests drive RequestVideoAds, RequestAmob and RequestTapjoy against SDK classes whose static fill
 * switches decide whether a load finds an ad and whose static counters record each show. Each test
 * starts from AdNetworks.reset, turns fill on for chosen networks, calls the show methods and then
 * checks which counters moved. The tests rely on each wrapper loading in its constructor, so
 * whether fill is switched before or after construction changes what is ready. Fill and counts are
 * static, so they carry over from one call to the next within a test.
 */
package com.google.vtech.giangui.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.IntSupplier;

/** Job 6: the mediation over the four networks, and the rules each network's wrapper keeps. */
@RunWith(RobolectricTestRunner.class)
public class RequestVideoAdsTest {
    private Activity activity;

    /**
     * Runs before every test, so counts and fill from an earlier test never leak into the next
     * one.
     */
    @Before
    public void setUp() {
        AdNetworks.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A fresh mediator must serve one interstitial and then one rewarded ad from the network that
     * shows measures, and allShows of 2 proves no other network served. The closing reset also
     * clears fill, so the caller turns on the next network after each call.
     */
    private void assertServesBothCalls(IntSupplier shows) {
        RequestVideoAds ads = new RequestVideoAds(activity);
        assertTrue(ads.showInter());
        assertEquals(1, shows.getAsInt());
        assertTrue(ads.showReward());
        assertEquals(2, shows.getAsInt());
        assertEquals(2, AdNetworks.allShows());
        AdNetworks.reset();
    }

    @Test
    public void eachNetworkAloneServesBothCallsAndNoneServesNothing() {
        // One network has fill at a time because each helper call ends with a reset, and Unity is
        // never switched on here. After the third call nothing has fill, which the final block
        // checks with zero shows.
        MobileAds.fill = true;
        assertServesBothCalls(AdNetworks::adMobShows);
        Tapjoy.fill = true;
        assertServesBothCalls(() -> Tapjoy.shows);
        StartAppAd.fill = true;
        assertServesBothCalls(() -> StartAppAd.shows);

        RequestVideoAds ads = new RequestVideoAds(activity);
        assertFalse(ads.showInter());
        assertFalse(ads.showReward());
        assertEquals(0, AdNetworks.allShows());
    }

    @Test
    public void unityLeadsInSomeCallsAndTapjoyInTheRest() {
        // With all four networks on, only Unity and Tapjoy are expected to serve, so StartApp and
        // AdMob rank below both in every call.
        MobileAds.fill = Tapjoy.fill = StartAppAd.fill = UnityAds.fill = true;
        RequestVideoAds ads = new RequestVideoAds(activity);
        for (int i = 0; i < 40; i++)
            assertTrue(ads.showInter());
        assertTrue(UnityAds.shows > 0 && Tapjoy.shows > 0);
        int unityInter = UnityAds.shows;
        for (int i = 0; i < 40; i++)
            assertTrue(ads.showReward());
        // Unity must serve some but not all of the 40 rewarded calls. The 80 shows split between
        // Unity and Tapjoy mean every call served exactly one ad.
        assertTrue(UnityAds.shows > unityInter && UnityAds.shows < unityInter + 40);
        assertEquals(80, UnityAds.shows + Tapjoy.shows);
        assertEquals(0, StartAppAd.shows + AdNetworks.adMobShows());
    }

    @Test
    public void startAppComesBeforeAdMobAndTapjoyIsAskedAgainLast() {
        // With no Tapjoy or Unity fill, StartApp must win both calls over AdMob.
        MobileAds.fill = StartAppAd.fill = true;
        RequestVideoAds ads = new RequestVideoAds(activity);
        assertTrue(ads.showInter());
        assertTrue(ads.showReward());
        assertEquals(2, StartAppAd.shows);
        assertEquals(2, AdNetworks.allShows());

        // no Tapjoy content at first: its first turn requests it, its last turn shows it
        AdNetworks.reset();
        // The new mediator is built before Tapjoy fill is on, so its first request finds nothing,
        // and only a later request made inside showInter can find content.
        ads = new RequestVideoAds(activity);
        Tapjoy.fill = true;
        assertTrue(ads.showInter());
        assertEquals(1, Tapjoy.shows);
    }

    @Test
    public void startAppReloadsBothAdsWhenOneIsNotDisplayed() {
        // Built with StartApp fill off, so neither ad loaded; once fill is on, readiness can only
        // come from a reload.
        RequestVideoAds ads = new RequestVideoAds(activity);
        StartAppAd.fill = true;
        assertFalse(ads.isRewardStartAppReady());
        // Showing an interstitial that is not ready must count no show, yet it must reload both
        // StartApp ads.
        ads.showInterStartApp();
        assertTrue(ads.isInterStartAppReady());
        assertTrue(ads.isRewardStartAppReady());
        assertEquals(0, AdNetworks.allShows());
    }

    @Test
    public void adMobShowsBothAdsAndReloadsEachAfterItCloses() {
        // Fill stays on for 40 shows, and each show must be followed by a reload after the ad
        // closes. Otherwise the second show of the same kind would fail, so each kind needs at
        // least 2.
        MobileAds.fill = true;
        RequestAmob adMob = new RequestAmob(activity);
        for (int i = 0; i < 40; i++)
            assertTrue(adMob.showAd());
        assertTrue(InterstitialAd.shows >= 2 && RewardedVideoAd.shows >= 2);
    }

    @Test
    public void adMobFallsBackToTheOtherAd() {
        // Each round loads both AdMob ads at construction, then cuts fill so no reload can
        // succeed. The first two showAd calls use up one ad of each kind and the third finds
        // nothing, giving 10 of each over ten rounds.
        for (int i = 0; i < 10; i++) {
            MobileAds.fill = true;
            RequestAmob adMob = new RequestAmob(activity);
            MobileAds.fill = false;
            assertTrue(adMob.showAd());
            assertTrue(adMob.showAd());
            assertFalse(adMob.showAd());
        }
        assertEquals(10, InterstitialAd.shows);
        assertEquals(10, RewardedVideoAd.shows);
    }

    @Test
    public void tapjoyRequestsAgainOnAShowAndWhenNoneIsReady() {
        // Three successful shows in a row mean a new request follows each show while fill is on.
        Tapjoy.fill = true;
        RequestTapjoy tapjoy = new RequestTapjoy(activity);
        for (int i = 0; i < 3; i++)
            assertTrue(tapjoy.showAd());

        // Built with fill off, so nothing is ready. The failed first showAd must request again,
        // now with fill on, so the second succeeds: 3 + 1 = 4 shows.
        Tapjoy.fill = false;
        tapjoy = new RequestTapjoy(activity);
        Tapjoy.fill = true;
        assertFalse(tapjoy.showAd());
        assertTrue(tapjoy.showAd());
        assertEquals(4, Tapjoy.shows);
    }

    /** Leaves content in the first placement only. */
    private static void onlyReady(TJPlacement ready, TJPlacement empty) {
        // A TJPlacement takes Tapjoy.fill at request time, so switching fill between the two
        // requests readies only the first placement. Fill ends off, so a request made after a show
        // finds nothing.
        Tapjoy.fill = true;
        ready.requestContent();
        Tapjoy.fill = false;
        empty.requestContent();
    }

    @Test
    public void tapjoyFallsBackToTheOtherPlacement() {
        // Each round readies one placement, then the other, and both showAd calls must succeed, so
        // showAd must fall back to whichever placement holds content: 2 × 10 = 20 shows.
        Tapjoy.fill = true;
        RequestTapjoy tapjoy = new RequestTapjoy(activity);
        for (int i = 0; i < 10; i++) {
            onlyReady(tapjoy.mPopupPlacement, tapjoy.mVideoPlacement);
            assertTrue(tapjoy.showAd());
            onlyReady(tapjoy.mVideoPlacement, tapjoy.mPopupPlacement);
            assertTrue(tapjoy.showAd());
        }
        assertEquals(20, Tapjoy.shows);
    }
}
