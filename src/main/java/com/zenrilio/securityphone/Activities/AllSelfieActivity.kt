/*
 * Lists the intruder selfies saved under Pictures/Anti-Theft-Alarm, newest first, and holds two
 * switches for the intruder selfie settings along with the permission sheets around them. onCreate
 * builds the views and helpers, restores both switches from preferences and may place a native ad.
 * onStart calls loadSelfies, so the count text, list and banner are rebuilt each time the screen
 * becomes visible. onDetectionSwitchChanged checks overlay, notification, camera, storage and
 * device admin access, then shows either a permission sheet or a confirmation sheet. The dialog
 * references and result launchers are public fields used by listener classes, and onDestroy
 * dismisses the dialogs.
 */
package com.zenrilio.securityphone.Activities

import android.Manifest
import android.app.AlertDialog
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.zenrilio.securityphone.AppOpenAd.MyApplication
import com.zenrilio.securityphone.R
import com.zenrilio.securityphone.receivers.DeviceAdminReceiver
import app.ui.ActionClickListener
import app.ui.ActionClickListener2
import app.listeners.NavClickListener
import app.ads.BannerLoadCoroutine
import app.ads.AdLauncherKt.loadNativeAd
import app.binding.ButtonPairTextBinding
import app.binding.ConfirmDialogBinding
import app.binding.ItemActionBinding
import app.binding.PreferencesBinding
import app.binding.SettingsListBinding
import app.monetization.AdManager
import app.callbacks.OverlayResultCallback
import app.service.ProtectionEvent
import adevents.AdCloseCallback
import app.listeners.MiuiSettingsListener
import app.listeners.MultiClickListener
import app.listeners.EmptyContinuationOne
import app.listeners.NativeAdHandler
import app.listeners.PermissionActionListener
import app.listeners.PermissionClickListener
import app.listeners.PermissionDismissListener
import app.listeners.PermissionSheetClickListener
import app.listeners.SelfieActionClickListener
import app.listeners.SelfieClickListener
import app.listeners.SelfieSwitchListener
import app.listeners.SettingsSwitchListener
import app.listeners.SwitchResetDismissListener
import app.listeners.IntruderSelfieEnableListener
import app.listeners.IntruderSelfieDisableListener
import app.listeners.UnconfinedNoOpContinuation
import app.permissions.PermissionResultCallback
import app.callbacks.ActivityCallback
import app.analytics.AnalyticsLogger
import app.analytics.RemoteConfig
import app.settings.AntiTheftStore
import app.ui.SelfieAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bumptech.glide.Glide
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows the saved intruder selfies and the switches of the intruder selfie detection */
class AllSelfieActivity : BaseActivity() {
    /**
     * Read from the "detection_type" intent extra in onCreate and null when that extra is absent;
     * onDetectionSwitchChanged acts only when it equals INTRUDER_SELFIE.
     */
    var detectionType: ProtectionEvent? = null
    /**
     * The switch most recently passed to onDetectionSwitchChanged, exposed as a plain field so
     * other classes can read it.
     */
    @JvmField
    var lastSwitch: Switch? = null
    /**
     * These lateinit fields are set in onCreate, and loadSelfies reads them, so loadSelfies must
     * run only after onCreate, which the onStart call guarantees.
     */
    lateinit var analytics: AnalyticsLogger
    lateinit var adManager: AdManager
    lateinit var prefsManager: AntiTheftStore
    lateinit var binding: SettingsListBinding
    lateinit var countText: TextView
    /**
     * Raw folder listing from loadSelfies, sorted oldest first; null when listFiles fails, and
     * left unchanged when the folder does not exist.
     */
    var selfieFiles: Array<File>? = null
    @JvmField
    var selfiePaths = ArrayList<String>()
    @JvmField
    var allowPermissionDialog: BottomSheetDialog? = null
    @JvmField
    var settingsDialog: BottomSheetDialog? = null

    @JvmField
    var eventPermissionDialog: BottomSheetDialog? = null
    /**
     * Set to true once the confirmation sheet has been shown; while it stays true,
     * onDetectionSwitchChanged does not build that sheet again.
     */
    @JvmField
    var dialogShown = false

    @JvmField
    var permissionRequested = false
    @JvmField
    var intruderDialog: BottomSheetDialog? = null
    @JvmField
    var activeDialog: AlertDialog? = null

    /**
     * Launchers are registered in field initializers, so registration happens while the activity
     * is constructed, before it reaches STARTED, as registerForActivityResult requires; this one
     * asks for one permission and passes the boolean result to PermissionResultCallback.
     */
    @JvmField
    val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(4, this)
    )

    /**
     * Requests several permissions at once; ActivityCallback receives the map of each permission
     * to its grant result.
     */
    @JvmField
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ActivityCallback(2, this)
    )

    /**
     * Opens a system settings screen and hands the returned ActivityResult to
     * OverlayResultCallback.
     */
    @JvmField
    val overlayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OverlayResultCallback(3, this)
    )

    /**
     * Runs the device admin screen started by requestDeviceAdmin, with its result going to the
     * same callback type, built with the same argument, as the overlay launcher.
     */
    @JvmField
    val deviceAdminLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OverlayResultCallback(3, this)
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content first, because every findViewById and binding
        // access below needs the inflated layout.
        binding = SettingsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adManager = AdManager(this)
        analytics = AnalyticsLogger(this)
        analytics.logEvent(null, "all_selfie_activity")

        // Asks the shared interstitial helper to show an ad on entry, passing no close callback.
        MyApplication.InterstitialAds.showInterstitial(this, null, false)

        prefsManager = AntiTheftStore(this)
        detectionType =
            intent.getSerializableExtra("detection_type") as ProtectionEvent?
        intent.getBooleanExtra("fromSettings", false)

        // Replaces the process-wide VM policy with a default builder policy, which enables no
        // detections or penalties.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        // The non-null assertion means the layout must contain countText, or onCreate throws here.
        countText = findViewById<TextView>(R.id.countText)!!


        findViewById<View>(R.id.backButton)!!.setOnClickListener(SelfieClickListener(this, 0))

        binding.footerText.setOnClickListener(MultiClickListener(this, 1))

        // Premium users do not see the addObject view, but its click listener is still attached
        // below.
        if (adManager.isPremium()) {
            findViewById<View>(R.id.addObject)!!.visibility = View.GONE
        } else {
            findViewById<View>(R.id.addObject)!!.visibility = View.VISIBLE
        }
        findViewById<View>(R.id.addObject)!!.setOnClickListener(
            SelfieActionClickListener(
                this,
                1
            )
        )

        // Both switches are restored from the preference keys before their listeners are attached,
        // so setting isChecked here does not fire those listeners; a missing key reads as off.
        binding.firstSwitch.isChecked = prefsManager.prefs
            .getBoolean("intruderSelfie", false)
        binding.secondSwitch.isChecked = prefsManager.prefs
            .getBoolean("intruderLockSelfie", false)

        binding.firstSwitch.setOnCheckedChangeListener(SettingsSwitchListener(this, 0))
        binding.secondSwitch.setOnCheckedChangeListener(SelfieSwitchListener(this))

        // A network counts as online only when it has a Wi-Fi, cellular or Ethernet transport;
        // with no active network, isOnline stays false and no native ad is requested.
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        var isOnline = false

        if (activeNetwork != null) {
            val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
            isOnline = caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }

        // The native ad needs three things: being online, not being premium, and the remote flag
        // being on.
        if (isOnline && !adManager.isPremium()) {


            val enableNative = RemoteConfig.getBoolean("enable_intruder_selfie_native_new")
            if (enableNative) {


                // Button color, text color, corner style and layout type all come from remote
                // config, so the ad's look can change without a new build.
                val btnColor =
                    RemoteConfig.getString("intruder_selfie_native_btn_color_new")
                val btnText = RemoteConfig.getString("intruder_selfie_native_btn_text_color_new")
                val adButtonRounded = RemoteConfig.getBoolean("intruder_selfie_ad_btn_round_new")
                val adType =
                    RemoteConfig.getString("native_intruder_selfie_type_new")

                val location =
                    RemoteConfig.getString("native_intruder_selfie_location_new")

                var adContainer: FrameLayout? = null

                // Only "center" or "top" picks a container; any other value leaves adContainer
                // null, and the ad load is skipped.
                when (location) {
                    "center" -> adContainer =
                        findViewById(R.id.addBannerMiddle)
                    "top" -> adContainer =
                        findViewById<FrameLayout>(R.id.addBannerTop)
                }


                if (adContainer != null) {
                    // The unit id is trimmed so that stray whitespace in the remote value does not
                    // end up in the request.
                    val adUnitId =
                        RemoteConfig.getString("native_intruder_selfie_id_new").trim()

                    val loader = NativeAdHandler()

                    // Passes the container, unit id and remote styling to loadNativeAd under the
                    // "intruder_selfie" placement name.
                    loadNativeAd(
                        EmptyContinuationOne(),
                        loader,
                        adContainer,
                        adUnitId,
                        adType,
                        btnColor,
                        btnText,
                        "intruder_selfie",
                        adButtonRounded
                    )

                }
            }
        }
    }

    /** Loads and displays selfies captured by user detection */
    fun loadSelfies() {
        // Builds its result by listing the selfie folder, sorting it, setting the count text,
        // toggling list or empty views, maybe loading a banner, and finally attaching a fresh
        // adapter.
        analytics.logEvent(null, "all_selfies")
        selfiePaths = ArrayList()
        // The folder is the public Pictures directory plus the "Anti-Theft-Alarm" subfolder; when
        // it does not exist, the count shows selfie_0 and the list stays empty.
        val picturesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        val directory = File(picturesDir, "Anti-Theft-Alarm")

        if (directory.isDirectory) {
            selfieFiles = directory.listFiles()
            // Sorts in place by modification time, ascending, so the oldest file comes first until
            // the reversal below.
            selfieFiles?.sortBy { it.lastModified() }
            if (selfieFiles != null) {
                // The count is taken over every entry in the folder, subfolders included; for
                // example, 0 gives selfie_0, 2 gives selfie_2, and 5 falls to selfie_more.
                when (selfieFiles!!.size) {
                    0 -> countText.setText(R.string.selfie_0)
                    1 -> countText.setText(R.string.selfie_1)
                    2 -> countText.setText(R.string.selfie_2)
                    else -> countText.setText(R.string.selfie_more)
                }
                for (file in selfieFiles!!) {
                    // Only non-null entries are collected as absolute paths, so selfiePaths can be
                    // shorter than selfieFiles.
                    if (file != null) {
                        selfiePaths.add(file.absolutePath)
                    }
                }
            } else {
                countText.setText(R.string.selfie_0)
            }
        } else {
            countText.setText(R.string.selfie_0)
        }



        // An empty path list shows headerText and hides both the list and footerText; any paths
        // show the list and footer instead.
        if (selfiePaths.isEmpty()) {
            binding.itemList.visibility = View.GONE
            binding.headerText.visibility = View.VISIBLE
            binding.footerText.visibility = View.GONE
        } else {
            binding.itemList.visibility = View.VISIBLE
            binding.headerText.visibility = View.GONE
            binding.footerText.visibility = View.VISIBLE
        }
        // The files are sorted oldest first above, so the reversed list shows the newest first.
        Collections.reverse(selfiePaths)
        // The banner is considered only when there is at least one selfie, so an empty screen
        // never requests one.
        if (!selfiePaths.isEmpty()) {
            // The cast throws when addSelfieBanner is missing or is not a RelativeLayout.
            val bannerContainer =
                findViewById<View?>(R.id.addSelfieBanner) as RelativeLayout
            val adView = findViewById<FrameLayout>(R.id.bannerContainer)!!

            // Same transport test as in onCreate, repeated here because network state may have
            // changed since creation.
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            var isOnline = false

            if (activeNetwork != null) {
                val caps =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                isOnline = caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            }

            if (isOnline && !adManager.isPremium()) {
                // The remote flag controls whether the banner is shown; when it is off, both the
                // outer container and the ad frame are hidden.
                val enableBanner =
                    RemoteConfig.getBoolean("enable_banner_intruder_selfie_new")
                if (enableBanner) {

                    bannerContainer.visibility = View.VISIBLE

                    var bannerId =
                        RemoteConfig.getString("banner_intruder_selfie_id_new")

                    val isCollapsible =
                        RemoteConfig.getBoolean("make_intruder_selfie_banner_collapsable_new")

                    // The suspend lambda is started bare with startCoroutine, outside any
                    // CoroutineScope, and its outcome is delivered to this continuation.
                    val completion = UnconfinedNoOpContinuation()
                    // BannerLoadCoroutine gets the frame to fill, the remote unit id, the
                    // collapsible flag and the placement name.
                    val bannerTask = BannerLoadCoroutine(
                        adView,
                        bannerId,
                        isCollapsible,
                        "intruder_selfie"
                    )
                    // Loads the banner on the main dispatcher
                    suspend { withContext(Dispatchers.Main, bannerTask) }
                        .startCoroutine(completion)
                } else {
                    // Hiding both the frame and its container leaves no empty ad space in the
                    // layout.
                    adView.visibility = View.GONE
                    bannerContainer.visibility = View.GONE
                }
            } else {
                adView.visibility = View.GONE
                bannerContainer.visibility = View.GONE
            }
        }
        // An empty implementation of the marker interface, which the adapter takes as its
        // listener.
        val selfieListener = object : SelfieItemListener {}
        // A new adapter is built on every load, bound to the list that was just rebuilt.
        binding.itemList.adapter = SelfieAdapter(this, selfieListener, selfiePaths)
    }

    /** Shows the dialog asking the user to allow a single permission */
    fun showPermissionDialog(
        headerText: String?,
        iconResId: Int,
        subHeaderText: String?,
        bodyText: String?,
        permission: String?
    ) {

        // Logs the event first, then builds a new sheet that replaces any earlier reference in
        // allowPermissionDialog.
        analytics.logEvent(null, "activate_allow_permission_dialog")


        allowPermissionDialog = BottomSheetDialog(
            this,
            R.style.RoundedBottomSheetDialog
        )
        val dialogBinding = ItemActionBinding.inflate(LayoutInflater.from(this))
        allowPermissionDialog!!.setContentView(dialogBinding.root)
        dialogBinding.iconImage.setImageResource(iconResId)
        dialogBinding.firstText.setText(headerText)
        dialogBinding.secondText.text = subHeaderText
        // The body is set as plain text, then read back and parsed as HTML in legacy mode, so
        // markup in bodyText shows as formatting; a null body becomes empty text.
        dialogBinding.thirdText.text = bodyText
        dialogBinding.thirdText.setText(
            Html.fromHtml(
                dialogBinding.thirdText.getText().toString(),
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        // Allow and deny both receive the permission string, so this one sheet serves whichever
        // permission the caller names.
        dialogBinding.allowButton.setOnClickListener(
            PermissionActionListener(
                this,
                permission,
                2
            )
        )
        dialogBinding.denyButton.setOnClickListener(
            PermissionSheetClickListener(this, permission)
        )

        // Opening the sheet fully expanded shows the whole content without dragging.
        allowPermissionDialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        allowPermissionDialog!!.show()
    }

    /** Checks the permissions the intruder selfie needs and shows the permission or the activation dialog */
    fun onDetectionSwitchChanged(switchButton: Switch?) {
        // A null switch returns early without recording anything or showing any dialog.
        if (switchButton == null) return
        lastSwitch = switchButton

        // Overlay and notification grants are read for every detection type, but only the
        // INTRUDER_SELFIE branch below uses them.
        val overlayPermission = Settings.canDrawOverlays(this)
        val notificationPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED


        if (detectionType == ProtectionEvent.INTRUDER_SELFIE) {
            val adminActive =
                getSystemService(DevicePolicyManager::class.java)!!
                    .isAdminActive(
                        ComponentName(this, DeviceAdminReceiver::class.java)
                    )
            // The first switch never requires device admin; the second passes only when the admin
            // receiver is active. For example, with admin inactive, the first switch passes this
            // check and the second fails.
            val deviceAdmin =
                if (adminActive || switchButton == binding.firstSwitch) true else false
            // Below Android 13 the storage permission is WRITE_EXTERNAL_STORAGE; on 13 and later
            // it is READ_MEDIA_IMAGES.
            val storagePermission =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                else
                    Manifest.permission.READ_MEDIA_IMAGES
            val cameraPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

            // On Android 13 and later, storage counts as granted without a check; below that,
            // WRITE_EXTERNAL_STORAGE must be granted.
            val storageGranted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                ContextCompat.checkSelfPermission(this, storagePermission) == PackageManager.PERMISSION_GRANTED
            else true


            // Any single missing grant routes to the permission sheet. For example, the second
            // switch with admin inactive but everything else granted still opens this sheet rather
            // than the confirmation.
            if (!overlayPermission || !deviceAdmin || !cameraPermission || !storageGranted || !notificationPermission) {
                analytics.logEvent(null, "event_permission_dialog")

                // A new sheet is built on every call, overwriting the field, so onDestroy only
                // ever dismisses the latest one.
                eventPermissionDialog = BottomSheetDialog(
                    this,
                    R.style.RoundedBottomSheetDialog
                )
                val dialogBinding =
                    PreferencesBinding.inflate(LayoutInflater.from(this))
                eventPermissionDialog!!.setContentView(dialogBinding.root)
                // The second row, which is tied to the device admin, appears only for the second
                // switch, matching the gating above.
                if (switchButton == binding.firstSwitch) {
                    dialogBinding.adminRow.visibility = View.GONE
                } else if (switchButton == binding.secondSwitch) {
                    dialogBinding.adminRow.visibility = View.VISIBLE
                }
                // Row visibility depends on detectionType; here the camera and storage rows show,
                // and the microphone row is hidden.
                if (detectionType == ProtectionEvent.INTRUDER_SELFIE || detectionType == ProtectionEvent.WHISTLE_DETECTION || detectionType == ProtectionEvent.CLAP_DETECTION) {
                    dialogBinding.cameraRow.visibility = View.VISIBLE
                } else {
                    dialogBinding.cameraRow.visibility = View.GONE
                }
                if (detectionType == ProtectionEvent.INTRUDER_SELFIE) {
                    dialogBinding.storageRow.visibility = View.VISIBLE
                } else {
                    dialogBinding.storageRow.visibility = View.GONE
                }
                // The notification row appears only on Android 13 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {   // android 13+
                    dialogBinding.notificationRow.visibility = View.VISIBLE
                } else {
                    dialogBinding.notificationRow.visibility = View.GONE
                }
                if (detectionType == ProtectionEvent.WHISTLE_DETECTION || detectionType == ProtectionEvent.CLAP_DETECTION) {
                    dialogBinding.microphoneRow.visibility = View.VISIBLE
                } else {
                    dialogBinding.microphoneRow.visibility = View.GONE
                }

                // Each switch shows the grant state at the moment the sheet is built; nothing here
                // refreshes them while the sheet stays open.
                dialogBinding.overlaySwitch.setChecked(Settings.canDrawOverlays(this))
                dialogBinding.notificationSwitch.setChecked(
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                )
                dialogBinding.microphoneSwitch.setChecked(
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                )
                // The admin, camera and storage switches are filled only for INTRUDER_SELFIE;
                // otherwise they keep their layout defaults.
                if (detectionType == ProtectionEvent.INTRUDER_SELFIE) {
                    dialogBinding.adminSwitch.setChecked(
                        getSystemService(DevicePolicyManager::class.java)!!
                            .isAdminActive(
                                ComponentName(this, DeviceAdminReceiver::class.java)
                            )
                    )
                    dialogBinding.cameraSwitch.setChecked(
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    )
                    // On Android 13 and later, this switch shows the READ_MEDIA_IMAGES grant,
                    // which the gate above does not require.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        dialogBinding.storageSwitch.setChecked(
                            ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        )
                    } else {
                        dialogBinding.storageSwitch.setChecked(
                            ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.READ_MEDIA_IMAGES
                            ) == PackageManager.PERMISSION_GRANTED
                        )
                    }
                }
                // Each row gets its own listener object to start that row's grant flow; the
                // numbers passed are given to those listener classes unchanged.
                dialogBinding.overlayRow.setOnClickListener(
                    ActionClickListener(2, this)
                )
                dialogBinding.notificationRow.setOnClickListener(
                    SelfieActionClickListener(this, 0)
                )
                dialogBinding.adminRow.setOnClickListener(
                    NavClickListener(0, this)
                )
                dialogBinding.cameraRow.setOnClickListener(
                    ActionClickListener2(3, this)

                )
                dialogBinding.storageRow.setOnClickListener(
                    PermissionClickListener(this, 0)
                )

                // The dismiss listener receives the switch that opened the sheet.
                eventPermissionDialog!!.setOnDismissListener(
                    PermissionDismissListener(this, switchButton)
                )
                eventPermissionDialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                eventPermissionDialog!!.show()
            } else if (!dialogShown && (intruderDialog == null || !intruderDialog!!.isShowing())) {
                dialogShown = true
                intruderDialog = BottomSheetDialog(
                    this,
                    R.style.RoundedBottomSheetDialog
                )
                val dialogBinding =   ButtonPairTextBinding.inflate(LayoutInflater.from(this))
                intruderDialog!!.setContentView(dialogBinding.root)
                // The non-null assertion holds here because this branch runs only when
                // detectionType equals INTRUDER_SELFIE.
                val enableResId = detectionType!!.labelResId
                dialogBinding.valueText.setText(enableResId)
                if (detectionType == ProtectionEvent.INTRUDER_SELFIE) {
                    dialogBinding.subtitleText.setText(R.string.intruder_switch_dialog)
                }
                // Both buttons and the dismiss listener receive the same switch, so whichever way
                // the sheet closes, the handler knows which switch it concerns.
                dialogBinding.primaryButton.setOnClickListener(
                    IntruderSelfieEnableListener(this, switchButton)
                )
                dialogBinding.secondaryButton.setOnClickListener(
                    IntruderSelfieDisableListener(this, switchButton)
                )
                intruderDialog!!.setOnDismissListener(
                    SwitchResetDismissListener(this, switchButton)
                )
                intruderDialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                intruderDialog!!.show()
            }
        }

    }

    /** Handles ability to show overlays through other apps */
    fun requestOverlayPermission(activity: AllSelfieActivity?) {
        // Lowercasing with Locale.ROOT keeps the comparison from depending on the device locale's
        // case rules.
        if (Build.MANUFACTURER.lowercase(Locale.ROOT) == "xiaomi") {
            // On these devices, a cancelable guide sheet is shown instead of going straight to
            // system settings.
            val dialog = BottomSheetDialog(this, R.style.RoundedBottomSheetDialog)
            val dialogBinding = ConfirmDialogBinding.inflate(LayoutInflater.from(this))
            dialog.setContentView(dialogBinding.root)
            dialog.setCancelable(true)

            val isMiui = (Build.MANUFACTURER.lowercase(Locale.ROOT) == "xiaomi")
            dialogBinding.iconImage.visibility = if (isMiui) View.VISIBLE else View.GONE

            if (isMiui) {
                // Glide loads the raw guide resource into the icon view.
                Glide.with(this).load(R.raw.miui_popup_guide).into(dialogBinding.iconImage)
            }

            // The settings button receives the dialog so its listener can act on it, for example
            // to close it when moving on.
            dialogBinding.settingsButton.setOnClickListener(
                MiuiSettingsListener(this, dialog, 1)
            )
            dialogBinding.cancelButton.setOnClickListener(
                NavClickListener(1, dialog)
            )
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.show()
        } else if (activity != null) {
            /** Open overlay permission settings */
            try {
                // The package: URI opens the overlay permission page for this specific app, using
                // the given activity's package name.
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.packageName)
                )
                overlayLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                e.toString()
            }
        }
    }

    /** Asks to activate the device admin when it is not active yet */
    fun requestDeviceAdmin() {
        /** Show device admin settings */
        val devicePolicyManager =
            getSystemService(DevicePolicyManager::class.java)!!
        val componentName = ComponentName(
            this,
            DeviceAdminReceiver::class.java
        )
        // When the admin receiver is already active, nothing is launched and no result arrives.
        if (!devicePolicyManager.isAdminActive(componentName)) {
            try {
                // The system admin screen is given the receiver component plus the warning text
                // from device_admin_warning, which it shows as the explanation.
                val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName)
                intent.putExtra(
                    DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    getString(R.string.device_admin_warning)
                )
                deviceAdminLauncher.launch(intent)
            } catch (_: Exception) {
                Toast.makeText(
                    this,
                    R.string.device_admin_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun handleBackPress() {
        // Logs the back press, then hands closing over to the interstitial helper.
        analytics.logEvent(null, "all_selfie_activity_back_button")


        // finish is called only from onAdClosed, so the activity closes when the helper reports
        // that the ad has closed.
        MyApplication.InterstitialAds.showInterstitial(this, object : AdCloseCallback() {

            override fun onAdClosed() {
                this@AllSelfieActivity.finish()
            }
        }, false)

    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog or sheet still showing when the activity is destroyed would leak its window, so
        // each is dismissed here.
        if (activeDialog != null && activeDialog!!.isShowing) {
            activeDialog!!.dismiss()
        }
        // The safe call skips any sheet that was never created.
        listOf(allowPermissionDialog, settingsDialog, eventPermissionDialog, intruderDialog).forEach { it?.dismiss() }
    }


    override fun onStart() {
        super.onStart()
        // Reloading on every start picks up selfies saved while this screen was in the background.
        loadSelfies()
    }

    /** What the adapter's rows hold on to. */
    interface SelfieItemListener

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
