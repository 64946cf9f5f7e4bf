// Stand-in for Google Mobile Ads (not served here): a native ad load completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Completes synchronously on the caller's thread, unlike Google Mobile Ads, which loads
     * asynchronously.
     */
    public void loadAd(AdRequest request) {
        builder.onLoaded.onNativeAdLoaded(new NativeAd());
        if (builder.listener != null) {
            builder.listener.onAdLoaded();
            builder.listener.onAdImpression();
        }
    }

    public static class Builder {
        NativeAd.OnNativeAdLoadedListener onLoaded;
        AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
