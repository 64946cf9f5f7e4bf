/*
 * After the device finishes booting, posts a notification that opens SplashActivity when tapped.
 * On Android O and later it first registers a notification channel, then builds the notification
 * against a fixed channel id and posts it under a fixed notification id. Any exception inside the
 * work is caught and dropped.
 */
package com.zenrilio.securityphone.receivers;

import app.service.VibrationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenrilio.securityphone.Activities.SplashActivity;
import com.zenrilio.securityphone.R;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Accepts both the normal boot broadcast and the locked (direct boot) variant sent before
        // the user first unlocks.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) || intent.getAction().equals("android.intent.action.LOCKED_BOOT_COMPLETED")) {
            try {
                Intent targetIntent = new Intent(context, SplashActivity.class);
                PendingIntent pendingIntent;
                // From Android R the PendingIntent is immutable. Earlier versions use
                // FLAG_UPDATE_CURRENT, which replaces the extras of an existing PendingIntent with
                // request code 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pendingIntent = PendingIntent.getActivity(context, 0, targetIntent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel comes from VibrationCompat. On O and later a notification only
                    // displays if its builder's channel id matches a registered channel's id.
                    NotificationChannel serviceChannel = VibrationCompat.createServiceChannel();

                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(serviceChannel);
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Anti Theft Service Channel");
                builder.setContentTitle(context.getString(R.string.NotificationTitle));
                builder.setSmallIcon(R.drawable.notification_icon);
                builder.setContentIntent(pendingIntent);
                // Tapping the notification both launches the splash screen and removes the
                // notification.
                builder.setAutoCancel(true);
                builder.setContentText(context.getString(R.string.NotificationSubtitle));
                Notification notification = builder.build();

                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                // The fixed id 659 means a repeated boot broadcast replaces the earlier
                // notification instead of adding another.
                notificationManager.notify(659, notification);
            } catch (Exception ex) {
                // Only refills the exception's stack trace; nothing is logged or rethrown.
                ex.fillInStackTrace();
            }
        }

    }

}
