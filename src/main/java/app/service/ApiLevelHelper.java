/*
 * Thin wrappers that set mandatory system-gesture insets on a WindowInsets.Builder and start the
 * anti-theft service in the foreground.
 */
package app.service;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.graphics.Insets;
import android.view.WindowInsets;

import com.zenrilio.securityphone.service.AntiTheftService;

public final class ApiLevelHelper {

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void startForegroundCompat(AntiTheftService service, Notification notification) {
        // Notification ID 37263 matches ForegroundNotifications, so both post the same foreground
        // notification. This one declares only the data-sync service type.
        service.startForeground(37263, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
