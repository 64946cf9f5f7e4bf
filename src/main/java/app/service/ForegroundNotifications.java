/*
 * Starts the anti-theft service in the foreground as a microphone and data-sync service.
 */
package app.service;

import android.app.Notification;
import android.content.pm.ServiceInfo;

import com.zenrilio.securityphone.service.AntiTheftService;

public final class ForegroundNotifications {

    public static void startForegroundCompat(AntiTheftService service, Notification notification) {
        // The two type flags are ORed together, so the service declares both. ApiLevelHelper uses
        // the same notification ID with data sync only.
        service.startForeground(37263, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE | ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
