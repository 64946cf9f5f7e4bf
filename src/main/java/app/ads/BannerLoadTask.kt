/*
 * Builds a native ad loader for adUnitId and, when an ad arrives, wraps it in a new NativeAdView
 * that holds only a call-to-action button, swaps that view into frameLayout and passes the ad to
 * callback. The class is itself a suspend function of a coroutine scope, so a caller launches an
 * instance as a coroutine body. invoke only starts the load and returns; success and failure
 * arrive later through the loader's callbacks.
 */
package app.ads

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the native ad of a screen into frameLayout, with its call-to-action button in the
 * remote colours (rounded when asked), and hands the ad to callback. A failed load hides the frame.
 */
class BannerLoadTask(
    continuation: Continuation<*>?,
    private val callback: (NativeAd) -> Unit,
    private val frameLayout: FrameLayout,
    screen: String,
    adType: String,
    private val adUnitId: String,
    private val buttonColor: String,
    private val buttonTextColor: String,
    private val rounded: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = frameLayout.context
        AdLoader.Builder(context, adUnitId).forNativeAd { ad ->
            val adView = NativeAdView(context)
            val button = Button(context)
            button.text = ad.callToAction
            val background = GradientDrawable()
            // The corner radius is 48 pixels when rounded is true, and square corners are used
            // otherwise.
            background.cornerRadius = if (rounded) 48f else 0f
            background.color = ColorStateList.valueOf(parseColor(buttonColor, Color.BLUE))
            button.background = background
            button.setTextColor(parseColor(buttonTextColor, Color.WHITE))
            adView.addView(button)
            adView.setNativeAd(ad)
            // Clearing the frame first means only one ad view is left in it when the task runs
            // again for the same frame.
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
            frameLayout.visibility = View.VISIBLE
            callback(ad)
        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                // A failed load collapses the frame so no empty space is left, and callback is not
                // called.
                frameLayout.visibility = View.GONE
            }
        }).build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it rejects, which is caught
     * here as RuntimeException. The fallback is then used: blue for the button and white for its
     * text.
     */
    private fun parseColor(value: String, fallback: Int) =
        try { Color.parseColor(value) } catch (e: RuntimeException) { fallback }
}
