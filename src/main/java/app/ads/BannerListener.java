/*
 * Reacts to a banner AdView's load and interaction callbacks for one container. On load it swaps
 * the container's content for the banner, on a failed load it empties the container, and each
 * callback logs one analytics event named from eventPrefix. The container, adView and prefix are
 * fixed at construction; BannerLoadCoroutine builds this listener after placing its placeholder in
 * the container and before calling loadAd.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each callback logs eventPrefix plus a fixed suffix, e.g. prefix "home" logs
 * "home_banner_loaded". A new AnalyticsLogger is built for every event from the container's context.
 */
public final class BannerListener extends AdListener {

    /**
     * The banner this listener watches; it is added to the container only in onAdLoaded.
     */
    public final AdView adView;

    public final String eventPrefix;

    /**
     * Target view for the banner; its context is also the context for every analytics logger built
     * here.
     */
    public final FrameLayout container;

    public BannerListener(FrameLayout frameLayout, AdView adView, String eventPrefix) {
        this.container = frameLayout;
        this.adView = adView;
        this.eventPrefix = eventPrefix;
    }

    @Override
    public final void onAdClosed() {
        FrameLayout frameLayout = this.container;
        Context context = frameLayout.getContext();
        // Throws if the container has no context, so no event is logged in that case.
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        new AnalyticsLogger(context).logEvent(null, this.eventPrefix.concat("_banner_closed"));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Error details are not part of the event; only the fixed _banner_failed name is logged.
        FrameLayout frameLayout = this.container;
        Context context = frameLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The failure event is logged before the container is cleared.
        new AnalyticsLogger(context).logEvent(null, this.eventPrefix.concat("_banner_failed"));
        new Exception(error.getMessage());
        // On failure the placeholder is removed, but the container's visibility is not changed
        // here.
        frameLayout.removeAllViews();
    }

    @Override
    public final void onAdImpression() {
        FrameLayout frameLayout = this.container;
        Context context = frameLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        new AnalyticsLogger(context).logEvent(null, this.eventPrefix.concat("_banner_impression"));
    }

    @Override
    public final void onAdLoaded() {
        FrameLayout frameLayout = this.container;
        // The placeholder comes out before the banner goes in, so the container holds only the
        // banner.
        frameLayout.removeAllViews();
        frameLayout.addView(this.adView);
        Context context = frameLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The loaded event follows the view swap, so it is logged only once the banner is in
        // place.
        new AnalyticsLogger(context).logEvent(null, this.eventPrefix.concat("_banner_loaded"));
    }

    @Override
    public final void onAdOpened() {
        FrameLayout frameLayout = this.container;
        Context context = frameLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        new AnalyticsLogger(context).logEvent(null, this.eventPrefix.concat("_banner_opened"));
    }

    @Override
    public final void onAdClicked() {
        FrameLayout frameLayout = this.container;
        Context context = frameLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        new AnalyticsLogger(context).logEvent(null, this.eventPrefix.concat("_banner_clicked"));
    }
}
