/*
 * Repeats a vibration pulse for the anti-theft service, reposting itself on the service's
 * vibrationHandler.
 */
package app.service;

import android.os.Build;
import android.os.Vibrator;

import com.zenrilio.securityphone.service.AntiTheftService;

/**
 * Vibrates for 300ms, then reposts itself 500ms later until the service's vibrator is cleared.
 */
public final class VibrateTask implements Runnable {
    public final AntiTheftService service;

    public VibrateTask(AntiTheftService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Vibrator vibrator = service.vibrator;
        // A null vibrator is the only stop condition, so a run that is already queued ends here
        // instead of vibrating.
        if (vibrator == null) return;
        // From API 26 the effect comes from VibrationCompat; older devices use the duration
        // overload with the same 300 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationCompat.createOneShotEffect());
        } else {
            vibrator.vibrate(300);
        }
        // vibrate returns without waiting, so the 500 ms delay gives a cycle of 300 ms on and 200
        // ms off.
        service.vibrationHandler.postDelayed(this, 500);
    }
}
