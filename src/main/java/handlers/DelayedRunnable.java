package handlers;

import android.view.View;

import com.zenrilio.securityphone.Activities.InAppActivity;

/**
 * A delayed step of a screen; kind picks the step and host is its screen.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object host;

    public DelayedRunnable(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // The premium screen's close cross appears a moment after the screen.
                ((InAppActivity) host).binding.closeButton.setVisibility(View.VISIBLE);
                return;
        }
    }
}
