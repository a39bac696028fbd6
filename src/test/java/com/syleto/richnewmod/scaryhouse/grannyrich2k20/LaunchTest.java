/*
 * Tests launch the manifest's launcher activity as Android would and expect a Splash showing a
 * 48x80 image. The splash must start RichChapter2 with NO_ANIMATION and finish, either on its own
 * after at least a second or at once when its image is tapped. The last test passes the tap's
 * intent to the game screen and expects that, once setup ends, SDK holds the screen and every
 * network has loaded. Private fields are read by reflection through field, so renaming mThread,
 * mVideoAds, mRequestTapjoy or mRequestAmob breaks these tests.
 */
package com.syleto.richnewmod.scaryhouse.grannyrich2k20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.vtech.giangui.ads.AdNetworks;
import com.google.vtech.giangui.ads.RequestAmob;
import com.google.vtech.giangui.ads.RequestTapjoy;
import com.google.vtech.giangui.ads.RequestVideoAds;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Jobs 1 and 2: the launcher's splash, then the game screen it starts. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        AdNetworks.reset();
    }

    /** Starts the manifest's launcher activity the way Android does. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the test follows whatever the
        // manifest names. asSubclass throws ClassCastException if that class is not an Activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    static ImageView splashImage(Activity splash) {
        // Assumes the content root's first child is a ViewGroup whose first child is the image; a
        // layout change breaks these casts.
        ViewGroup screen = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        return (ImageView) screen.getChildAt(0);
    }

    /** Taps the splash image and returns what it started; waits for the splash's timer thread to end. */
    static Intent tap(Activity splash) throws Exception {
        // performClick runs the listener synchronously, so the started intent is already recorded.
        // Joining the timer thread keeps it from starting anything after the test moves on.
        splashImage(splash).performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        ((Thread) field(splash, "mThread")).join();
        return started;
    }

    static void assertStartsGame(Intent started) {
        assertNotNull(started);
        assertEquals(RichChapter2.class.getName(), started.getComponent().getClassName());
        // The mask checks only the NO_ANIMATION bit, so other flags may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, started.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    @Test
    public void splashShowsItsImageThenStartsTheGameAfterAboutASecond() throws Exception {
        // Wall-clock time is used because the splash timer runs on a real thread, not on the
        // looper. Polling every 20 ms for up to 5 s, the first start must come at least 1000 ms
        // in.
        long start = System.nanoTime();
        Activity splash = launch();
        assertSame(Splash.class, splash.getClass());
        BitmapDrawable image = (BitmapDrawable) splashImage(splash).getBackground();
        assertEquals(48, image.getBitmap().getWidth());
        assertEquals(80, image.getBitmap().getHeight());

        Intent started = null;
        while (started == null && System.nanoTime() - start < 5_000_000_000L) {
            Thread.sleep(20);
            started = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 1000);
        assertStartsGame(started);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnTheSplashStartsTheGameAtOnce() throws Exception {
        Activity splash = launch();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertStartsGame(tap(splash));
        assertTrue(splash.isFinishing());
        // tap has already joined the timer thread, so any second start would be recorded by now.
        assertNull("the timer must not start the game a second time", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void gameScreenFromTheSplashHoldsTheBridgeAndLoadsEveryNetwork() throws Exception {
        // All four networks have fill, so every load made while the screen starts succeeds.
        MobileAds.fill = Tapjoy.fill = StartAppAd.fill = UnityAds.fill = true;
        Activity splash = launch();
        // The intent from the tap starts the game screen, just as the splash would start it.
        RichChapter2 game = Robolectric.buildActivity(RichChapter2.class, tap(splash)).setup().get();
        assertSame(game, SDK.adsInter);

        // what was loaded while the screen started is all there is from here on
        MobileAds.fill = Tapjoy.fill = false;
        // AdMob and Tapjoy fill are now off, so their shows below can only use content loaded
        // during setup. StartApp and Unity fill stay on because their readiness checks read fill
        // live.
        RequestVideoAds ads = (RequestVideoAds) field(game, "mVideoAds");
        assertTrue(ads.isUnityReady());
        assertTrue(ads.isInterStartAppReady());
        assertTrue(ads.isRewardStartAppReady());
        assertTrue(Tapjoy.isConnected());
        assertTrue(((RequestTapjoy) field(ads, "mRequestTapjoy")).showAd());
        assertTrue(((RequestAmob) field(ads, "mRequestAmob")).showAd());
        // Exactly two shows: one from Tapjoy and one from AdMob.
        assertEquals(2, AdNetworks.allShows());
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class, so the field must be
        // declared there, not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
