package app.listeners;

import com.zenrilio.securityphone.Activities.SplashActivity;

import java.util.Objects;

import utils.AnalyticsLogger;

public final class InterstitialLoadCallback extends H2.b_2 {
    public final SplashActivity activity;

    public InterstitialLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * A failed load only logs an event; SplashActivity.interstitialAd keeps its previous value.
     */
    @Override
    public final void c(v2.l_2 loadAdError) {
        AnalyticsLogger firebaseAnalytics = activity.analytics;
        firebaseAnalytics.logEvent(null, "interstitial_failed_to_load");
    }

    @Override
    public final void f(Object obj) {
        H2.a_2 interstitialAd = (H2.a_2) obj;
        SplashActivity splashActivity = this.activity;
        // Stored in a static field, so the loaded ad is shared across instances rather than held
        // by this activity.
        SplashActivity.interstitialAd = interstitialAd;
        AnalyticsLogger firebaseAnalytics = splashActivity.analytics;
        firebaseAnalytics.logEvent(null, "interstitial_ad_loaded");
        Objects.toString(interstitialAd.a());
    }
}
