package app.actions;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zenrilio.securityphone.Activities.InterstitialCallback;
import com.zenrilio.securityphone.Activities.SplashActivity;

/**
 * A delayed step of a screen; kind picks the step and host is its screen.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object host;

    public DelayedAction(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // The splash's ad dialog has shown long enough: close it and show the interstitial.
                SplashActivity activity = (SplashActivity) host;
                if (activity.getAdDialog() != null) {
                    activity.getAdDialog().dismiss();
                }
                InterstitialAd ad = SplashActivity.interstitialAd;
                ad.setFullScreenContentCallback(new InterstitialCallback(activity));
                ad.show(activity);
                return;
            }
        }
    }
}
