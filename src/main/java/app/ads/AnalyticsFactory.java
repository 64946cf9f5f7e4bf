/*
 * Produces a fresh AdManager bound to the application given at construction, building a new
 * instance on every a() call rather than caching one.
 */
package app.ads;

import com.zenrilio.securityphone.AppOpenAd.MyApplication;

import w1.AdManager;

public final class AnalyticsFactory implements U5.a_2 {

    public final MyApplication application;

    public AnalyticsFactory(MyApplication application) {
        this.application = application;
    }

    @Override
    public final Object a() {
        int marker = MyApplication.clinitMarker;
        MyApplication myApplication = this.application;
        V5.i_2.e(myApplication, "this$0");
        return new AdManager(myApplication);
    }
}
