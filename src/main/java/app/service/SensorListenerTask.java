package app.service;

/* Imports of the library code merged in (only library code constructs these kinds): kept out of the build.
import app.concurrent.ImmediateExecutor;
import app.ui.textfield.DropdownMenuDelegate;

import android.content.Context;
*/
import android.hardware.Sensor;
import android.hardware.SensorManager;

/*
import androidx.activity.ComponentActivity;
*/

import com.zenrilio.securityphone.service.AntiTheftService;

/*
import java.util.concurrent.atomic.AtomicBoolean;
*/

/**
 * Runs one of several small jobs; {@code kind} selects the job and {@code target} is the object it acts on.
 */
public final class SensorListenerTask implements Runnable {
    public final int kind;
    public final Object target;

    public SensorListenerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Each kind casts target to a different type, so kind and target must be paired as in the
        // cases below.
        switch (kind) {
            case 0:
                AntiTheftService service = (AntiTheftService) target;
                // The service itself is the listener, registered for the proximity sensor at
                // normal delay.
                service.getSensorManager().registerListener(service,
                        service.getSensorManager().getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);
                break;
            /* The other kinds: library code merged in (only library code constructs these kinds): kept out of the build.
            case 1:
                ((AtomicBoolean) target).set(true);
                break;
            case 2:
                DropdownMenuDelegate field = (DropdownMenuDelegate) target;
                // The new popup state is passed to onPopupVisibilityChanged before popupShowing is
                // updated. The callback therefore still sees the old value in the field.
                boolean showing = field.autoCompleteView.isPopupShowing();
                field.onPopupVisibilityChanged(showing);
                field.popupShowing = showing;
                break;
            case 3:
                ((ComponentActivity) target).invalidateOptionsMenu();
                break;
            // Any kind other than 0 to 3 treats target as a Context.
            default:
                ImmediateExecutor executor = new ImmediateExecutor();
                androidx.profileinstaller.c_2.c_3 callback = androidx.profileinstaller.c_2.a;
                androidx.profileinstaller.c_2.b((Context) target, executor, callback, false);
                break;
            */
        }
    }
}
