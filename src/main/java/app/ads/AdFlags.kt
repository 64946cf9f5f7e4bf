package app.ads

import app.monetization.AdManager

/**
 * Process-wide ad switches: adsEnabled lets the interstitial pacing show ads while premium has not
 * been bought; interstitialReady mirrors whether an interstitial is cached.
 */
object AdFlags {
    val adsEnabled: Boolean
        get() = !AdManager.premium

    @JvmField
    var interstitialReady = false
}
