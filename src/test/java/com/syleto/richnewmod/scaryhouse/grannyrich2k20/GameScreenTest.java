/*
 * Tests start RichChapter2 under Robolectric and move the main looper's virtual clock to check
 * three behaviours. After SDK.show, a DialogLoading appears, one ad follows at 500 ms and the
 * dialog goes 500 ms later. The same cycle repeats every 220 seconds while the screen lives.
 * startActivity swaps one developer-page link for the app's own store page. Fill and show counts
 * are cleared through AdNetworks before each test. ShadowDialog.getLatestDialog reports the newest
 * dialog, so a new cycle shows up as a different object.
 */
package com.syleto.richnewmod.scaryhouse.grannyrich2k20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.google.vtech.giangui.ads.AdNetworks;
import com.tapjoy.Tapjoy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 3 to 5 on the game screen: the ad bridge, the timed ad and the more-games link. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * The one link the screen is expected to rewrite; any other link, even on the same host, must
     * pass through unchanged.
     */
    static final String MORE_GAMES = "http://play.google.com/store/apps/developer?id=ExampleDev";

    @Before
    public void setUp() {
        AdNetworks.reset();
    }

    private RichChapter2 startGame() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RichChapter2.class);
        // LaunchTest expects the splash to set NO_ANIMATION, so the screen is started here as the
        // splash starts it.
        return Robolectric.buildActivity(RichChapter2.class, intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)).setup().get();
    }

    private static void idle(long millis) {
        // idleFor advances the virtual clock by the span and runs every main-looper task that
        // falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Advances the main looper's clock to this many ms after start. */
    private static void idleUntil(long start, long millis) {
        // Subtracting the current uptime makes each call aim at an absolute offset from start
        // instead of adding up. For example, with start 100, millis 219000 and uptime 150, it
        // idles 218950 ms.
        idle(start + millis - SystemClock.uptimeMillis());
    }

    @Test
    public void showOnTheGamesRequestShowsLoadingThenOneAd() {
        Tapjoy.fill = true;
        startGame();
        // The loading dialog must be up at once, before any ad: no show at 499 ms, one Tapjoy show
        // at 500 ms with the dialog still up, and the dialog gone by 1000 ms.
        SDK.show();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof DialogLoading);
        assertTrue(loading.isShowing());
        idle(499);
        assertEquals(0, Tapjoy.shows);
        idle(1);
        assertEquals(1, Tapjoy.shows);
        assertTrue(loading.isShowing());
        idle(500);
        assertFalse(loading.isShowing());
        assertEquals(1, AdNetworks.allShows());
    }

    @Test
    public void showWithNoAdAnywhereStillHidesTheDialog() {
        // With no fill anywhere, the dialog must still be hidden on the same 1000 ms schedule.
        startGame();
        SDK.show();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle(1000);
        assertFalse(loading.isShowing());
        assertEquals(0, AdNetworks.allShows());
    }

    @Test
    public void adIsShownEvery220Seconds() {
        Tapjoy.fill = true;
        // Start is taken before setup, so the 220 s offsets count from before the screen exists.
        long start = SystemClock.uptimeMillis();
        startGame();
        // No dialog by 219 s, but one up by 220.2 s brackets the 220 s mark. One second later, at
        // 221.2 s, the dialog is gone and one ad was shown.
        idleUntil(start, 219_000);
        assertNull(ShadowDialog.getLatestDialog());
        idleUntil(start, 220_200);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof DialogLoading && first.isShowing());
        idleUntil(start, 221_200);
        assertFalse(first.isShowing());
        assertEquals(1, Tapjoy.shows);
        // The first dialog is still the latest at 439 s, so no second cycle starts before 440 s.
        // By 441.2 s, a new dialog has come and gone (440 + 1 = 441) with a second show.
        idleUntil(start, 439_000);
        assertSame(first, ShadowDialog.getLatestDialog());
        idleUntil(start, 441_200);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, Tapjoy.shows);
        assertEquals(2, AdNetworks.allShows());
    }

    @Test
    public void noTimedAdOnceTheScreenIsDestroyed() {
        Tapjoy.fill = true;
        // The screen is destroyed straight after setup. 441 s spans two 220 s periods, yet no
        // dialog or show may appear, so destroying the screen must stop the pending timer.
        Robolectric.buildActivity(RichChapter2.class).setup().destroy();
        idle(441_000);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, AdNetworks.allShows());
    }

    @Test
    public void moreGamesOpensTheAppsStorePageAndOtherIntentsPassUnchanged() {
        RichChapter2 game = startGame();
        // The rewritten intent must be a VIEW of the https details page for this package. Masking
        // with flags checks that those three bits are set and ignores any others.
        game.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES)));
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + game.getPackageName(), store.getDataString());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        assertEquals(flags, store.getFlags() & flags);

        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Other"));
        game.startActivity(other);
        // assertSame requires the very intent passed in, not a copy, for another link and for an
        // intent with no data.
        assertSame(other, shadowOf(game).getNextStartedActivity());
        Intent noData = new Intent(game, Splash.class);
        game.startActivity(noData);
        assertSame(noData, shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void moreGamesFallsBackToTheHttpPageWhenNothingTakesHttps() {
        RichChapter2 game = startGame();
        // Only the http page has a registered handler. With checkActivities on, Robolectric throws
        // ActivityNotFoundException for an intent nothing resolves, so the https intent fails and
        // the screen must fall back.
        String http = "http://play.google.com/store/apps/details?id=" + game.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(http)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        game.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES)));
        assertEquals(http, shadowOf(game).getNextStartedActivity().getDataString());
        // Exactly one activity may be recorded: the http page, with no leftover https attempt.
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
