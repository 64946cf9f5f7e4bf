// Stand-in for Google Mobile Ads (not served here): a loaded native ad with a placeholder text.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String toString() {
        return "NativeAd(" + adUnitId + ")";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
