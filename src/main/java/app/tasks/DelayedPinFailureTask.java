package app.tasks;

import android.widget.ImageView;

import com.zenrilio.securityphone.Activities.MainActivity;

/**
 * Runnable posted by a screen; kind picks the work and host is the screen.
 */
public final class DelayedPinFailureTask implements Runnable {
    public final int kind;
    public final Object host;

    public DelayedPinFailureTask(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // After a wrong PIN on the lock screen: untint and empty the dots, clear the entry.
                MainActivity activity = (MainActivity) host;
                for (ImageView dot : activity.pinDots) {
                    dot.getDrawable().setTintList(null);
                }
                activity.currentPin.setLength(0);
                activity.updatePinDisplay();
                return;
            }
        }
    }
}
