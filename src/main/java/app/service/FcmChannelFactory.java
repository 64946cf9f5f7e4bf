package app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Creates the {@link NotificationChannel} for the FCM fallback channel.
 */
public final class FcmChannelFactory {

    /**
     * Fixed channel id, a caller-supplied visible name, and default importance.
     */
    public static NotificationChannel createFallbackChannel(String defaultChannelName) {
        return new NotificationChannel("fcm_fallback_notification_channel",
                defaultChannelName,
                NotificationManager.IMPORTANCE_DEFAULT);
    }
}
