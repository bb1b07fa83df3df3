/*
 * Tests the ad placements of the com.lanbeto library under Robolectric. boot initialises the
 * library and builds an activity before each test. Each test then shows placements through the
 * DisplayManager singleton, and record turns every completion callback into a "continued status"
 * string in outcomes, so one assertion on the list checks both the order and the result of every
 * completion. InstantInterstitial is a fake interstitial that fills once and reports itself closed
 * as soon as it is shown, which lets a placement reach SHOWN without any network. The fake is
 * loaded before the show meant to use it, except where the placement's loader is told to wait for
 * an ad.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.lanbeto.ads.KempaAppOpenAd;
import com.lanbeto.ads.KempaInterstitialAd;
import com.lanbeto.ads.display.AppOpenInterstitialPlacementBuilder;
import com.lanbeto.ads.display.DisplayManager;
import com.lanbeto.ads.display.InterstitialPlacement;
import com.lanbeto.ads.display.InterstitialPlacementBuilder;
import com.lanbeto.ads.error.PlacementDisplayStatus;
import com.lanbeto.lifecycle.LanbeToInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The ad placements (com.lanbeto): offline no ad loads, and a placement always tells its completion handler how it ended. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {

    /**
     * An interstitial of a network that fills the first request at once and has no ad after that;
     * the user closes it as soon as it shows.
     */
    static final class InstantInterstitial extends KempaInterstitialAd {
        boolean loaded;
        /**
         * Counts the requests still answered with an ad: starting at 1, the first loadAd on an
         * instance fills and every later call on that instance reports an error instead.
         */
        int fills = 1;

        InstantInterstitial(Context context) {
            super(context, "test-interstitial", 1f);
        }

        @Override
        public void loadAd() {
            // Post-decrement: with fills at 1 the test sees 1 and leaves 0, so the first call
            // loads; a second call sees 0 and goes to onError.
            if (fills-- > 0) {
                loaded = true;
                onAdLoaded();
            } else {
                onError(com.microsoft.clarity.a3.a.NO_FIIL);
            }
        }

        @Override
        public boolean isAdLoaded() {
            return loaded;
        }

        @Override
        public void showAd() {
            // Clearing loaded before reporting completion keeps the same ad from being offered
            // twice; onAdCompleted(true) stands for the user closing it at once.
            loaded = false;
            onAdCompleted(true);
        }
    }

    private final List<String> outcomes = new ArrayList<>();
    private Activity activity;

    @Before
    public void boot() {
        Application application = RuntimeEnvironment.getApplication();
        LanbeToInitializer.init(application);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Joins the flag and the status with one space, e.g. true and SHOWN become "true SHOWN", the
     * exact form the assertions compare against.
     */
    private void record(boolean continued, PlacementDisplayStatus status) {
        outcomes.add(continued + " " + status);
    }

    @Test
    public void offlineAppOpenAdFailsToLoadAndPlacementCompletesWithoutAd() {
        KempaAppOpenAd appOpenAd = new KempaAppOpenAd(RuntimeEnvironment.getApplication(), "test-app-open", 1f);
        appOpenAd.loadAd();
        // Idling the main looper runs whatever the load posted to the main thread, so isAdLoaded
        // is read after the failed load has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(appOpenAd.isAdLoaded());

        DisplayManager.getInstance().show(activity, new AppOpenInterstitialPlacementBuilder()
                .name("app_open").onAdCompletion(this::record).build());
        // With nothing loaded the app-open placement completes at once, not continued, and with
        // NO_AD_AVAILABLE.
        assertEquals(List.of("false NO_AD_AVAILABLE"), outcomes);
    }

    @Test
    public void loadedAdShowsAndCompletionHandlerIsToldThenFrequencyCapHolds() {
        // Loaded before the first show, so the placement finds a ready ad.
        new InstantInterstitial(activity).loadAd();
        InterstitialPlacement placement = new InterstitialPlacementBuilder()
                .name("after_match").frequencyCapInSeconds(60).onAdCompletion(this::record).build();

        DisplayManager.getInstance().show(activity, placement);
        // A second, freshly filled ad is ready, so the refusal of the second show can only come
        // from the 60-second frequency cap.
        new InstantInterstitial(activity).loadAd();
        DisplayManager.getInstance().show(activity, placement);

        assertEquals(List.of("true SHOWN", "false FREQUENCY_CAPPED"), outcomes);
    }

    @Test
    public void loaderWaitsForTheAdOrGivesUpAfterItsTime() {
        InterstitialPlacementBuilder builder = new InterstitialPlacementBuilder()
                .showLoaderTillAdIsReady(true).loaderTimeOutInSeconds(3).onAdCompletion(this::record);

        // Here the show comes before the load: with showLoaderTillAdIsReady the placement waits,
        // and the load plus the idle below hand it the ad well within its 3 seconds.
        DisplayManager.getInstance().show(activity, builder.name("waits").build());
        new InstantInterstitial(activity).loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("true SHOWN"), outcomes);

        DisplayManager.getInstance().show(activity, builder.name("gives_up").build());
        // No ad is loaded this time, so moving the clock on by the full 3-second timeout makes the
        // loader give up and adds NO_AD_AVAILABLE after the earlier SHOWN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("true SHOWN", "false NO_AD_AVAILABLE"), outcomes);
    }
}
