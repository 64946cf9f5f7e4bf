package app.listeners;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

public final class NativeAdHandler implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        // The loaded ad is not used here.
        NativeAd nativeAd;
        nativeAd = (NativeAd) obj;

        return null;
    }
}
