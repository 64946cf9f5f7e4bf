package com.zenrilio.securityphone.Activities

import app.ads2.ReadyFlagSetter
import app.ads2.TimerHolder
import app.analytics.RemoteConfig
import com.zenrilio.securityphone.AppOpenAd.AppOpenManager
import com.zenrilio.securityphone.AppOpenAd.MyApplication
import v2.b_2
import v2.e_2

// Interstitial Full screen Callbacks
class InterstitialCallback(val activity: SplashActivity) : e_2() {

    override fun a() {
        activity.analytics.logEvent(null,"interstitial_clicked")
    }

    override fun b() {
        activity.analytics.logEvent(null,"interstitial_dismiss")
        // After a dismiss, interstitials stay blocked until ReadyFlagSetter runs after the remote
        // cap time, which postDelayed reads as milliseconds.
        AppOpenManager.skipShowOnStart = false
        TimerHolder.timer.start()
        MyApplication.canShowInterstitial = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
            ReadyFlagSetter(),
            RemoteConfig.getInstance().getLong("inter_cap_time_new")
        )
    }

    override fun d(error: b_2) {
        activity.analytics.logEvent(null,"interstitial_failed_to_show")
        AppOpenManager.skipShowOnStart = false

        // Failing to show still leaves the splash, so the user is not stuck.
        SplashActivity.openLanguageSelection(activity)
    }


    override fun e() {
        activity.analytics.logEvent(null,"interstitial_impression")
    }

    override fun g() {
        activity.analytics.logEvent(null,"interstitial_showed")
        // Clearing the shared ad means a later progress loop will not show the dialog again.
        SplashActivity.interstitialAd = null
        AppOpenManager.skipShowOnStart = true

    }
}
