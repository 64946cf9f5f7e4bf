package app.ads2;

import G1.AdFlags;

import android.content.Context;

import com.zenrilio.securityphone.Activities.BaseActivity;

import v2.l_2;

import x1.AnalyticsLogger;

/**
 * Process-wide interstitial cache in static fields: at most one loaded ad and one pending request.
 */
public final class InterstitialAds {

    public static final InterstitialAds INSTANCE = new InterstitialAds();

    public static AnalyticsLogger analytics;

    public static H2.a_2 interstitialAd;

    public static boolean loading;

    /**
     * Throws if loadInterstitial has never run, because that is the only place that assigns
     * analytics.
     */
    public static AnalyticsLogger getAnalytics() {
        AnalyticsLogger analyticsLogger = analytics;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        V5.i_2.i("triggerAnalytics");
        throw null;
    }

    public static void loadInterstitial(Context mContext, String adUnitId, H2.b_2 callback) {
        V5.i_2.e(mContext, "mContext");
        analytics = new AnalyticsLogger(mContext);
        // Skip while a request is pending, when offline, or when an ad is already cached
        if (loading) {
            return;
        }
        int marker = BaseActivity.clinitMarker;
        if (!BaseActivity.ConnectivityHelper.isOnline(mContext) || interstitialAd != null) {
            return;
        }
        final v2.g_2 request = new v2.g_2(new v2.g_2.a_2());
        // loading is set before the request so a second call during the load returns early; both
        // callbacks reset it.
        loading = true;
        // AdFlags.interstitialReady mirrors whether interstitialAd holds a loaded ad.
        AdFlags.interstitialReady = false;
        H2.a_2.b(mContext, adUnitId, request, new H2.b_2() {
            @Override
            public final void c(l_2 error) {
                AdFlags.interstitialReady = false;
                // Failure clears the cache, so the next loadInterstitial call retries.
                InterstitialAds.interstitialAd = null;
                InterstitialAds.loading = false;
                // callback may be null; the caller is told before the analytics event is logged.
                H2.b_2 listener = callback;
                if (listener != null) {
                    listener.c(error);
                }
                InterstitialAds.INSTANCE.getClass();
                InterstitialAds.getAnalytics().logEvent(null, "interstitial_failed_to_load");
            }

            @Override
            public final void f(Object obj) {
                H2.a_2 loadedAd = (H2.a_2) obj;
                V5.i_2.e(loadedAd, "p0");
                // The cache and flag are filled before the caller is notified, so the listener can
                // already read interstitialAd.
                InterstitialAds.interstitialAd = loadedAd;
                AdFlags.interstitialReady = true;
                InterstitialAds.loading = false;
                H2.b_2 listener = callback;
                if (listener != null) {
                    listener.f(loadedAd);
                }
                loadedAd.toString();
                InterstitialAds.INSTANCE.getClass();
                InterstitialAds.getAnalytics().logEvent(null, "interstitial_loaded");
            }
        });
    }
}
