package app.ui.textfield;

import android.view.View;

import com.zenrilio.securityphone.Activities.LanguageSelection;

/**
 * Hands a click to its screen; kind picks the screen's action and host is the screen.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public DelegatingClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                // The language screen's back arrow does what Back does.
                ((LanguageSelection) host).handleBackPress();
                return;
        }
    }
}
