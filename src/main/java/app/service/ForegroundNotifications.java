package app.service;

import android.app.Notification;

import com.zenrilio.securityphone.service.AntiTheftService;

public final class ForegroundNotifications {

    // Service type 129: microphone (128) | data sync (1).
    public static void startForegroundCompat(AntiTheftService service, Notification notification) {
        // Shares notification id 37263 with ApiLevelHelper.startForegroundCompat.
        service.startForeground(37263, notification, 129);
    }
}
