/*
 * Funnels every consent outcome on the splash screen into one handler, since info-update failures
 * and form-load failures are forwarded with their error to onConsentFormDismissed. An error logs
 * consent_form_error and stops there. A clean dismissal logs consent_form_dismiss and starts the
 * remote config fetch, whose completion goes to an ActivityCallback built with 3 and the splash
 * screen.
 */
package app.listeners;

import com.zenrilio.securityphone.Activities.SplashActivity;

import app.callbacks.ActivityCallback;
import app.analytics.AnalyticsLogger;
import app.analytics.RemoteConfig;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final SplashActivity activity;

    public ConsentFormCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity splashActivity = activity;
        if (formError != null) {
            AnalyticsLogger analyticsLogger = splashActivity.analytics;
            analyticsLogger.logEvent(null, "consent_form_error");
            return;
        }
        AnalyticsLogger dismissLogger = splashActivity.analytics;
        dismissLogger.logEvent(null, "consent_form_dismiss");
        // navigated is set to true atomically and its old value checked, so only the first clean
        // dismissal starts the fetch; later ones, including repeats from other paths, only log.
        if (!splashActivity.navigated.getAndSet(true)) {
            RemoteConfig.getInstance().fetch().addOnCompleteListener(new ActivityCallback(3, splashActivity));
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        onConsentFormDismissed(formError);
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        onConsentFormDismissed(formError);
    }
}
