/*
 * Reacts to full-screen events of an app-open ad owned by an AppOpenManager, logging each event
 * through the manager's analytics and keeping the static isShowingAd flag in step.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.zenrilio.securityphone.AppOpenAd.AppOpenManager;

public final class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdClicked() {
        this.manager.analytics.logEvent(null, "appOpenAd_clicked");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The flag is set on show and cleared on dismiss and on failure, so it is true only while
        // the ad covers the screen.
        AppOpenManager.isShowingAd = false;
        this.manager.analytics.logEvent(null, "appOpenAd_dismiss");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        this.manager.analytics.logEvent(null, "appOpenAd_failed_to_show");
        AppOpenManager.isShowingAd = false;
        // Once shown or failed, the held ad is spent, so it is dropped and loadAd requests a
        // replacement; a plain dismiss does not reload.
        this.manager.appOpenAd = null;
        this.manager.loadAd();
    }

    @Override
    public final void onAdImpression() {
        this.manager.analytics.logEvent(null, "appOpenAd_impression");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.manager.analytics.logEvent(null, "appOpenAd_showed");
        AppOpenManager.isShowingAd = true;
        this.manager.appOpenAd = null;
        this.manager.loadAd();
    }
}
