/*
 * Wraps the FirebaseAnalytics instance for a context. logEvent takes the parameters first and the
 * event name second, which is the reverse of Firebase's own order.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the app's events to Firebase Analytics.
 */
public final class AnalyticsLogger {
    private final FirebaseAnalytics analytics;

    public AnalyticsLogger(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public void logEvent(Bundle params, String event) {
        analytics.logEvent(event, params);
    }
}
