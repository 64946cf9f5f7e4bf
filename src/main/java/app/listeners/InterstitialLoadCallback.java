/*
 * Receives the result of loading an interstitial ad for the splash screen: a loaded ad is stored
 * in the static SplashActivity.interstitialAd and logged, while a load failure is only logged.
 */
package app.listeners;

import com.zenrilio.securityphone.Activities.SplashActivity;

import java.util.Objects;

import app.analytics.AnalyticsLogger;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public InterstitialLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AnalyticsLogger firebaseAnalytics = activity.analytics;
        firebaseAnalytics.logEvent(null, "interstitial_failed_to_load");
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        SplashActivity splashActivity = this.activity;
        // The ad goes into a static field, so it outlives this splash instance and a later load
        // replaces it; a failed load leaves any earlier ad in place.
        SplashActivity.interstitialAd = interstitialAd;
        AnalyticsLogger firebaseAnalytics = splashActivity.analytics;
        firebaseAnalytics.logEvent(null, "interstitial_ad_loaded");
        Objects.toString(interstitialAd.getAdUnitId());
    }
}
