/*
 * When an ad is dismissed, starts the timer held by TimerHolder and finishes the InAppActivity
 * passed in; the other ad events start nothing.
 */
package com.zenrilio.securityphone.Activities

import adevents.AdCloseCallback
import com.google.android.gms.ads.AdError
import app.ads.TimerHolder

class AdCallback(val activity: InAppActivity) : AdCloseCallback() {
    override fun onAdDismissed() {
        val timer = TimerHolder.timer
        timer.start()
        activity.finish()
    }

    override fun onAdFailedToShow(error: AdError) {
        val timer = TimerHolder.timer
    }

    override fun onAdImpression() {

    }

    override fun onAdShowed() {
        val timer = TimerHolder.timer
    }
}
