package app.ads2;

import com.zenrilio.securityphone.AppOpenAd.MyApplication;

/**
 * Forwards interstitial show events to the application listener and logs each one.
 */
public final class InterstitialCallback extends v2.e_2 {

    public final MyApplication.Companion.InterstitialListener listener;

    public InterstitialCallback(MyApplication.Companion.InterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a() {
        InterstitialAds.INSTANCE.getClass();
        InterstitialAds.getAnalytics().logEvent(null, "interstitial_clicked");
    }

    @Override
    public final void b() {
        // Dismissal restarts the shared 10-second timer before the listener is notified.
        TimerHolder.timer.start();
        this.listener.b();
        InterstitialAds.INSTANCE.getClass();
        InterstitialAds.getAnalytics().logEvent(null, "interstitial_dismiss");
    }

    @Override
    public final void d(v2.b_2 error) {
        AppTimer appTimer = TimerHolder.timer;
        this.listener.d(error);
        InterstitialAds.INSTANCE.getClass();
        InterstitialAds.getAnalytics().logEvent(null, "interstitial_failed_to_Show");
    }

    @Override
    public final void e() {
        InterstitialAds.INSTANCE.getClass();
        InterstitialAds.getAnalytics().logEvent(null, "interstitial_impression");
    }

    @Override
    public final void g() {
        AppTimer appTimer = TimerHolder.timer;
        // The shown ad is dropped from the cache, so the next loadInterstitial call can request
        // another.
        InterstitialAds.interstitialAd = null;
        this.listener.g();
        InterstitialAds.INSTANCE.getClass();
        InterstitialAds.getAnalytics().logEvent(null, "interstitial_showed");
    }
}
