/*
 * Main screen for choosing a protection mode. Each button handler stores a ProtectionEvent in
 * detectionType, logs a click, and calls launchDetection, which starts ActivationActivity for a
 * result. A RESULT_OK reply finishes this activity. onCreate runs in a fixed order: start the
 * in-app update check, reopen a mode passed in the intent on API below 33, count app opens to show
 * the intro once, inflate the layout, show the profile icon and guide overlay while no password is
 * stored, then gate the native ad and banner on network, shouldShowAds and remote flags. The
 * shared-preference listener registered in onCreate is removed in onDestroy, so those two calls
 * come as a pair.
 */
package com.zenrilio.securityphone.Activities

import app.ads.BannerLoadCoroutine
import app.ads.AdLauncherKt.loadNativeAd
import app.monetization.AdManager
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import androidx.activity.result.contract.ActivityResultContracts
import app.listeners.ActivityCallbacks
import app.listeners.EmptyContinuationOne
import app.listeners.EmptyContinuationTwo
import app.listeners.MultiClickListener
import app.listeners.OptionsClickListener
import app.listeners.PasswordVisibilityListener
import app.listeners.PinPadClickListener
import com.zenrilio.securityphone.R
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.service.ProtectionEvent
import app.settings.AntiTheftStore
import app.ui.ExitSheet
import app.ui.NativeAdHandler
import app.analytics.AnalyticsLogger
import app.analytics.RemoteConfig
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

open class OptionsActivity : BaseActivity() {
    /**
     * Null until a handler or the launch intent sets it. launchDetection does nothing while it is
     * null.
     */
    private var detectionType: ProtectionEvent? = null
    lateinit var prefs: AntiTheftStore
    private var sharedPrefs: SharedPreferences? = null
    private lateinit var prefsListener: PasswordVisibilityListener
    lateinit var tracker: AnalyticsLogger
    private lateinit var adsGate: AdManager
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Any result code other than RESULT_OK leaves this screen
     * open.
     */
    private val detectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                finish()
            }
        }

    /**
     * final stops subclasses of this open class from replacing the startup order below.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper = AppUpdateManagerFactory.create(this)
        // ActivityCallbacks gets the update info on success, and activityHelper is registered on
        // the same AppUpdateManager to receive install state changes.
        helper!!.appUpdateInfo.addOnSuccessListener(ActivityCallbacks(this))
        helper!!.registerListener(activityHelper)
        // getSerializableExtra(String) is deprecated from API 33, and this block reads the extra
        // only below that level. This runs before the layout and the prefs and tracker fields
        // exist, which works because launchDetection touches only detectionType and
        // detectionLauncher. If the extra is missing, the cast gives null and nothing launches.
        if (Build.VERSION.SDK_INT < 33) {
            detectionType = intent.getSerializableExtra("detection_type") as ProtectionEvent?
            launchDetection()
        }
        sharedPrefs = getSharedPreferences("AntiTheftCopyPrefs", MODE_PRIVATE)
        prefs = AntiTheftStore(this)
        // The counter defaults to 1 and is written back before the check. The first open reads 1
        // and stores 2, so the intro is shown. The second open reads 2 and stores 3, so it is not.
        // The first open is used up even when enable_intro_screen is off.
        val timesOpened = prefs.prefs.getInt("showIntroScreen", 1)
        prefs.editor.putInt("showIntroScreen", timesOpened + 1).apply()
        if (timesOpened == 1) {
            if(RemoteConfig.isEnabled("enable_intro_screen")) {
                val intent = Intent(this, IntroScreenActivity::class.java)
                // The intro opens on top of this activity, and the rest of onCreate still runs, so
                // this screen is ready when the intro closes.
                startActivity(intent)
            }
        }
        setContentView(R.layout.activity_options)
        adsGate = AdManager(this)
        tracker = AnalyticsLogger(this)
        tracker.logEvent(null,"options_activity")
        val proxSensorLayout: ImageView = findViewById(R.id.proximity_sensor)
        val motionSensorLayout: ImageView = findViewById(R.id.motion_sensor)
        val profile: ImageView = findViewById(R.id.profile_icon)
        // The icon is visible only while getUserPassword returns null.
        profile.visibility =
            if(prefs.getUserPassword()==null) View.VISIBLE else View.GONE
        prefsListener = PasswordVisibilityListener(this, profile)
        // SharedPreferences holds its listeners weakly, so keeping this one in the prefsListener
        // field keeps it alive until onDestroy unregisters it.
        sharedPrefs!!.registerOnSharedPreferenceChangeListener(prefsListener)

        // The guide overlay points at the profile icon. It is added on every creation while no
        // password is stored, and it is dismissed by touching anywhere.
        if (prefs.getUserPassword() == null) {
            val message = getString(R.string.profile_tutorial_text)
            val tutorialView =GuideView(this, profile)
            tutorialView.mGravity = Gravity.auto
            tutorialView.dismissType = DismissType.anywhere
            tutorialView.pointerType = PointerType.circle
            tutorialView.setTitle(null)
            // getString returns a non-null String in Kotlin, so this check always passes.
            if (message != null) {
                tutorialView.setContentText(message)
            }
            // Added to the window's decor view, the overlay covers the whole
            // screen, not just the content area.
            tutorialView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            tutorialView.setClickable(false)
            ((tutorialView.context as Activity).window.decorView as ViewGroup).addView(tutorialView)
            // Fades the overlay in from transparent over 400 ms. fillAfter keeps it at full
            // opacity once the animation ends.
            val fadeIn = AlphaAnimation(0f, 1f)
            fadeIn.duration = 400L
            fadeIn.fillAfter = true
            tutorialView.startAnimation(fadeIn)
        }
        profile.setOnClickListener(MultiClickListener(this, 6))
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities =
            if (activeNetwork != null) {
                connectivityManager.getNetworkCapabilities(activeNetwork)
            } else {
                null
            }

        // With no usable network this whole block is skipped, so neither ad is requested and the
        // banner views keep the visibility the layout gives them.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ) {
                val connectivityManagerNative =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkNative = connectivityManagerNative.activeNetwork
                val capabilitiesNative =
                    if (activeNetworkNative != null) {
                        connectivityManagerNative.getNetworkCapabilities(activeNetworkNative)
                    } else {
                        null
                    }
                if (capabilitiesNative != null) {
                    if (capabilitiesNative.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilitiesNative.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilitiesNative.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    ) {
                        // The native ad needs ads allowed plus enable_main_native_new, and its
                        // placement comes from native_main_location_new. For example, "bottom"
                        // selects adframe_bottom, while any other value such as "left" gives null
                        // and nothing loads.
                        if (!adsGate.shouldShowAds()) {
                            if (RemoteConfig.isEnabled("enable_main_native_new")) {
                                val buttonColor = RemoteConfig.getString("main_native_btn_color_new")
                                val textColor = RemoteConfig.getString("main_native_btn_text_color_new")
                                val adButtonRounded = RemoteConfig.isEnabled("main_ad_btn_round_new")
                                val adType = RemoteConfig.getString("native_main_type_new")
                                val adContainer: FrameLayout? = when (
                                    RemoteConfig.getString("native_main_location_new")
                                ) {
                                    "top" -> findViewById(R.id.adframe_top)
                                    "bottom" -> findViewById(R.id.adframe_bottom)
                                    "center" -> findViewById(R.id.adframe_center)
                                    else -> null
                                }

                                if (adContainer != null) {
                                    // trim drops surrounding whitespace from the remote value
                                    // before it is used as the ad unit id.
                                    val adId = RemoteConfig.getString("native_main_id_new").trim()
                                    // The native-ad handler is passed with the container, remote
                                    // styling values and the "option" placement tag.
                                    loadNativeAd(EmptyContinuationOne(), NativeAdHandler(1), adContainer,
                                        adId,adType, buttonColor, textColor,"option",adButtonRounded)
                                }
                            }
                        }
                    }
                }
                // These three views are looked up only inside the connected branch, since only the
                // code below changes them.
                val mainBanner = findViewById<RelativeLayout>(R.id.banner_layout_main)
                val mainBannerAd = findViewById<FrameLayout>(R.id.banner_container)
                val white_space = findViewById<Space>(R.id.white_space)

                val connectivityManagerBanner =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkBanner = connectivityManagerBanner.activeNetwork
                val capabilitiesBanner =
                    if (activeNetworkBanner != null) {
                        connectivityManagerBanner.getNetworkCapabilities(activeNetworkBanner)
                    } else {
                        null
                    }

                // The banner has its own gate: network, ads allowed and enable_banner_main_new.
                // Only when all three pass are the container and its spacer made visible before
                // loading.
                if (capabilitiesBanner != null &&
                    (capabilitiesBanner.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilitiesBanner.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilitiesBanner.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    if (!adsGate.shouldShowAds()) {
                        if (RemoteConfig.isEnabled("enable_banner_main_new")) {
                            mainBanner.visibility = View.VISIBLE
                            white_space.visibility = View.VISIBLE
                            val adId = RemoteConfig.getString("banner_main_id_new")
                            val isCollapsible = RemoteConfig.isEnabled("make_main_banner_collapsable_new")
                            // Runs the banner loading on the main dispatcher
                            suspend {
                                // BannerLoadCoroutine is the block argument of withContext, so it
                                // runs on Dispatchers.Main. startCoroutine starts the lambda at
                                // once, with EmptyContinuationTwo as its completion.
                                withContext(
                                    Dispatchers.Main,
                                    BannerLoadCoroutine(mainBannerAd, adId,isCollapsible,"options")
                                )
                            }.startCoroutine(EmptyContinuationTwo())
                        } else {
                            // The container, its wrapper and the spacer are hidden together so no
                            // empty gap is left where the banner would be.
                            mainBannerAd.visibility = View.GONE
                            mainBanner.visibility = View.GONE
                            white_space.visibility = View.GONE
                        }
                    } else {
                        mainBannerAd.visibility = View.GONE
                        mainBanner.visibility = View.GONE
                        white_space.visibility = View.GONE
                    }
                } else {
                    mainBannerAd.visibility = View.GONE
                    mainBanner.visibility = View.GONE
                    white_space.visibility = View.GONE
                }
            }
        }
        // These listeners are attached on every path, whatever happened with the ads above.
        proxSensorLayout.setOnClickListener(PinPadClickListener(this,2))
        motionSensorLayout.setOnClickListener(OptionsClickListener(this,3))
    }

    final override fun onDestroy() {
        // sharedPrefs is assigned in onCreate before any return point, so the non-null assertion
        // holds here.
        sharedPrefs!!.unregisterOnSharedPreferenceChangeListener(prefsListener)
        super.onDestroy()
    }


    /**
     * Each mode handler below takes a View it does not use, sets detectionType before logging, and
     * then launches. For example, motionSensor sends MOTION to ActivationActivity.
     */
    fun proximitySensor(view: View) {
        detectionType = ProtectionEvent.POCKET
        tracker.logEvent(null,"option_activity_btn_proximity")
        launchDetection()
    }

    fun motionSensor(view: View) {
        detectionType = ProtectionEvent.MOTION
        tracker.logEvent(null,"option_activity_btn_motion")
        launchDetection()
    }

    fun wifiSensor(view: View) {
        detectionType = ProtectionEvent.WIFI_DISCONNECT
        tracker.logEvent(null,"option_activity_btn_wifi")
        launchDetection()
    }

    fun chargerDetection(view: View) {
        detectionType = ProtectionEvent.CHARGER_DISCONNECT
        tracker.logEvent(null,"option_activity_btn_charger")
        launchDetection()
    }

    fun headphoneSensor(view: View) {
        detectionType = ProtectionEvent.HEADPHONE
        tracker.logEvent(null,"option_activity_btn_headphone")
        launchDetection()
    }

    fun fullBattery(view: View) {
        detectionType = ProtectionEvent.FULL_BATTERY
        tracker.logEvent(null,"option_activity_btn_full_battery")
        launchDetection()
    }

    fun clapDetection(view: View) {
        detectionType = ProtectionEvent.CLAP_DETECTION
        tracker.logEvent(null,"option_activity_btn_clap_detection")
        launchDetection()
    }

    fun whistleDetection(view: View) {
        detectionType = ProtectionEvent.WHISTLE_DETECTION
        tracker.logEvent(null,"option_activity_btn_whistle_detection")
        launchDetection()
    }

    /**
     * Unlike the other modes, this one uses a plain startActivity to AllSelfieActivity, so no
     * result comes back and this screen is never finished by it.
     */
    fun intruderSelfie(view: View) {
        detectionType = ProtectionEvent.INTRUDER_SELFIE
        tracker.logEvent(null,"option_activity_btn_intruder_selfie")
        val intent =
            Intent(this, AllSelfieActivity::class.java).putExtra("detection_type", detectionType)
        startActivity(intent)
    }

    final override fun handleBackPress() {
        // The isDestroyed check stops the sheet from being shown through the fragment manager of a
        // destroyed activity. The event is logged when the sheet is shown.
        if (!isDestroyed) {
            ExitSheet().show(supportFragmentManager, "ExitSheet")
            tracker.logEvent(null, "option_activity_exit_dialog_exit_btn")
        }
    }

    /**
     * The null check covers a start with no detection_type extra. Otherwise the current mode goes
     * to ActivationActivity as a Serializable extra through detectionLauncher.
     */
    private fun launchDetection() {
        if (detectionType == null) return

        detectionLauncher.launch(
            Intent(this, ActivationActivity::class.java)
                .putExtra("detection_type", detectionType)
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
