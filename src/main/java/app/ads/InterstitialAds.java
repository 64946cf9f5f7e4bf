/*
 * Caches one interstitial ad in static fields shared by the whole process. loadInterstitial
 * requests an ad only when none is pending or cached and the device is online, storing the result
 * and mirroring readiness in AdFlags.interstitialReady. showInterstitial then displays it through
 * an InterstitialCallback, which clears the cache once the ad is shown or fails. loadInterstitial
 * must run first, since it sets the analytics logger that every callback uses.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.AppOpenAd.MyApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAds {

    public static final InterstitialAds INSTANCE = new InterstitialAds();

    public static AnalyticsLogger analytics;

    public static InterstitialAd interstitialAd;

    /**
     * True from the request until either load callback fires, which keeps requests from
     * overlapping.
     */
    public static boolean loading;

    /**
     * Throws UninitializedPropertyAccessException if loadInterstitial has never been called.
     */
    public static AnalyticsLogger getAnalytics() {
        AnalyticsLogger analyticsLogger = analytics;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
        throw null;
    }

    public static void loadInterstitial(Context mContext, String adUnitId, InterstitialAdLoadCallback callback) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // A new logger replaces the old one on every call, even when the request is then skipped.
        analytics = new AnalyticsLogger(mContext);
        // Skip while a request is pending, when offline, or when an ad is already cached
        if (loading) {
            return;
        }
        if (!BaseActivity.ConnectivityHelper.isOnline(mContext) || interstitialAd != null) {
            return;
        }
        final AdRequest request = new AdRequest.Builder().build();
        loading = true;
        // Readiness is cleared before the request so a pending load is never reported as ready.
        AdFlags.interstitialReady = false;
        InterstitialAd.load(mContext, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                AdFlags.interstitialReady = false;
                InterstitialAds.interstitialAd = null;
                InterstitialAds.loading = false;
                // The callback may be null; when present, the caller hears the outcome before the
                // event is logged.
                InterstitialAdLoadCallback listener = callback;
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
                InterstitialAds.INSTANCE.getClass();
                InterstitialAds.getAnalytics().logEvent(null, "interstitial_failed_to_load");
            }

            @Override
            public final void onAdLoaded(InterstitialAd loadedAd) {
                Intrinsics.checkNotNullParameter(loadedAd, "p0");
                // This cached ad is what showInterstitial later displays; resetting loading lets a
                // later call reload once the ad is consumed.
                InterstitialAds.interstitialAd = loadedAd;
                AdFlags.interstitialReady = true;
                InterstitialAds.loading = false;
                InterstitialAdLoadCallback listener = callback;
                if (listener != null) {
                    listener.onAdLoaded(loadedAd);
                }
                loadedAd.toString();
                InterstitialAds.INSTANCE.getClass();
                InterstitialAds.getAnalytics().logEvent(null, "interstitial_loaded");
            }
        });
    }

    /**
     * Shows the cached interstitial to listener; without one, listener hears a dismiss at once so
     * the caller carries on.
     */
    public static void showInterstitial(Activity activity, MyApplication.InterstitialAds.InterstitialCallback listener) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            listener.onAdDismissed();
            return;
        }
        // Each show gets a fresh callback wrapping the listener, which drops the cache once the ad
        // shows or fails.
        ad.setFullScreenContentCallback(new InterstitialCallback(listener));
        ad.show(activity);
    }
}
