/*
 * Drives the premium screen's skip button to check interstitial pacing, the premium and offline
 * gates, and the process-wide crash handler. Each test starts with an interstitial loaded and ends
 * by resetting the remote keys, the premium flag and the owned products. These are static state
 * that would otherwise carry into the next test. Remote values are set through HomeTest.remote,
 * and analytics events are read through StartTest.events().
 */
package com.zenrilio.securityphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdError;
import com.zenrilio.securityphone.Activities.DrawerSettings;
import com.zenrilio.securityphone.Activities.InAppActivity;
import com.zenrilio.securityphone.AppOpenAd.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.time.Duration;

import app.ads.AdFlags;
import app.ads.InterstitialAds;
import app.monetization.AdManager;

/** Interstitial pacing (through the premium screen's skip), the premium gate and the crash handler. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void loadAnInterstitial() {
        // Loading against the application gives the first skip of a test an ad to show.
        InterstitialAds.loadInterstitial(RuntimeEnvironment.getApplication(), "unit", null);
    }

    @After
    public void reset() {
        // Puts the pacing keys back to an empty cap type and zero clicks, cap time and loader
        // time. The premium flag and owned products are cleared as well, so a premium test cannot
        // hide ads in the next one.
        HomeTest.remote("inter_cap_type_new", "", "inter_cap_clicks_new", 0, "inter_cap_time_new", 0, "loader_time_new", 0);
        AdManager.premium = false;
        BillingClient.ownedProducts.clear();
    }

    /** Taps skip on a new premium screen; true when an interstitial showed before it closed. */
    static boolean skip() {
        // The log is emptied first, so each call starts from a clear ShadowLog.
        ShadowLog.clear();
        InAppActivity premium = Robolectric.buildActivity(InAppActivity.class).setup().get();
        premium.binding.skipButton.performClick();
        // With the default loader time of 0, a single idle runs the loader, the ad and the close.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(premium.isFinishing());
        return StartTest.events().contains("interstitial_ad_shown");
    }

    @Test
    public void skipShowsTheLoaderForItsTimeThenTheInterstitialThenCloses() {
        HomeTest.remote("loader_time_new", 1000);
        InAppActivity premium = Robolectric.buildActivity(InAppActivity.class).setup().get();
        premium.binding.skipButton.performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        assertFalse(premium.isFinishing());

        // Advancing the clock by exactly the 1000 ms loader time hides the dialog, shows the ad
        // and then finishes the screen. Until then the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(loader.isShowing());
        assertTrue(StartTest.events().contains("interstitial_ad_shown"));
        assertTrue(premium.isFinishing());
    }

    @Test
    public void clicksCapShowsEveryNthCallAndTimeCapWaitsAfterTheLastAd() {
        // With the cap type still empty, the first skip shows an ad.
        assertTrue(skip());
        HomeTest.remote("inter_cap_type_new", "clicks", "inter_cap_clicks_new", 3, "inter_cap_time_new", 60_000);
        // Under a clicks cap of 3, the next three skips give false, false, true, so only every
        // third call shows.
        assertFalse(skip());
        assertFalse(skip());
        assertTrue(skip());

        HomeTest.remote("inter_cap_type_new", "time");
        // The time cap counts from the ad that was just shown. At 0 s and at 59 s the skip is
        // blocked, and at 60 s, the 60,000 ms cap, it shows again.
        assertFalse(skip());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(skip());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(skip());
    }

    @Test
    public void anInterstitialThatFailsToShowOrIsShownLeavesNothingCached() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MyApplication.InterstitialAds.InterstitialCallback listener = new MyApplication.InterstitialAds.InterstitialCallback(null, screen);
        // A failure reported to the callback must leave neither a cached ad nor the ready flag.
        new app.ads.InterstitialCallback(listener).onAdFailedToShowFullScreenContent(new AdError("not shown"));
        assertNull(InterstitialAds.interstitialAd);
        assertFalse(AdFlags.interstitialReady);

        InterstitialAds.loadInterstitial(screen, "unit", null);
        StartTest.goOffline();
        // Showing while offline also drops the ad loaded two lines above.
        InterstitialAds.showInterstitial(screen, listener);
        assertNull(InterstitialAds.interstitialAd);
        assertFalse(AdFlags.interstitialReady);
    }

    @Test
    public void premiumOrOfflineCallsBackAtOnceWithoutAnAd() {
        // The product is owned before settings is built. After that, the test expects no dialog
        // and no interstitial from a skip.
        BillingClient.ownedProducts.add(AdManager.PRODUCT_ID);
        Robolectric.buildActivity(DrawerSettings.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(skip());

        // Premium is turned off again so that the offline case is tested alone.
        AdManager.premium = false;
        StartTest.goOffline();
        assertFalse(skip());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void crashHandlerRecordsTheExceptionThenEndsTheProcess() {
        RuntimeException crash = new RuntimeException("crash");
        // Allows every permission but turns System.exit into an exception carrying the status, so
        // the handler's exit can be observed without stopping the test JVM.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(noExit);
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // Reached only if the handler returns without calling exit.
            fail("the process should end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally, so later tests run without the exit block even if an assertion
            // above fails.
            System.setSecurityManager(null);
        }
        // The very exception object reaches the FirebaseCrashlytics log before exit, because exit
        // threw before anything after it could run.
        assertSame(crash, ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).throwable);
    }
}
