// Stand-in for Google Mobile Ads (not served here): a loaded native ad with a placeholder text.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public String getCallToAction() {
        return "Open";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
