/*
 * Loads an adaptive banner into a FrameLayout. invoke ignores its scope and continuation and runs
 * requestBanner straight through: it checks AdUtils.canLoadAds, swaps the container's content for
 * a placeholder, sizes an AdView from the screen, attaches a BannerListener with the container and
 * event prefix, and starts the request. The outcome arrives later at that listener.
 */
package app.ads;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlinx.coroutines.CoroutineScope;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenrilio.securityphone.R;

/**
 * Loads a banner into a container, as a block run on the main dispatcher.
 */
public final class BannerLoadCoroutine extends SuspendBlock {

    /**
     * When true, the request carries AdMob network extras asking for a banner that collapses
     * toward the bottom.
     */
    public final boolean collapsible;

    public final String eventPrefix;

    public final FrameLayout container;

    public final String adUnitId;

    public BannerLoadCoroutine(FrameLayout frameLayout, String adUnitId, boolean collapsible, String eventPrefix) {
        this.container = frameLayout;
        this.adUnitId = adUnitId;
        this.collapsible = collapsible;
        this.eventPrefix = eventPrefix;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return requestBanner(Unit.INSTANCE);
    }

    /**
     * The result argument is unused; the method always returns Unit, whether it loads or bails
     * out.
     */
    public final Object requestBanner(Object result) {
        FrameLayout frameLayout = this.container;
        Context context = frameLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // With ads not allowed, the container is left exactly as it was.
        if (!AdUtils.canLoadAds(context)) {
            return Unit.INSTANCE;
        }
        // Placeholder view shown until the banner has loaded
        View placeholder = LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.banner_placeholder, null, false);
        // Earlier children are removed so only the placeholder shows.
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.removeAllViews();
        frameLayout.addView(placeholder);
        AdView adView = new AdView(frameLayout.getContext());
        adView.setAdUnitId(this.adUnitId);
        // Width comes from the system display metrics in dp, so a 1080 px screen at density 3
        // gives 360 dp.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthDp = displayMetrics.widthPixels / displayMetrics.density;
        Context adContext = adView.getContext();
        int adWidth = (int) widthDp;
        Resources resources;
        DisplayMetrics screenMetrics;
        int screenHeightDp;
        // Height in dp comes from the app context's resources; any missing link in that chain sets
        // -1 as a marker.
        if (adContext != null && (resources = (adContext.getApplicationContext() != null
                ? adContext.getApplicationContext() : adContext).getResources()) != null
                && (screenMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            screenHeightDp = -1;
        }
        // Height follows the width, capped at 15% of the screen height (at most 90) and at least 50
        AdSize adSize = screenHeightDp == -1 ? AdSize.BANNER : new AdSize(adWidth, Math.max(Math.min(adWidth > 655 ? Math.round((adWidth / 728.0f) * 90.0f) : adWidth > 632 ? 81 : adWidth > 526 ? Math.round((adWidth / 468.0f) * 60.0f) : adWidth > 432 ? 68 : Math.round((adWidth / 320.0f) * 50.0f), Math.min(90, Math.round(screenHeightDp * 0.15f))), 50));
        adView.setAdSize(adSize);
        adView.setAdListener(new BannerListener(frameLayout, adView, this.eventPrefix));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        if (this.collapsible) {
            Bundle bundle = new Bundle();
            bundle.putString("collapsible", "bottom");
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        // The request is sent without waiting; its outcome is delivered to the BannerListener set
        // above.
        adView.loadAd(requestBuilder.build());
        return Unit.INSTANCE;
    }
}
