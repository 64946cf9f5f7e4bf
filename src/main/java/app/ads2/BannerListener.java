package app.ads2;

import android.content.Context;
import android.widget.FrameLayout;

import v2.l_2;

import x1.EventLogger;

/**
 * Each callback logs eventPrefix plus a fixed suffix, e.g. prefix "home" logs
 * "home_banner_loaded". A new EventLogger is built for every event from the container's context.
 */
public final class BannerListener extends v2.d_2 {

    public final v2.i_2 adView;

    public final String eventPrefix;

    public final FrameLayout container;

    public BannerListener(FrameLayout frameLayout, v2.i_2 adView, String eventPrefix) {
        this.container = frameLayout;
        this.adView = adView;
        this.eventPrefix = eventPrefix;
    }

    @Override
    public final void a() {
        FrameLayout frameLayout = this.container;
        Context context = frameLayout.getContext();
        V5.i_2.d(context, "getContext(...)");
        new EventLogger(context).logEvent(null, this.eventPrefix.concat("_banner_closed"));
    }

    @Override
    public final void b(l_2 error) {
        FrameLayout frameLayout = this.container;
        Context context = frameLayout.getContext();
        V5.i_2.d(context, "getContext(...)");
        new EventLogger(context).logEvent(null, this.eventPrefix.concat("_banner_failed"));
        new Exception(error.b);
        // On failure the placeholder is removed, but the container's visibility is not changed
        // here.
        frameLayout.removeAllViews();
    }

    @Override
    public final void d() {
        FrameLayout frameLayout = this.container;
        Context context = frameLayout.getContext();
        V5.i_2.d(context, "getContext(...)");
        new EventLogger(context).logEvent(null, this.eventPrefix.concat("_banner_impression"));
    }

    @Override
    public final void f() {
        FrameLayout frameLayout = this.container;
        // The placeholder comes out before the banner goes in, so the container holds only the
        // banner.
        frameLayout.removeAllViews();
        frameLayout.addView(this.adView);
        Context context = frameLayout.getContext();
        V5.i_2.d(context, "getContext(...)");
        new EventLogger(context).logEvent(null, this.eventPrefix.concat("_banner_loaded"));
    }

    @Override
    public final void h() {
        FrameLayout frameLayout = this.container;
        Context context = frameLayout.getContext();
        V5.i_2.d(context, "getContext(...)");
        new EventLogger(context).logEvent(null, this.eventPrefix.concat("_banner_opened"));
    }

    @Override
    public final void onAdClicked() {
        FrameLayout frameLayout = this.container;
        Context context = frameLayout.getContext();
        V5.i_2.d(context, "getContext(...)");
        new EventLogger(context).logEvent(null, this.eventPrefix.concat("_banner_clicked"));
    }
}
