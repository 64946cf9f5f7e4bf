/*
 * Builds the anti-theft service's notification channel and sets a Configuration's color mode.
 */
package app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;

public final class ChannelCompat {

    public static NotificationChannel createServiceChannel() {
        // The channel ID and its visible name are the same string. VibrationCompat builds a
        // channel with this ID at default importance rather than high.
        return new NotificationChannel("Anti Theft Service Channel",
                "Anti Theft Service Channel",
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
