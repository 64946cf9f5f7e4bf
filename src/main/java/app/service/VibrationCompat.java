/*
 * Wrappers for API-26+ calls: a one-shot vibration effect, the anti-theft notification channel,
 * and a job storage constraint.
 */
package app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.os.VibrationEffect;

public final class VibrationCompat {

    public static VibrationEffect createOneShotEffect() {
        // 300 ms at the device's default strength, matching the older path in VibrateTask.
        return VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static NotificationChannel createServiceChannel() {
        // Same ID as ChannelCompat's channel, but at default importance instead of high.
        return new NotificationChannel("Anti Theft Service Channel",
                "Anti Theft Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setStorageNotLowRequired(JobInfo.Builder b, boolean required) {
        // When required is true, the job waits until device storage is not low.
        b.setRequiresStorageNotLow(required);
    }
}
