/*
 * Routes task-completion and activity-result callbacks to the screen that `callbackType` expects,
 * casting `targetActivity` to that screen. On completion the target is the splash screen. When
 * settings report offline but a usable transport exists, it may preload an interstitial and then
 * requests the big interstitial with a 500-step progress run. Otherwise it runs a 100-step
 * progress run. On activity results, type 1 re-checks activation permissions, type 2 logs camera
 * and storage outcomes and re-applies the last switch, and other types reopen the detection
 * dialog. A type paired with the wrong activity fails with a ClassCastException at the cast.
 */
package app.callbacks

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ProgressBar
import app.ads.InterstitialAds
import app.analytics.RemoteConfig
import app.listeners.InterstitialLoadCallback
import com.zenrilio.securityphone.Activities.ActivationActivity
import com.zenrilio.securityphone.Activities.AllSelfieActivity
import com.zenrilio.securityphone.Activities.SplashActivity
import com.zenrilio.securityphone.Activities.TheftDetectedActivity
import com.zenrilio.securityphone.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.activity.result.ActivityResultCallback

/**
 * T is the activity-result type; only branch 2 reads it, as a permission map, while the other
 * branches ignore it.
 */
class ActivityCallback<T>(
    private val callbackType: Int,
    private val targetActivity: Any
) : OnCompleteListener<Void>, ActivityResultCallback<T> {

    /**
     * The task's own outcome is never read, so completion alone starts the splash flow.
     */
    override fun onComplete(task: Task<Void>) {
        // Every type here expects a SplashActivity.
        when (callbackType) {
            else -> {
                val splashActivity = targetActivity as SplashActivity

                // The preload runs only when settings.isOnline is false.
                if (!splashActivity.settings.isOnline) {
                    val connectivityManager =
                        splashActivity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    if (network != null) {
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        // Further conditions: there must be an active network with Wi-Fi, cellular
                        // or Ethernet transport, and the remote flag enable_interstitial_ad_new
                        // must be on.
                        if (capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) &&
                            RemoteConfig.isEnabled("enable_interstitial_ad_new")
                        ) {
                            val adUnitId = RemoteConfig.getString("interstitial_ad_id_new")
                            InterstitialAds.loadInterstitial(splashActivity, adUnitId, null)
                        }
                    }
                }
                // Initialization happens on every path, after the optional preload and before
                // either progress branch.
                MobileAds.initialize(splashActivity)

                val progressBar: ProgressBar = splashActivity.binding.progressBar
                progressBar.visibility = View.VISIBLE

                val isOnline = splashActivity.settings.isOnline
                // proceed true means skip the big interstitial. For example, offline in settings
                // with Wi-Fi active gives false and the ad path, while offline with no active
                // network gives true and the short path.
                var proceed = isOnline

                if (!isOnline) {
                    val connectivityManager =
                        splashActivity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
                    // As in the preload above: when settings report offline, proceed is true only
                    // when no usable transport is found; otherwise the big interstitial is requested.
                    proceed = network == null || capabilities == null ||
                        (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                }

                // Short path: the return keeps the ad request below from running once the 100-step
                // progress has started.
                if (proceed) {
                    splashActivity.binding.messageText.visibility = View.GONE
                    splashActivity.progress = 100
                    splashActivity.binding.progressBar.max = 100
                    splashActivity.startProgress()
                    return
                }

                // trim strips surrounding whitespace from the resource before it is used as the ad
                // unit id.
                val unitId = splashActivity.getString(R.string.big_interstitial_id).trim()
                val req = AdRequest.Builder().build()
                // The load reports to an InterstitialLoadCallback bound to the splash activity,
                // and the lines after it run without waiting for that result.
                InterstitialAd.load(splashActivity.applicationContext, unitId, req, InterstitialLoadCallback(splashActivity))
                splashActivity.binding.messageText.visibility = View.VISIBLE
                // The progress field and the bar maximum are both set to 500, against 100 on the
                // short path.
                splashActivity.progress = 500
                splashActivity.binding.progressBar.max = 500
                splashActivity.startProgress()
            }
        }
    }

    override fun onActivityResult(result: T) {
        when (callbackType) {
            // The dialog is dismissed only if it is showing, and permissions are re-checked
            // whatever the result holds.
            1 -> {
                val activationActivity = targetActivity as ActivationActivity
                activationActivity.permissionDialog?.let {
                    if (it.isShowing) it.dismiss()
                }
                activationActivity.checkPermissionsAndProceed()
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val permissionResults = result as Map<String, Boolean>
                val allSelfieActivity = targetActivity as AllSelfieActivity

                // A missing key compares unequal to true, so it is logged as canceled.
                allSelfieActivity.analytics.logEvent(
                    null,
                    if (permissionResults["android.permission.CAMERA"] == true)
                        "camera_permission_granted"
                    else
                        "camera_permission_canceled"
                )

                // The key depends on the SDK: below 33 it is WRITE_EXTERNAL_STORAGE, so SDK 34
                // reads READ_MEDIA_IMAGES instead.
                allSelfieActivity.analytics.logEvent(
                    null,
                    if (permissionResults[if (android.os.Build.VERSION.SDK_INT < 33) "android.permission.WRITE_EXTERNAL_STORAGE" else "android.permission.READ_MEDIA_IMAGES"] == true)
                        "storage_permission_granted"
                    else
                        "storage_permission_canceled"
                )

                allSelfieActivity.eventPermissionDialog?.let {
                    if (it.isShowing) it.dismiss()
                }
                // Passing lastSwitch runs the switch handler again now that the permission answers
                // are in.
                allSelfieActivity.onDetectionSwitchChanged(allSelfieActivity.lastSwitch)
            }

            else -> {
                // Covers every type other than 1 and 2.
                val theftDetectedActivity = targetActivity as TheftDetectedActivity
                theftDetectedActivity.optionsSheet?.let {
                    if (it.isShowing) {
                        it.dismiss()
                        // Runs only when the sheet was showing; a null or hidden sheet leaves the
                        // screen unchanged.
                        theftDetectedActivity.showDetectionDialog()
                    }
                }
            }
        }
    }
}
