package app.ads2;

import I5.r_2;

import U5.p_2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.AK;

import e6.A_2;

@N5.e_2(c = "com.zenrilio.securityphone.AppOpenAd.BannerAd$load$2", f = "BannerAd.kt", l = {}, m = "invokeSuspend")
public final class BannerLoadCoroutine extends N5.g_2 implements p_2 {

    public final boolean collapsible;

    public final String eventPrefix;

    public final FrameLayout container;

    public final String adUnitId;

    public BannerLoadCoroutine(FrameLayout frameLayout, String adUnitId, boolean collapsible, String eventPrefix, L5.d_2 continuation) {
        super(2, continuation);
        this.container = frameLayout;
        this.adUnitId = adUnitId;
        this.collapsible = collapsible;
        this.eventPrefix = eventPrefix;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        return ((BannerLoadCoroutine) k((L5.d_2) continuation, (A_2) scope)).m(r_2.a);
    }

    @Override
    public final L5.d_2 k(L5.d_2 continuation, Object value) {
        return new BannerLoadCoroutine(this.container, this.adUnitId, this.collapsible, this.eventPrefix, continuation);
    }

    @Override
    public final Object m(Object result) {
        M5.a_2 suspended = M5.a_2.COROUTINE_SUSPENDED;
        I5.g_2.b(result);
        FrameLayout frameLayout = this.container;
        Context context = frameLayout.getContext();
        V5.i_2.d(context, "getContext(...)");
        // When ads may not load, the container is left untouched and nothing is requested.
        if (!F1.AdUtils.canLoadAds(context)) {
            return r_2.a;
        }
        // Placeholder view shown until the banner has loaded
        View placeholder = LayoutInflater.from(frameLayout.getContext()).inflate(2131558450, null, false);
        // 0 is View.VISIBLE; earlier children are removed so only the placeholder shows.
        frameLayout.setVisibility(0);
        frameLayout.removeAllViews();
        frameLayout.addView(placeholder);
        v2.i_2 adView = new v2.i_2(frameLayout.getContext());
        adView.setAdUnitId(this.adUnitId);
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in dp; e.g. 1080 px at density 2.75 gives about 392.7 dp, truncated to 392
        // for adWidth.
        float widthDp = displayMetrics.widthPixels / displayMetrics.density;
        Context adContext = adView.getContext();
        int adWidth = (int) widthDp;
        v2.h_2 defaultSize = v2.h_2.i;
        AK adsClient = G2.g_2.b;
        Resources resources;
        DisplayMetrics screenMetrics;
        int screenHeightDp;
        // Screen height in dp comes from the application context's resources; -1 marks it unknown
        // and selects the fallback size.
        if (adContext != null && (resources = (adContext.getApplicationContext() != null
                ? adContext.getApplicationContext() : adContext).getResources()) != null
                && (screenMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            screenHeightDp = -1;
        }
        // Height follows the width, capped at 15% of the screen height (at most 90) and at least 50
        v2.h_2 adSize = screenHeightDp == -1 ? v2.h_2.m : new v2.h_2(adWidth, Math.max(Math.min(adWidth > 655 ? Math.round((adWidth / 728.0f) * 90.0f) : adWidth > 632 ? 81 : adWidth > 526 ? Math.round((adWidth / 468.0f) * 60.0f) : adWidth > 432 ? 68 : Math.round((adWidth / 320.0f) * 50.0f), Math.min(90, Math.round(screenHeightDp * 0.15f))), 50));
        // For a 392 dp wide, 800 dp tall screen: round(392/320*50)=61, cap min(90, 120)=90, floor
        // 50, so the banner is 392x61.
        adSize.d = true;
        adView.setAdSize(adSize);
        // The listener owns the swap from placeholder to banner and the events named under
        // eventPrefix.
        adView.setAdListener(new BannerListener(frameLayout, adView, this.eventPrefix));
        v2.g_2.a_2 requestBuilder = new v2.g_2.a_2();
        // Only collapsible banners attach a bundle with collapsible=bottom to the request.
        if (this.collapsible) {
            Bundle bundle = new Bundle();
            bundle.putString("collapsible", "bottom");
            r_2 unit = r_2.a;
            requestBuilder.a(bundle);
        }
        adView.a(new v2.g_2(requestBuilder));
        // Returns as soon as the request starts; loading finishes through the listener and never
        // suspends here.
        return r_2.a;
    }
}
