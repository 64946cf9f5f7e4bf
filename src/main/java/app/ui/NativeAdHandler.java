package app.ui;

import com.zenrilio.securityphone.Activities.OptionsActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Callback for a loaded NativeAd. Type 0 returns I5.r_2.a and any other type returns null. The ad
 * itself is never read.
 */
public final class NativeAdHandler implements U5.l_2 {
    public final int type;

    public NativeAdHandler(int type) {
        this.type = type;
    }

    @Override
    public final Object g(Object value) {
        int type = this.type;
        NativeAd ad = (NativeAd) value;
        switch (type) {
            case 0:
                return I5.r_2.a;
            default:
                int flag = OptionsActivity.DEFAULT_VALUE;
                return null;
        }
    }
}
