/*
 * Shows the premium purchase screen and hides the system bars while it is in front. onCreate
 * checks that every expected view exists, even those it does not keep, and builds a binding from
 * seven of them. It then takes the AdManager from the application object, logs the screen,
 * registers itself on the manager and fills in the price if product details are already loaded. It
 * loads the banner image with Glide and attaches the button listeners. Each onResume posts two
 * runnables, one of them 1.5 seconds later, and hides the system bars again. showProductTitle
 * writes a one-time offer's formatted price into the price text.
 */
package com.zenrilio.securityphone.Activities

import app.monetization.AdManager
import app.analytics.AnalyticsLogger
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.InAppActivityBinding
import com.zenrilio.securityphone.AppOpenAd.MyApplication
import com.zenrilio.securityphone.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import handlers.DelayedRunnable
import app.listeners.ActionClickListener
import com.android.billingclient.api.ProductDetails
import app.ui.textfield.ActionRunnable
import app.ui.ActionClickListener2
import app.ui.DismissClickListener
import views.ViewFinder

/**
 * DEFAULT_FLAG here is a separate constant from DrawerSettings.DEFAULT_FLAG, also 0.
 */
class InAppActivity : BaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in onCreate; billingHelper() returns billing, so it must not be called before that
     * assignment.
     */
    lateinit var binding: InAppActivityBinding
    lateinit var billing: AdManager
    lateinit var analytics: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.inapp_activity, null, false)
        // Lookups whose result is dropped still throw when the id is missing, so the layout must
        // hold every id checked here, not only the seven kept in the binding.
        val purchaseButton = ViewFinder.findChildViewById(view, R.id.tv_purchase) as TextView?
            ?: return throwMissingView(view, R.id.tv_purchase)
        ViewFinder.findChildViewById(view, R.id.premium_container) as ConstraintLayout?
            ?: return throwMissingView(view, R.id.premium_container)
        val bannerImage = ViewFinder.findChildViewById(view, R.id.iv_premium_banner) as ImageView?
            ?: return throwMissingView(view, R.id.iv_premium_banner)
        val closeButton = ViewFinder.findChildViewById(view, R.id.iv_close) as ImageView?
            ?: return throwMissingView(view, R.id.iv_close)
        ViewFinder.findChildViewById(view, R.id.feature_row_1) as LinearLayout?
            ?: return throwMissingView(view, R.id.feature_row_1)
        ViewFinder.findChildViewById(view, R.id.feature_row_2) as LinearLayout?
            ?: return throwMissingView(view, R.id.feature_row_2)
        ViewFinder.findChildViewById(view, R.id.feature_row_3) as LinearLayout?
            ?: return throwMissingView(view, R.id.feature_row_3)
        ViewFinder.findChildViewById(view, R.id.rg_plans) as RadioGroup?
            ?: return throwMissingView(view, R.id.rg_plans)
        val contentView = ViewFinder.findChildViewById(view, R.id.sv_premium_content) as ScrollView?
            ?: return throwMissingView(view, R.id.sv_premium_content)
        ViewFinder.findChildViewById(view, R.id.tv_feature_1) as TextView?
            ?: return throwMissingView(view, R.id.tv_feature_1)
        ViewFinder.findChildViewById(view, R.id.tv_feature_2) as TextView?
            ?: return throwMissingView(view, R.id.tv_feature_2)
        ViewFinder.findChildViewById(view, R.id.tv_feature_3) as TextView?
            ?: return throwMissingView(view, R.id.tv_feature_3)
        ViewFinder.findChildViewById(view, R.id.tv_feature_4) as TextView?
            ?: return throwMissingView(view, R.id.tv_feature_4)
        ViewFinder.findChildViewById(view, R.id.tv_feature_5) as TextView?
            ?: return throwMissingView(view, R.id.tv_feature_5)
        ViewFinder.findChildViewById(view, R.id.tv_feature_6) as TextView?
            ?: return throwMissingView(view, R.id.tv_feature_6)
        val actionButton = ViewFinder.findChildViewById(view, R.id.tv_continue) as TextView?
            ?: return throwMissingView(view, R.id.tv_continue)
        ViewFinder.findChildViewById(view, R.id.tv_plan_1) as TextView?
            ?: return throwMissingView(view, R.id.tv_plan_1)
        ViewFinder.findChildViewById(view, R.id.tv_plan_2) as TextView?
            ?: return throwMissingView(view, R.id.tv_plan_2)
        ViewFinder.findChildViewById(view, R.id.tv_plan_3) as TextView?
            ?: return throwMissingView(view, R.id.tv_plan_3)
        val priceText = ViewFinder.findChildViewById(view, R.id.tv_price) as TextView?
            ?: return throwMissingView(view, R.id.tv_price)
        ViewFinder.findChildViewById(view, R.id.iv_premium_icon) as ImageView?
            ?: return throwMissingView(view, R.id.iv_premium_icon)
        // The root is cast to ConstraintLayout, and the views are passed in the binding
        // constructor's order.
        binding = InAppActivityBinding(
            view as ConstraintLayout,
            purchaseButton,
            bannerImage,
            closeButton,
            contentView,
            actionButton,
            priceText
        )
        setContentView(view)
        // Unlike DrawerSettings, which builds its own AdManager, this screen uses the one held by
        // MyApplication. Casting applicationContext throws ClassCastException if the application
        // class is not MyApplication.
        billing = (applicationContext as MyApplication).lazyDependency.value
        analytics = AnalyticsLogger(this)
        analytics.logEvent(null, "In_app_activity")
        // The manager is given this screen before productDetails is read. When details are still
        // null here, the price text keeps its layout value until something calls showProductTitle.
        billingHelper().activity = this
        if (billingHelper().productDetails != null) {
            showProductTitle(billingHelper().productDetails)
        }
        // Glide.with(this) ties the image request to this activity's lifecycle.
        val requestManager = Glide.with(this)
        val request: RequestBuilder<Drawable> = requestManager.load(R.drawable.appyicon)
        request.into(binding.bannerImage)

        // Listener types take their arguments in different orders: ActionClickListener2 and
        // DismissClickListener take the number first, ActionClickListener takes the activity
        // first.
        binding.actionButton.setOnClickListener(ActionClickListener2(5, this))
        binding.closeButton.setOnClickListener(DismissClickListener(3, this))
        binding.skipButton.setOnClickListener(ActionClickListener(this, 2))
    }

    /**
     * Runs on every resume, so each return to the screen queues one more pair of runnables.
     */
    override fun onResume() {
        super.onResume()
        val r = ActionRunnable(2, this)
        // View.post runs the runnable on the main thread once the content view is attached.
        binding.contentView.post(r)
        Handler(mainLooper).postDelayed(DelayedRunnable(4, this), 1500L)
        // Android 11 (API 30) and later hide the bars through WindowInsetsController, and a swipe
        // shows them for a short time. Older versions use the deprecated systemUiVisibility flags,
        // where the immersive-sticky flag gives the same swipe behaviour. Hiding them in onResume
        // means they are hidden again each time the user comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = window.insetsController
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.systemBars())
                insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.apply {
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }

    private fun throwMissingView(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Only a one-time purchase offer is read. If a product has no such offer, or the offer has no
     * formatted price, the text stays unchanged. Otherwise the price string, as given by billing,
     * is put into subscribe_or_try_free_trial.
     */
    fun showProductTitle(skuDetails: ProductDetails) {
        skuDetails.oneTimePurchaseOfferDetails?.let { productInfo ->
            productInfo.formattedPrice?.let { rawTitle ->
                binding.priceText.text =
                    getString(
                        R.string.subscribe_or_try_free_trial,
                        rawTitle
                    )
            }
        }
    }

    /** The billing manager the screen registers with: the app's own AdManager. */
    fun billingHelper() = billing
}
