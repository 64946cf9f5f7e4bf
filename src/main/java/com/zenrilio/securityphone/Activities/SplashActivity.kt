/*
 * Launch screen that either requests consent or runs a timed progress loop, then leaves for the
 * language or options screen. onCreate builds the fullscreen layout, stores and analytics and
 * counts sessions up to seven. onStart goes straight to startProgress when the user is ad free or
 * offline, and otherwise requests a consent info update handled by ActivityCallbacks and
 * ConsentFormCallback. startProgress ticks on the main-thread handler every 10 ms, or shows a
 * blocking dialog and posts DelayedAction once the static interstitialAd is set.
 * openLanguageSelection clears the handler, starts the next screen and finishes the splash.
 */
package com.zenrilio.securityphone.Activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.actions.DelayedAction
import app.analytics.AnalyticsLogger
import app.binding.LoadingStateBinding
import app.listeners.ConsentFormCallback
import app.listeners.ActivityCallbacks
import app.settings.AntiTheftStore
import com.zenrilio.securityphone.R
import com.bumptech.glide.Glide
import java.util.concurrent.atomic.AtomicBoolean
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * Assigned in onCreate; the session counter and openLanguageSelection read it.
     */
    lateinit var prefs: AntiTheftStore

    /**
     * Assigned in onCreate, before onStart reads its progress bar and message text.
     */
    lateinit var binding: LoadingStateBinding

    @JvmField
    val navigated = AtomicBoolean(false)

    /**
     * Main-looper handler that carries the progress ticks and the delayed ad step, so one call can
     * cancel all of them.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Upper bound for the progress loop; in this file it is only set to 100, on the ad-free or
     * offline path.
     */
    @JvmField
    var progress = 0

    /**
     * Kept so onDestroy can dismiss the wait dialog.
     */
    var adDialog: AlertDialog? = null

    lateinit var analytics: AnalyticsLogger

    companion object {
        /**
         * Shared slot for a loaded interstitial: startProgress switches to the wait dialog while
         * it is non-null, and InterstitialCallback clears it once the ad shows.
         */
        @JvmField
        var interstitialAd: InterstitialAd? = null

        // Opens the language selection screen, or Options once a language is chosen, and closes the splash
        @Suppress("DEPRECATION")
        @JvmStatic
        fun openLanguageSelection(activity: SplashActivity) {
            activity.analytics.logEvent(null,"launch_language_screen")

            // Pending progress ticks and the delayed ad step are dropped first, so nothing fires
            // after the splash has finished.
            activity.handler.removeCallbacksAndMessages(null)

            // The language screen shows until its Done clears "languageScreen"; then Options opens.
            val next = if (activity.prefs.prefs.getBoolean("languageScreen", true)) LanguageSelection::class.java
            else OptionsActivity::class.java
            // A missing languageScreen key reads as true, so a first launch goes to
            // LanguageSelection.
            activity.startActivity(Intent(activity, next))
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            activity.finish()
        }
    }

    /**
     * Replaces the base finish, so Back cannot close the splash while it is still working.
     */
    override fun handleBackPress() {
        // Back press only logs an event on the splash screen
        analytics.logEvent(null,"back_button_splash")
    }

    @SuppressLint("VisibleForTests")
    override fun onStart() {
        super.onStart()

        // Ad-free users skip consent entirely: the loop runs to 100 and then moves on.
        if (settings.isAdFree()) {
            progress = 100
            binding.progressBar.max = 100
            binding.progressBar.visibility = View.VISIBLE
            binding.messageText.visibility = View.GONE
            startProgress()
            return
        }

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

        // Same transport test as BaseActivity.isOnline, done inline; no network or no capabilities
        // counts as offline.
        val isOffline = capabilities == null ||
                !(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

        // Offline follows the ad-free path: no consent request, only the 0-to-100 progress loop.
        if (isOffline) {
            progress = 100
            binding.progressBar.max = 100
            binding.progressBar.visibility = View.VISIBLE
            binding.messageText.visibility = View.GONE
            startProgress()
            return
        }

        // Consent flow
        analytics.logEvent(null,"consent_form")
        val debugSettingsBuilder = ConsentDebugSettings.Builder(this)
        debugSettingsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
        val debugSettings = debugSettingsBuilder.build()

        val paramsBuilder = ConsentRequestParameters.Builder()
        paramsBuilder.setAdMobAppId("ca-app-pub-0000000000000000~0000000000")
        paramsBuilder.setConsentDebugSettings(debugSettings)
        val params = paramsBuilder.build()

        val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The update's success and failure go to these two callbacks, which receive this activity;
        // the progress loop is not started on this path.
        val onUpdateSuccess = ActivityCallbacks(this)
        val onUpdateFailure = ConsentFormCallback(this)

        // Request a consent info update
        consentInformation.requestConsentInfoUpdate(this, params, onUpdateSuccess, onUpdateFailure)


        // The bar is shown while the consent request is pending.
        binding.progressBar.visibility = View.VISIBLE
    }

    fun startProgress() {
        analytics.logEvent(null,"progress_start")
        // Each run either shows p on the bar, advances it by one and reposts after 10 ms, or, once
        // p exceeds progress, opens the next screen; with progress 100 that is 101 ticks, about a
        // second plus scheduling delay.
        val step = object : Runnable {
            var p = 0
            override fun run() {
                if (p <= progress) {
                    // The interstitial is checked before every tick, so an ad that arrives
                    // mid-loop interrupts it; setting 500 clamps the bar to its max, so it shows
                    // full.
                    if (interstitialAd != null) {
                        binding.progressBar.progress = 500

                        // Interstitial Flow
                        analytics.logEvent(null,"interstitial_dialog_showed")
                        val builder = AlertDialog.Builder(this@SplashActivity)
                        val view = LayoutInflater.from(this@SplashActivity)
                            .inflate(R.layout.dialog, null)
                        builder.setView(view)

                        adDialog = builder.create()
                        // A transparent background leaves only the inflated layout
                        // visible.
                        adDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        adDialog?.show()
                        // Made non-cancelable so Back or an outside tap cannot close it before the
                        // delayed step runs.
                        adDialog?.setCancelable(false)

                        // The loop does not repost on this branch, so nothing else advances until
                        // DelayedAction runs 1.5 s later.
                        handler.postDelayed(DelayedAction(6, this@SplashActivity), 1500)
                    } else {
                        // No interstitial → Normal progress flow
                        binding.progressBar.progress = p
                        p++
                        handler.postDelayed(this, 10)
                    }
                } else {
                    // Progress finished without an interstitial
                    openLanguageSelection(this@SplashActivity)
                }
            }
        }
        // The first tick is also delayed by 10 ms.
        handler.postDelayed(step, 10)
    }


    /**
     * Cancelling first keeps any posted tick from touching the binding or showing a dialog after
     * destruction, and dismissing the dialog releases its window.
     */
    override fun onDestroy() {
        // The progress loop and the ad step run on this handler; none of them outlives the splash.
        handler.removeCallbacksAndMessages(null)
        adDialog?.dismiss()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title feature must be requested before setContentView adds content, so this precedes
        // inflation.
        @Suppress("OVERRIDE_DEPRECATION")
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        @Suppress("DEPRECATION")
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = LoadingStateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both are created before any use: onStart, startProgress and openLanguageSelection log
        // through analytics.
        prefs = AntiTheftStore(this)
        analytics = AnalyticsLogger(this)
        analytics.logEvent(null,"splash_activity")

        Glide.with(this).load(R.drawable.new_logo).into(binding.statusImage)


        // ---------------- Session tracking -------------------
        when (prefs.getSessionCount()) {
            // A stored count of 0 becomes 1 and logs session_1_start, and so on up to 6 becoming
            // 7; from 7 on no branch matches and the count stays put.
            0 -> {
                prefs.setSession(1)
                analytics.logEvent(null,"session_1_start")
            }
            1 -> {
                prefs.setSession(2)
                analytics.logEvent(null,"session_2_start")
            }
            2 -> {
                prefs.setSession(3)
                analytics.logEvent(null,"session_3_start")
            }
            3 -> {
                prefs.setSession(4)
                analytics.logEvent(null,"session_4_start")
            }
            4 -> {
                prefs.setSession(5)
                analytics.logEvent(null,"session_5_start")
            }
            5 -> {
                prefs.setSession(6)
                analytics.logEvent(null,"session_6_start")
            }
            6 -> {
                prefs.setSession(7)
                analytics.logEvent(null,"session_7_start")
            }
        }
    }
}
