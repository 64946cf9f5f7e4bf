package app.listeners;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NativeAdHandler implements Function1<NativeAd, Unit> {

    @Override
    public final Unit invoke(NativeAd nativeAd) {
        // The loaded ad is not used here.
        return null;
    }
}
