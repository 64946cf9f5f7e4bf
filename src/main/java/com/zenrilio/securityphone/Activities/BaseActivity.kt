/*
 * Shared base for the app's activities: it wraps the context with the saved locale before
 * attachment, holds an in-app update manager slot, a lazily built ad manager and an update
 * listener, and routes system Back presses through an overridable handleBackPress. onCreate caps
 * the font scale at 0.9 and rescales text density to match, while onConfigurationChanged resets
 * the scale to 1 and text density to plain density. A companion function and a nested object
 * report whether the active network offers Wi-Fi, cellular or Ethernet transport.
 */
package com.zenrilio.securityphone.Activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.listeners.AppUpdateListener
import app.monetization.AdManager
import app.settings.LocaleHelper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager

open class BaseActivity : AppCompatActivity() {

    @JvmField
    var helper: AppUpdateManager? = null
    
    /**
     * The ad manager is built only on the first read of settings, which simply returns this lazy
     * value.
     */
    val lazySettings = lazy { AdManager(this) }
    val settings: AdManager
        get() = lazySettings.value

    /**
     * Created during construction with this activity passed in, so it exists before onCreate runs.
     */
    val activityHelper = AppUpdateListener(this)

    fun openHomePage() {
        // Any exception from parsing or starting the chooser is caught and shown as a short toast
        // with its message.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.policy-site.example/home")
            startActivity(Intent.createChooser(intent, "Open With"))
        } catch (e: Exception) {
            Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied here, before the base context is attached, so the resources
        // created for this activity already use it.
        val context = LocaleHelper.applySavedLocale(newBase)
        super.attachBaseContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After any configuration change the scale ends at 1, not the 0.9 that onCreate applies; a
        // system scale of 1.3 becomes 1.0.
        if (resources.configuration.fontScale != 1f) {
            val newOverride = Configuration(resources.configuration)
            newOverride.fontScale = 1f
            resources.updateConfiguration(newOverride, resources.displayMetrics)
        }

        // Reset the scaled density to the plain density
        val currentDensity = resources.displayMetrics.density
        // With scaledDensity equal to density, sp units size the same as dp.
        if (currentDensity != resources.displayMetrics.scaledDensity) {
            resources.displayMetrics.scaledDensity = currentDensity
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cap the font scale at 0.9
        val configuration = resources.configuration
        // A scale of 1.15 becomes 0.9, and with density 2.0 the scaledDensity becomes 1.8; a scale
        // at or below 0.9 is left alone.
        if (configuration.fontScale > 0.9f) {
            configuration.fontScale = 0.9f
            val metrics = resources.displayMetrics
            val windowManager = baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // The metrics are refreshed from the default display before scaledDensity is
            // recomputed from them.
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        }

        // Forward back presses to the activity's handler
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Registered with this activity as lifecycle owner, so the callback is active only
            // while the activity is started and is removed on destroy.
            override fun handleOnBackPressed() {
                this@BaseActivity.handleBackPress()
            }
        })
    }

    /** What Back does on this screen; screens override it. */
    open fun handleBackPress() {
        finish()
    }


    companion object {
        @JvmStatic
        fun isOnline(context: Context) = ConnectivityHelper.isOnline(context)
    }

    object ConnectivityHelper {
        @JvmStatic
        fun isOnline(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network, or no capabilities for it, counts as offline.
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            // Only the transport type is checked, not whether the network is validated.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
    }

}
