package app.ui.textfield;

import com.zenrilio.securityphone.Activities.InAppActivity;

/**
 * A step posted to a screen's view; kind picks the step and host is its screen.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object host;

    public ActionRunnable(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // The premium screen's content opens at its top.
                ((InAppActivity) host).binding.contentView.scrollTo(0, 0);
                return;
        }
    }
}
