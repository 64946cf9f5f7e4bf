package app.ui;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback for a loaded NativeAd. Type 0 returns Unit and any other type returns null. The ad
 * itself is never read.
 */
public final class NativeAdHandler implements Function1<NativeAd, Unit> {
    public final int type;

    public NativeAdHandler(int type) {
        this.type = type;
    }

    @Override
    public final Unit invoke(NativeAd value) {
        int type = this.type;
        NativeAd ad = (NativeAd) value;
        switch (type) {
            case 0:
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
