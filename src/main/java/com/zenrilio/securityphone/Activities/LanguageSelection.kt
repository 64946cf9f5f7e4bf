/*
 * Lists the language names from LanguageList in a vertical RecyclerView through LanguageAdapter,
 * and uses the "fromSetting" extra to pick between first-launch behaviour and opening from
 * settings. That choice sets the argument given to ScrollRunnable (5 or 2), which of the two
 * header images is visible, and whether handleBackPress finishes the activity. The native-ad frame
 * (contentFrame) follows the same rule as the intro screen. It stays only when ads are allowed, a
 * Wi-Fi, cellular or Ethernet network is active, and enable_native_languages_new is on. Opening
 * and destroying the screen each log their own analytics event.
 */
package com.zenrilio.securityphone.Activities

import app.ui.LanguageAdapter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.loadLanguageNative
import app.ui.textfield.DelegatingClickListener
import app.binding.ListWithImageBinding
import kotlinx.coroutines.launch
import runnables.ScrollRunnable
import app.settings.AntiTheftStore
import app.settings.LanguageList
import app.ui.ClickHandler
import app.analytics.AnalyticsLogger
import app.analytics.RemoteConfig

class LanguageSelection : BaseActivity() {
    lateinit var languages: Array<String>
    lateinit var binding: ListWithImageBinding
    lateinit var languagesAdapter: LanguageAdapter
    lateinit var prefs: AntiTheftStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = AntiTheftStore(this)
        binding = ListWithImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsLogger(this).logEvent(null,"language_selection_activity")
        // The adapter receives this same array, so row positions match indexes in languages.
        languages = LanguageList.getLanguageNames()
        languagesAdapter = LanguageAdapter(this, languages)
        binding.itemList.adapter = languagesAdapter
        binding.itemList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.itemList.adapter = languagesAdapter
        // A missing extra counts as true: the first launch, which the splash opens without it.
        // Settings passes false, which shows the back arrow and lets Back return.
        val firstLaunch = intent.getBooleanExtra("fromSetting", true)
        if (firstLaunch) {
            // post queues the runnable on the list's message queue, so it runs after onCreate
            // returns and the RecyclerView has an adapter and a layout manager.
            binding.itemList.post(ScrollRunnable(5,this))
            binding.primaryImage.visibility = View.GONE
            // The safe call is there because secondaryImage is nullable in the binding, which
            // happens when the view is absent from some layout variant.
            binding.secondaryImage?.visibility = View.VISIBLE
        }else{
            binding.itemList.post(ScrollRunnable(2,this))
        }
        binding.headerButton.setOnClickListener(ClickHandler(4, this))
        binding.primaryImage.setOnClickListener(DelegatingClickListener(4,this))
        // Same gate as the intro screen. For example, with ads allowed, no active network means
        // capabilities is null and contentFrame is hidden. Only the flag-on, connected case
        // launches loadLanguageNative in lifecycleScope.
        if (!settings.shouldShowAds()) {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities =
                if (activeNetwork != null) {
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                } else {
                    null
                }

            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    if (RemoteConfig.isEnabled("enable_native_languages_new")) {
                        lifecycleScope.launch(block = loadLanguageNative(this))
                    } else {
                        binding.contentFrame.visibility = View.GONE
                    }
                }else{
                    binding.contentFrame.visibility = View.GONE
                }
            }else{
                binding.contentFrame.visibility = View.GONE
            }
        }else{
            binding.contentFrame.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // The event is logged before super.onDestroy, while the activity is still a valid Context
        // for AnalyticsLogger.
        AnalyticsLogger(this).logEvent(null,"language_selection_activity_destroy")
        super.onDestroy()
    }

    /**
     * The extra is read again rather than stored, so this gives the same answer as onCreate for
     * the same intent.
     */
    override fun handleBackPress() {
        val firstLaunch = intent.getBooleanExtra("fromSetting", true)
        // On first launch nothing happens here, so Back does not close the screen. From settings
        // (extra false) it finishes and returns to the caller.
        if (!firstLaunch) {
            finish()
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
