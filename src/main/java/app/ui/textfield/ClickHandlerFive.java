package app.ui.textfield;

import android.view.View;

import com.zenrilio.securityphone.Activities.TheftDetectedActivity;

/**
 * Merged click listener: {@code code} selects the screen {@code owner} is. Code 7: the alarm
 * screen's inactive animation offers re-activation.
 */
public final class ClickHandlerFive implements View.OnClickListener {
    public final int code;
    public final Object owner;

    public ClickHandlerFive(int code, Object owner) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 7:
                ((TheftDetectedActivity) owner).showDetectionDialog();
                break;
        }
    }
}
