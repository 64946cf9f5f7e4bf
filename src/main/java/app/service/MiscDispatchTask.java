package app.service;

/* Imports of the library code merged in (only library code constructs these kinds): kept out of the build.
import app.drawable.ScaledDrawable;

import android.graphics.drawable.Drawable;
*/
import android.hardware.Sensor;
import android.hardware.SensorManager;

/*
import androidx.appcompat.widget.Toolbar;
*/

import com.zenrilio.securityphone.service.AntiTheftService;
/*
import com.google.firebase.messaging.FirebaseMessaging;
*/

/**
 * Runs one of several small jobs; {@code kind} selects the job and {@code target} is the object it acts on.
 */
public final class MiscDispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public MiscDispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AntiTheftService service = (AntiTheftService) target;
                // The service is the listener, here for the accelerometer at normal delay.
                service.getSensorManager().registerListener(service,
                        service.getSensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                break;
            /* The other kinds: library code merged in (only library code constructs these kinds): kept out of the build.
            case 1:
                ScaledDrawable scaledDrawable = (ScaledDrawable) target;
                Drawable.Callback callback = scaledDrawable.getCallback();
                // A drawable with no callback attached is left alone.
                if (callback != null) {
                    callback.invalidateDrawable(scaledDrawable);
                }
                break;
            case 2:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                if (firebaseMessaging.f.a()) {
                    firebaseMessaging.g();
                }
                break;
            // Kind 3 and above treats target as a Toolbar. It collapses only when both the
            // presenter and its item are present.
            default:
                Toolbar.f_2 presenter = ((Toolbar) target).L;
                androidx.appcompat.view.menu.h_2 item = presenter == null ? null : presenter.b;
                if (item != null) {
                    item.collapseActionView();
                }
                break;
            */
        }
    }
}
