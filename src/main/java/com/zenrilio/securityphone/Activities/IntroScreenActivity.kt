/*
 * Shows the onboarding pager with its page indicator, logs that the intro screen opened, and
 * decides whether the native-ad card (pageCard) stays on screen. The card stays only when
 * settings.shouldShowAds() returns false, the active network has a Wi-Fi, cellular or Ethernet
 * transport, and the remote flag enable_native_intro_new is on. In that case the loader from
 * loadIntroNative runs in lifecycleScope. Every other path hides the card with GONE.
 */
package com.zenrilio.securityphone.Activities

import app.ui.OnboardingAdapter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.listeners.IntroPageChangeListener
import app.listeners.MultiClickListener
import callbacks.loadIntroNative
import app.binding.OnboardingPagerBinding
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import app.analytics.RemoteConfig

class IntroScreenActivity : BaseActivity() {
    lateinit var binding: OnboardingPagerBinding
    lateinit var triggerAnalytics: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingPagerBinding.inflate(layoutInflater)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(binding.root)
        triggerAnalytics = AnalyticsLogger(this)
        triggerAnalytics.logEvent(null,"intro_screen_activity")
        getSharedPreferences("AntiTheftCopyPrefs", MODE_PRIVATE).edit()

        val adapter = OnboardingAdapter()
        binding.viewPager.adapter = adapter
        binding.pageIndicator.setViewPager2(binding.viewPager)
        binding.pageIndicator.setViewPager2(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(IntroPageChangeListener(this))
        binding.titleText.setOnClickListener(MultiClickListener(this, 4))

        // The nesting tests its conditions cheapest first and ends in a single branch that keeps
        // the card. For example, with ads allowed, Wi-Fi up and the flag on, the loader launches;
        // with mobile data off and no Wi-Fi, activeNetwork is null and the card is hidden.
        if (!settings.shouldShowAds()) {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetwork is null when the device has no default network, so capabilities is
            // null too and the outer else hides the card.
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
                    if (RemoteConfig.isEnabled("enable_native_intro_new")) {
                        // lifecycleScope cancels this coroutine when the activity is destroyed, so
                        // the loader cannot outlive the screen.
                        lifecycleScope.launch(block = loadIntroNative(this))
                    } else {
                        binding.pageCard.visibility = View.GONE
                    }
                }else{
                    binding.pageCard.visibility = View.GONE
                }
            }else{
                binding.pageCard.visibility = View.GONE
            }
        }else{
            binding.pageCard.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
