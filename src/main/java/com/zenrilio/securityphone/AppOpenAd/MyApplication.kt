/*
 * Sets up app-wide behaviour and decides when full-screen interstitial ads may appear. When the
 * base context is attached, the saved locale is applied; every resource lookup is pinned to font
 * scale 1.0; and onCreate starts the ad and Firebase SDKs, the saved night mode, app-open ads, a
 * notification channel and a crash handler. The companion object holds mutable state that every
 * activity shares: a click counter, a cap flag and the visible loading dialog. showInterstitial
 * checks that state, shows a dialog for a remotely configured delay, then hands the ad to
 * InterstitialLoader wrapped in InterstitialCallback, which resets the counters and forwards
 * events to the caller.
 */
package com.zenrilio.securityphone.AppOpenAd

import app.service.ChannelCompat
import app.ads.AdFlags
import views.ViewFinder
import com.google.firebase.database.FirebaseDatabase
import com.zenrilio.securityphone.Activities.BaseActivity
import com.zenrilio.securityphone.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import app.ads.CrashHandler
import app.ads.InterstitialAds as InterstitialLoader
import app.ads.ReadyFlagSetter
import app.ads.TimerHolder
import app.settings.LocaleHelper
import adevents.AdCloseCallback
import com.google.android.gms.ads.AdError as AdShowError
import app.monetization.AdManager
import app.analytics.AnalyticsLogger
import app.analytics.RemoteConfig
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.MobileAds

class MyApplication : Application() {
    /**
     * Because this state lives in the companion, it is counted across all activities, not per
     * screen.
     */
    companion object InterstitialAds {

        /**
         * Callers that go past the gates get their callback later, through InterstitialCallback. A
         * destroyed activity returns with no callback at all.
         */
        @JvmStatic
        fun showInterstitial(activity: Activity, callback: AdCloseCallback?, isNativeAd: Boolean) {
            val myApplication = activity.application as MyApplication

            if (AdFlags.adsEnabled && BaseActivity.isOnline(activity)) {
                if (!isNativeAd) {
                    // The counter goes up even when the call is then skipped. Only
                    // InterstitialCallback resets it to 0.
                    adCounter++
                    val capType = RemoteConfig.getString("inter_cap_type_new")
                    // In time mode the ad is skipped while capReached is false. The caller gets
                    // onAdDismissed at once, so it can continue as if an ad had closed.
                    if (capType == "time" && !capReached) {
                        callback?.onAdDismissed()
                        return
                    }
                    // With a cap of 3, the first and second calls leave adCounter at 1 and 2 and
                    // are skipped. The third call reaches 3 and goes on to show.
                    if (capType == "clicks" && adCounter < RemoteConfig.getInstance().getLong("inter_cap_clicks_new")) {
                        callback?.onAdDismissed()
                        return
                    }
                }

                if (activity.isDestroyed) return
                val message = activity.getString(R.string.are_you_sure)
                // Any earlier dialog is closed before its reference in loadingDialog is
                // overwritten.
                dismissLoadingDialog()
                val view = activity.layoutInflater.inflate(R.layout.progress_dialog, null, false)
                // Fails fast, naming the missing resource, if the layout lacks the text view.
                val text: TextView = ViewFinder.findChildViewById<TextView>(view, R.id.progress_text)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.progress_text)))
                text.setText(message);
                // The layout root must be a LinearLayout. Because the dialog is not cancelable,
                // Back cannot dismiss it during the delay.
                val builder = AlertDialog.Builder(activity).setView(view as LinearLayout).setCancelable(false)
                loadingDialog = builder.show()

                // Make dialog background transparent
                loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val handler = Handler(activity.mainLooper)
                // postDelayed reads this value as milliseconds, so a value of 1500 keeps the
                // dialog up for 1.5 seconds.
                val delayTime = RemoteConfig.getInstance().getLong("loader_time_new")
                handler.postDelayed({
                    dismissLoadingDialog()
                    InterstitialLoader.showInterstitial(activity, InterstitialCallback(callback, activity))
                }, delayTime)
            } else {
                if (!BaseActivity.isOnline(activity)) {
                }
                // When ads are disabled or the device is offline, the callback still gets
                // onAdDismissed, so the caller's flow carries on.
                callback?.onAdDismissed()
            }
        }
        @JvmStatic
        fun dismissLoadingDialog() {
            loadingDialog?.let {
                if (it.isShowing) it.dismiss()
            }
        }
        fun showInterstitialSimple(activity: BaseActivity) {
            showInterstitial(activity,null, false)
        }
        /**
         * Resets the shared cap state and logs each ad event before or after forwarding it to the
         * caller's optional callback.
         */
        class InterstitialCallback(private val callback: AdCloseCallback?, private val activity: Activity) : AdCloseCallback() {
             override  fun onAdDismissed() {
                 adCounter = 0
                 capReached = false

                 // After inter_cap_time_new milliseconds, ReadyFlagSetter runs on the main thread,
                 // and TimerHolder.timer is started as well.
                 Handler(Looper.getMainLooper()).postDelayed(
                     ReadyFlagSetter(),
                     RemoteConfig.getInstance().getLong("inter_cap_time_new")
                 )
                 TimerHolder.timer.start()
                 callback?.onAdDismissed()
                 AnalyticsLogger(activity).logEvent(null, "interstitial_ad_dismissed")
            }

             /**
              * On failure the counters are left untouched, so the next click keeps counting from
              * the current value.
              */
             override  fun onAdFailedToShow(error: AdShowError) {
                callback?.onAdFailedToShow(error)
                AnalyticsLogger(activity).logEvent(null, "interstitial_ad_failed_to_show")
            }

             /**
              * Once an ad is visible, the counters are reset and the next interstitial is
              * requested with the remotely configured ad unit and no callback.
              */
             override  fun onAdShown() {
                capReached = false
                adCounter = 0
                 val adUnitId = RemoteConfig.getString("interstitial_ad_id_new")
                 InterstitialLoader.loadInterstitial(activity, adUnitId, null)
                 callback?.onAdShown()
                 AnalyticsLogger(activity).logEvent(null, "interstitial_ad_shown")
            }

        }

        var loadingDialog: AlertDialog? = null
        @JvmField
        var adCounter = 0
        @JvmField
        var capReached = false
    }
    /**
     * Every call forces fontScale back to 1.0 on the shared Resources, so the system font-size
     * setting never changes layout text size.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        configuration.fontScale = 1.0f
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun attachBaseContext(base: Context) {
        // Apply the saved locale
        val updatedContext = LocaleHelper.applySavedLocale(base)
        super.attachBaseContext(updatedContext)
    }
    override fun onCreate() {
        super.onCreate()

        MobileAds.initialize(this)
        FirebaseApp.initializeApp(this)
        FirebaseDatabase.getInstance()

        //Theme Changer
        val sharedPref = getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE)
        sharedPref.edit()

        // Follows the system when no theme was saved.
        val savedMode = sharedPref.getInt("app_theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setDefaultNightMode(savedMode)

        // This first access creates the AdManager. App-open ads are set up only for non-premium
        // users who are online at startup.
        if (!lazyDependency.value.isPremium()) {
            if (BaseActivity.isOnline(this))
            {
                AppOpenManager(this)
            }
        }
        // Create the notification channel in the background
        CoroutineScope(Dispatchers.IO).launch {
            val context: Context = this@MyApplication
            // Notification channels exist only on API 26 and above. The vibration values are
            // milliseconds that alternate between waiting and vibrating.
            if (Build.VERSION.SDK_INT >= 26) {
                val channel = ChannelCompat.createServiceChannel()
                channel.vibrationPattern = longArrayOf(100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }
        // This replaces the handler for uncaught exceptions on every thread in the process.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
    }

    /**
     * The value is lazy, so the AdManager is built on first use, once the Application can serve as
     * its context.
     */
    val lazyDependency: Lazy<AdManager> = lazy { AdManager(this) }

}
