/*
 * Reacts to the splash screen's interstitial ad: each event is logged through the splash
 * activity's analytics, and AppOpenManager.skipShowOnStart is set while the ad is showing and
 * cleared when it closes or fails. On dismissal it also starts the shared timer, clears the cap
 * flag and schedules ReadyFlagSetter after a remote-config delay; both dismissal and failure to
 * show then hand off to SplashActivity.openLanguageSelection.
 */
package com.zenrilio.securityphone.Activities

import app.ads.ReadyFlagSetter
import app.ads.TimerHolder
import app.analytics.RemoteConfig
import com.zenrilio.securityphone.AppOpenAd.AppOpenManager
import com.zenrilio.securityphone.AppOpenAd.MyApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

// Interstitial Full screen Callbacks
class InterstitialCallback(val activity: SplashActivity) : FullScreenContentCallback() {

    override fun onAdClicked() {
        activity.analytics.logEvent(null,"interstitial_clicked")
    }

    override fun onAdDismissedFullScreenContent() {
        activity.analytics.logEvent(null,"interstitial_dismiss")
        AppOpenManager.skipShowOnStart = false
        TimerHolder.timer.start()
        MyApplication.capReached = false
        // The delay is read from the inter_cap_time_new key in milliseconds, as postDelayed
        // expects, and ReadyFlagSetter runs on the main thread once it elapses.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
            ReadyFlagSetter(),
            RemoteConfig.getInstance().getLong("inter_cap_time_new")
        )
        // The splash moves on once the ad is closed.
        SplashActivity.openLanguageSelection(activity)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        activity.analytics.logEvent(null,"interstitial_failed_to_show")
        AppOpenManager.skipShowOnStart = false

        SplashActivity.openLanguageSelection(activity)
    }


    override fun onAdImpression() {
        activity.analytics.logEvent(null,"interstitial_impression")
    }

    override fun onAdShowedFullScreenContent() {
        activity.analytics.logEvent(null,"interstitial_showed")
        // Clearing the static slot keeps the splash progress loop, which checks interstitialAd for
        // null on each tick, from showing the dialog again.
        SplashActivity.interstitialAd = null
        AppOpenManager.skipShowOnStart = true

    }
}
