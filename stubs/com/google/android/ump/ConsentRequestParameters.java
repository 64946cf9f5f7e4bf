// Stand-in for Google's User Messaging Platform (consent; not served here): request parameters.
package com.google.android.ump;

public class ConsentRequestParameters {
    public final String adMobAppId;
    public final ConsentDebugSettings debugSettings;

    ConsentRequestParameters(Builder builder) {
        adMobAppId = builder.adMobAppId;
        debugSettings = builder.debugSettings;
    }

    public static class Builder {
        private String adMobAppId;
        private ConsentDebugSettings debugSettings;

        public Builder setAdMobAppId(String adMobAppId) {
            this.adMobAppId = adMobAppId;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
