package adevents;

import com.google.android.gms.ads.AdError;

/**
 * What a screen hears of an interstitial it asked for; the pacing calls one of these each time.
 */
public abstract class AdCloseCallback {
    /** Screens that wait for the ad to close hear it through onAdClosed. */
    public void onAdDismissed() {
        onAdClosed();
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onAdShown() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }
}
