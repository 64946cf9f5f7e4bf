package app.listeners;

import com.zenrilio.securityphone.Activities.SplashActivity;

import app.callbacks.ActivityCallback;
import utils.AnalyticsLogger;
import utils.RemoteConfig;

public final class ConsentFormCallback implements j4.b_2.a_2 {
    public final SplashActivity activity;

    public ConsentFormCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(j4.f_2 formError) {
        SplashActivity splashActivity = activity;
        // An error is only logged and nothing further runs.
        if (formError != null) {
            AnalyticsLogger analyticsLogger = splashActivity.analytics;
            analyticsLogger.logEvent(null, "consent_form_error");
            return;
        }
        AnalyticsLogger dismissLogger = splashActivity.analytics;
        dismissLogger.logEvent(null, "consent_form_dismiss");
        // getAndSet(true) lets the remote config fetch start at most once, even if this callback
        // fires again or the flag was already set.
        if (!splashActivity.navigated.getAndSet(true)) {
            RemoteConfig.getInstance().fetch().c(new ActivityCallback(3, splashActivity));
        }
    }
}
