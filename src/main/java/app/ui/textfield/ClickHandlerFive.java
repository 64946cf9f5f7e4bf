package app.ui.textfield;

import android.view.View;

import com.zenrilio.securityphone.Activities.MobileTipsActivity;

/**
 * One click listener shared by several screens; kind picks the screen's action and host is the
 * screen.
 */
public final class ClickHandlerFive implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public ClickHandlerFive(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                // The tips screen's back arrow does what Back does.
                ((MobileTipsActivity) host).handleBackPress();
                return;
        }
    }
}
