package adevents;

import com.google.android.gms.ads.AdError;

/**
 * What a screen hears of an interstitial it asked for; the pacing calls one of these each time.
 */
public abstract class AdCloseCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onAdShown() {
    }
}
