/*
 * Wraps two platform calls: turning on lights for a notification channel, and registering a
 * ScreenStateReceiver with RECEIVER_NOT_EXPORTED so other apps cannot send broadcasts to it.
 */
package ads.debug;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.IntentFilter;

public final class CompatHelper {

    public static void enableChannelLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void registerReceiverCompat(Context context, ScreenStateReceiver screenStateReceiver, IntentFilter intentFilter) {
        context.registerReceiver(screenStateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
