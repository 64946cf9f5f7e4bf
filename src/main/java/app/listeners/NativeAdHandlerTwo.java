/*
 * Requires a NativeAd argument, throws ClassCastException otherwise, and returns I5.r_2.a.
 */
package app.listeners;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdHandlerTwo implements U5.l_2 {
    @Override
    public final Object g(Object obj) {
        NativeAd nativeAd = (NativeAd) obj;
        return I5.r_2.a;
    }
}
