/*
 * Builds the drawer's settings screen and saves what it changes. onCreate finds every view the
 * binding needs and throws if one is absent, then creates the ad manager, the AntiTheftStore and
 * the analytics logger, logs the screen and asks for an interstitial. Rows are shown or hidden
 * from the saved password, the network and consent state, and the premium state, and each row gets
 * its click listener. Switches and the seek bar read their start values from the store before
 * their listeners are attached, and the seek bar writes its value back only when the user lets go.
 * Back logs an event and finishes the screen only after the interstitial is dismissed.
 */
package com.zenrilio.securityphone.Activities

import adevents.AdCloseCallback
import app.monetization.AdManager
import app.analytics.AnalyticsLogger
import android.hardware.fingerprint.FingerprintManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.binding.ProfileSettingsBinding
import com.zenrilio.securityphone.AppOpenAd.MyApplication
import com.zenrilio.securityphone.R
import androidx.core.content.ContextCompat
import com.google.android.ump.UserMessagingPlatform
import app.listeners.ActivityActionListener
import app.listeners.DrawerActionListener
import app.listeners.DrawerClickListener
import app.listeners.DrawerNavigationListener
import app.listeners.DrawerPrivacyListener
import app.listeners.DrawerRateListener
import app.listeners.MultiClickListener
import app.listeners.SettingsSwitchListener
import app.listeners.ShareAppClickListener
import app.listeners.SwitchCheckListener
import app.listeners.VibrationSwitchListener
import app.settings.AntiTheftStore
import app.ui.ActionClickListener3
import util.ResultListener
import views.ViewFinder

/**
 * Settings screen opened from the drawer. onCreate and handleBackPress are final, so subclasses
 * cannot change how the screen is built or how back is handled.
 */
open class DrawerSettings : BaseActivity() {
    /**
     * Passed as the int argument to several listeners, while other rows get the same listener type
     * with 1, so this value is what sets those pairs apart.
     */
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The lateinit fields are assigned in onCreate, so handleBackPress and the seek bar listener
     * rely on onCreate having run first.
     */
    lateinit var preferences: AntiTheftStore
    lateinit var billing: AdManager
    lateinit var binding: ProfileSettingsBinding
    lateinit var analytics: AnalyticsLogger

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the custom view
        val view = layoutInflater.inflate(R.layout.profile_settings, null, false)
        // Each lookup casts to a nullable type and falls to throwMissingView when the id is not
        // found, so a layout without the view fails at once with the id's name. A view that exists
        // with a different type throws ClassCastException from the cast instead.
        val ads = ViewFinder.findChildViewById(view, R.id.ads_frame) as FrameLayout?
            ?: return throwMissingView(view, R.id.ads_frame)
        val adsDivider = ViewFinder.findChildViewById(view, R.id.ad_divider_1) as FrameLayout?
            ?: return throwMissingView(view, R.id.ad_divider_1)
        val adsDivider2 = ViewFinder.findChildViewById(view, R.id.ad_divider_2) as FrameLayout?
            ?: return throwMissingView(view, R.id.ad_divider_2)
        val adsDivider3 = ViewFinder.findChildViewById(view, R.id.ad_divider_3) as FrameLayout?
            ?: return throwMissingView(view, R.id.ad_divider_3)
        val iconImage = ViewFinder.findChildViewById(view, R.id.iv_back) as ImageView?
            ?: return throwMissingView(view, R.id.iv_back)
        val titleText = ViewFinder.findChildViewById(view, R.id.tv_feedback) as TextView?
            ?: return throwMissingView(view, R.id.tv_feedback)
        val rowOne = ViewFinder.findChildViewById(view, R.id.row_general) as LinearLayout?
            ?: return throwMissingView(view, R.id.row_general)
        val rowTwo = ViewFinder.findChildViewById(view, R.id.row_version) as LinearLayout?
            ?: return throwMissingView(view, R.id.row_version)
        val rowThree = ViewFinder.findChildViewById(view, R.id.row_unused) as LinearLayout?
            ?: return throwMissingView(view, R.id.row_unused)
        val rowFour = ViewFinder.findChildViewById(view, R.id.row_language) as LinearLayout?
            ?: return throwMissingView(view, R.id.row_language)
        val rowOneLabel = ViewFinder.findChildViewById(view, R.id.tv_privacy_policy) as TextView?
            ?: return throwMissingView(view, R.id.tv_privacy_policy)
        val rowFive = ViewFinder.findChildViewById(view, R.id.row_premium) as LinearLayout?
            ?: return throwMissingView(view, R.id.row_premium)
        val rowTwoLabel = ViewFinder.findChildViewById(view, R.id.tv_privacy_options) as TextView?
            ?: return throwMissingView(view, R.id.tv_privacy_options)
        val rowSix = ViewFinder.findChildViewById(view, R.id.row_security_question) as LinearLayout?
            ?: return throwMissingView(view, R.id.row_security_question)
        val rowSeven = ViewFinder.findChildViewById(view, R.id.row_intruder_selfies) as LinearLayout?
            ?: return throwMissingView(view, R.id.row_intruder_selfies)
        val rowThreeLabel = ViewFinder.findChildViewById(view, R.id.tv_share_app) as TextView?
            ?: return throwMissingView(view, R.id.tv_share_app)
        val rowEight = ViewFinder.findChildViewById(view, R.id.row_theme) as LinearLayout?
            ?: return throwMissingView(view, R.id.row_theme)
        val rowNine = ViewFinder.findChildViewById(view, R.id.row_mobile_tips) as LinearLayout?
            ?: return throwMissingView(view, R.id.row_mobile_tips)
        val dividerOne = ViewFinder.findChildViewById<View>(view, R.id.divider_1)
            ?: return throwMissingView(view, R.id.divider_1)
        val dividerTwo = ViewFinder.findChildViewById<View>(view, R.id.divider_2)
            ?: return throwMissingView(view, R.id.divider_2)
        val dividerThree = ViewFinder.findChildViewById<View>(view, R.id.divider_3)
            ?: return throwMissingView(view, R.id.divider_3)
        val dividerFour = ViewFinder.findChildViewById<View>(view, R.id.divider_4)
            ?: return throwMissingView(view, R.id.divider_4)
        val sliderRow = ViewFinder.findChildViewById(view, R.id.row_change_pin) as LinearLayout?
            ?: return throwMissingView(view, R.id.row_change_pin)
        val sliderLabel = ViewFinder.findChildViewById(view, R.id.tv_rate_us) as TextView?
            ?: return throwMissingView(view, R.id.tv_rate_us)
        val seekBar = ViewFinder.findChildViewById(view, R.id.seek_sensitivity) as SeekBar?
            ?: return throwMissingView(view, R.id.seek_sensitivity)
        val switchOne = ViewFinder.findChildViewById(view, R.id.switch_vibration) as Switch?
            ?: return throwMissingView(view, R.id.switch_vibration)
        val switchTwo = ViewFinder.findChildViewById(view, R.id.switch_fingerprint) as Switch?
            ?: return throwMissingView(view, R.id.switch_fingerprint)
        val switchThree = ViewFinder.findChildViewById(view, R.id.switch_torch) as Switch?
            ?: return throwMissingView(view, R.id.switch_torch)
        val switchFour = ViewFinder.findChildViewById(view, R.id.switch_screen_on) as Switch?
            ?: return throwMissingView(view, R.id.switch_screen_on)
        val switchLabel = ViewFinder.findChildViewById(view, R.id.tv_version) as TextView?
            ?: return throwMissingView(view, R.id.tv_version)
        val footerRow = ViewFinder.findChildViewById(view, R.id.row_ringtone) as LinearLayout?
            ?: return throwMissingView(view, R.id.row_ringtone)
        val footerLabel = ViewFinder.findChildViewById(view, R.id.tv_theme_name) as TextView?
            ?: return throwMissingView(view, R.id.tv_theme_name)
        val footerDivider = ViewFinder.findChildViewById<View>(view, R.id.footer_divider)
            ?: return throwMissingView(view, R.id.footer_divider)

        // The arguments are positional and must follow the binding constructor's order. The
        // inflated root is cast to FrameLayout, so the layout's root has to be one.
        binding = ProfileSettingsBinding(
            view as FrameLayout,
            ads,
            adsDivider,
            adsDivider2,
            adsDivider3,
            iconImage,
            titleText,
            rowOne,
            rowTwo,
            rowThree,
            rowFour,
            rowOneLabel,
            rowFive,
            rowTwoLabel,
            rowSix,
            rowSeven,
            rowThreeLabel,
            rowEight,
            rowNine,
            dividerOne,
            dividerTwo,
            dividerThree,
            dividerFour,
            sliderRow,
            sliderLabel,
            seekBar,
            switchOne,
            switchTwo,
            switchThree,
            switchFour,
            switchLabel,
            footerRow,
            footerLabel,
            footerDivider
        )

        // The binding is set before this line, and the code below reads and changes views through
        // it.
        setContentView(view)
        // The ad manager, preferences and analytics are created here, before anything below reads
        // them; billing.isPremium further down depends on this order.
        billing = AdManager(this)
        preferences = AntiTheftStore(this)
        analytics = AnalyticsLogger(this)
        analytics.logEvent(null, "settings_activity")

        MyApplication.InterstitialAds.showInterstitial(this, null, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ContextCompat.getMainExecutor(this)
        } else {
            val handler: Handler = Handler(mainLooper)
        }
        val biometricManager = getSystemService(FingerprintManager::class.java)
        binding.switchLabel.text = "1.64"

        // AppUpdateManager.appUpdateInfo is a Task, so ResultListener runs only if the update
        // check succeeds.
        AppUpdateManagerFactory.create(this).apply {
            // Inside apply, `this` is the manager, so the activity has to be passed as
            // this@DrawerSettings. The activity keeps the manager so AppUpdateListener can finish
            // a downloaded update.
            helper = this
            appUpdateInfo.addOnSuccessListener(ResultListener(4, this@DrawerSettings))
            // Attaches activityHelper to the manager so it receives install-state updates.
            registerListener(activityHelper)
        }
        // The same listener type is attached to rowFive further down, with 1 instead of
        // DEFAULT_FLAG.
        binding.rowSeven.setOnClickListener(DrawerClickListener(this, DEFAULT_FLAG))

        // Show or hide UI elements based on user password
        intent.getBooleanExtra("fromSETTINGS", true)
        // The change-PIN row, the security-question row and their two dividers appear only when a
        // password is stored; both null and an empty string hide all four.
        val password = preferences.userPassword
        if (!password.isNullOrEmpty()) {
            binding.sliderRow.visibility = View.VISIBLE
            binding.rowSix.visibility = View.VISIBLE
            binding.dividerOne.visibility = View.VISIBLE
            binding.dividerThree.visibility = View.VISIBLE
        } else {
            binding.sliderRow.visibility = View.GONE
            binding.rowSix.visibility = View.GONE
            binding.dividerOne.visibility = View.GONE
            binding.dividerThree.visibility = View.GONE
        }

        // Check network availability and consent, then show row two accordingly
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = cm.activeNetwork
        val networkCapabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }

        if (activeNetwork != null
            && networkCapabilities != null
            && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            && UserMessagingPlatform.getConsentInformation(this).getConsentStatus() == 3
        ) {
            binding.dividerTwo.visibility = View.VISIBLE
            binding.rowTwoLabel.visibility = View.VISIBLE
            binding.rowTwoLabel.setOnClickListener(ActivityActionListener(this, 1))
        } else {
            binding.dividerTwo.visibility = View.GONE
            binding.rowTwoLabel.visibility = View.GONE
        }

        // Set up several listeners
        binding.rowEight.setOnClickListener(MultiClickListener(this, 3))
        binding.rowThree.visibility = View.GONE
        // iconImage and rowThreeLabel both get ShareAppClickListener, with DEFAULT_FLAG and 1.
        binding.iconImage.setOnClickListener(ShareAppClickListener(this, DEFAULT_FLAG))

        // rowNine and sliderLabel share DrawerRateListener, with 1 and DEFAULT_FLAG.
        binding.rowNine.setOnClickListener(DrawerRateListener(this, 1))

        // "app_theme" defaults to -1, so a theme that was never saved falls to the last branch: 2
        // picks one string, 1 another, and -1 or any other value shows footer_label_one.
        if (preferences.prefs.getInt("app_theme", -1) == 2) {
            binding.footerLabel.text = getString(R.string.current_setting_dart_toast)
        } else if (preferences.prefs.getInt("app_theme", -1) == 1) {
            binding.footerLabel.text = getString(R.string.current_setting_light_toast)
        } else {
            binding.footerLabel.text = getString(R.string.footer_label_one)
        }

        // DrawerPrivacyListener goes on rowOneLabel with 1 and on sliderRow with DEFAULT_FLAG.
        binding.rowOneLabel.setOnClickListener(DrawerPrivacyListener(this, 1))

        // ActionClickListener3 takes the number first and the activity second, the reverse of the
        // other listeners here.
        binding.rowFour.setOnClickListener(ActionClickListener3(2, this))

        // Premium users see no rowFive. Its listener is still attached below, but a GONE view
        // takes no touches.
        if (billing.isPremium()) {
            binding.rowFive.visibility = View.GONE
        }

        binding.rowFive.setOnClickListener(DrawerClickListener(this, 1))

        // DrawerNavigationListener goes on titleText with DEFAULT_FLAG and on rowSix with 1, and
        // DrawerActionListener on footerRow and rowTwo in the same way.
        binding.titleText.setOnClickListener(DrawerNavigationListener(this, DEFAULT_FLAG))

        binding.footerRow.setOnClickListener(DrawerActionListener(this, DEFAULT_FLAG))

        binding.sliderLabel.setOnClickListener(DrawerRateListener(this, DEFAULT_FLAG))
        binding.sliderRow.setOnClickListener(DrawerPrivacyListener(this, DEFAULT_FLAG))

        // Initialize switches
        binding.switchOne.isChecked = preferences.prefs.getBoolean("setVibrationEnabled", true)
        binding.switchTwo.isChecked = preferences.prefs.getBoolean("finger", false)
        binding.switchThree.isChecked = preferences.prefs.getBoolean("setTorchEnabled", true)
        binding.switchFour.isChecked = preferences.prefs.getBoolean("detectWhileScreenOn", false)

        binding.switchOne.setOnCheckedChangeListener(
            SettingsSwitchListener(
                this,
                1
            )
        )
        // switchOne and switchTwo share SettingsSwitchListener, told apart by 1 and 2.
        binding.switchTwo.setOnCheckedChangeListener(SettingsSwitchListener(this, 2))
        // VibrationSwitchListener is built from the activity alone and is attached to switchThree.
        binding.switchThree.setOnCheckedChangeListener(VibrationSwitchListener(this))
        binding.switchFour.setOnCheckedChangeListener(SwitchCheckListener(this, DEFAULT_FLAG))

        // Only onStopTrackingTouch saves, so a drag writes once, on release. Releasing at 20
        // stores 20.0f under "SensitivityValue".
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progressValue: Int, fromUser: Boolean) {
                // no-op
            }

            override fun onStartTrackingTouch(seekbar: SeekBar) {
                // no-op
            }

            override fun onStopTrackingTouch(seekbar: SeekBar) {
                val editor = preferences.editor
                val progress = seekbar.progress
                editor.putFloat("SensitivityValue", progress.toFloat()).apply()
            }
        })

        // The saved float is cut to an int, with 15 as the default when nothing is stored. Setting
        // progress in code starts no touch tracking and onProgressChanged does nothing, so this
        // line saves nothing.
        binding.seekBar.progress = preferences.prefs.getFloat("SensitivityValue", 15f).toInt()

        // Row three label
        binding.rowThreeLabel.setOnClickListener(ShareAppClickListener(this, 1))

        binding.rowSix.setOnClickListener(DrawerNavigationListener(this, 1))

        binding.rowTwo.setOnClickListener(DrawerActionListener(this, 1))
    }

    /**
     * Declared as Nothing, so "?: return throwMissingView(...)" type-checks even though the return
     * never completes. getResourceName gives the full resource name, so the message ends in
     * something like id/ads_frame.
     */
    private fun throwMissingView(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * finish() is called only from onAdDismissed, the one event this callback subclass overrides.
     */
    final override fun handleBackPress() {
        analytics.logEvent(null, "drawer_setting_back_btn")
        MyApplication.InterstitialAds.showInterstitial(this, object : AdCloseCallback() {
            override fun onAdDismissed() {
                finish()
            }
        }, false)
    }
}
