/*
 * Forwards full-screen events of a cached interstitial to a MyApplication listener and logs each
 * one. Shown and failed-to-show both clear InterstitialAds.interstitialAd and
 * AdFlags.interstitialReady; dismissal also starts the shared ten-second TimerHolder timer.
 * Logging through getAnalytics works because an ad can only be cached after loadInterstitial has
 * set the logger.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zenrilio.securityphone.AppOpenAd.MyApplication;

public final class InterstitialCallback extends FullScreenContentCallback {

    public final MyApplication.InterstitialAds.InterstitialCallback listener;

    public InterstitialCallback(MyApplication.InterstitialAds.InterstitialCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        InterstitialAds.INSTANCE.getClass();
        InterstitialAds.getAnalytics().logEvent(null, "interstitial_clicked");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The timer starts before the listener runs, so the countdown is already under way when
        // the caller continues.
        TimerHolder.timer.start();
        this.listener.onAdDismissed();
        InterstitialAds.INSTANCE.getClass();
        InterstitialAds.getAnalytics().logEvent(null, "interstitial_dismiss");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The ad that could not be shown is dropped too, so the next loadInterstitial call
        // requests another.
        InterstitialAds.interstitialAd = null;
        AdFlags.interstitialReady = false;
        this.listener.onAdFailedToShow(error);
        InterstitialAds.INSTANCE.getClass();
        InterstitialAds.getAnalytics().logEvent(null, "interstitial_failed_to_Show");
    }

    @Override
    public final void onAdImpression() {
        InterstitialAds.INSTANCE.getClass();
        InterstitialAds.getAnalytics().logEvent(null, "interstitial_impression");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The cache is cleared on show rather than on dismiss, so while the ad is on screen a
        // loadInterstitial call can already fetch the next one.
        InterstitialAds.interstitialAd = null;
        AdFlags.interstitialReady = false;
        this.listener.onAdShown();
        InterstitialAds.INSTANCE.getClass();
        InterstitialAds.getAnalytics().logEvent(null, "interstitial_showed");
    }
}
