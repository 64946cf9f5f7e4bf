/*
 * Robolectric tests for the launch path through SplashActivity. runSplash() builds the splash,
 * advances the main looper by five seconds of fake time and returns the intent of the screen it
 * started. Each test checks which screen is started, and the order of analytics events collected
 * by events() from log lines. Inputs are set beforehand: network state through goOffline(),
 * consent status and owned products in the library stubs, and the stored languageScreen flag.
 * Other test classes reuse events() and goOffline().
 */
package com.zenrilio.securityphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.zenrilio.securityphone.Activities.LanguageSelection;
import com.zenrilio.securityphone.Activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.monetization.AdManager;

/** The app's start: the splash counts the launch, runs consent, config and ads, and moves on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Collects message texts of log items under the FirebaseAnalytics tag, in logging order, so
     * tests can compare the exact event sequence.
     */
    static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    /** Robolectric's network is online; a network with no transport counts as offline. */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network's capabilities with a fresh set that has no transport.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    }

    /** Runs the splash until it starts its next screen, which is returned. */
    static Intent runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.binding.progressBar.getVisibility());
        // Five seconds of looper time is long enough for every splash path these tests cover to
        // reach its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @After
    public void resetConsent() {
        // The consent stub's status is static, so a test that sets REQUIRED would otherwise leak
        // it into later tests.
        ConsentInformation.statusAfterUpdate = ConsentInformation.NOT_REQUIRED;
    }

    @Test
    public void offlineStartCountsTheLaunchAndOpensTheLanguageScreen() {
        goOffline();
        Intent next = runSplash();
        assertEquals(LanguageSelection.class.getName(), next.getComponent().getClassName());
        assertEquals(1, RuntimeEnvironment.getApplication()
                .getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE).getInt("session", 0));
        assertEquals(List.of("splash_activity", "session_1_start", "progress_start", "launch_language_screen"), events());
    }

    @Test
    public void aSplashClosedWhileCountingOpensNothing() {
        goOffline();
        // The activity is destroyed before its delayed work runs, so no next screen may be started
        // afterwards.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void premiumStartSkipsConsentAndAds() {
        BillingClient.ownedProducts.add(AdManager.PRODUCT_ID);
        Intent next = runSplash();
        // This test cleans up billing and premium state itself because this class's @After only
        // resets consent.
        BillingClient.ownedProducts.clear();
        AdManager.premium = false;
        assertEquals(LanguageSelection.class.getName(), next.getComponent().getClassName());
        // The same events as the offline start: no consent or interstitial events appear for a
        // premium user.
        assertEquals(List.of("splash_activity", "session_1_start", "progress_start", "launch_language_screen"), events());
    }

    @Test
    public void onlineStartRunsConsentConfigAndTheSplashInterstitial() {
        Intent next = runSplash();
        assertEquals(LanguageSelection.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of("splash_activity", "session_1_start", "consent_form", "consent_form_dismiss",
                "interstitial_ad_loaded", "progress_start", "interstitial_dialog_showed", "interstitial_showed",
                "interstitial_impression", "interstitial_dismiss", "launch_language_screen"), events());
        // The static ad reference is cleared once the splash ad has been shown and dismissed.
        assertEquals(null, SplashActivity.interstitialAd);
    }

    @Test
    public void requiredConsentShowsTheFormBeforeMovingOn() {
        ConsentInformation.statusAfterUpdate = ConsentInformation.REQUIRED;
        // A required status makes the splash show the form, and the consent stub then reports
        // OBTAINED.
        runSplash();
        assertEquals(ConsentInformation.OBTAINED,
                UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).getConsentStatus());
    }

    @Test
    public void afterTheLanguageIsChosenTheSplashOpensTheHomeScreen() {
        // With the language flag stored as false, the splash goes straight to the home options
        // screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("languageScreen", false).commit();
        Intent next = runSplash();
        assertEquals("com.zenrilio.securityphone.Activities.OptionsActivity", next.getComponent().getClassName());
    }
}
