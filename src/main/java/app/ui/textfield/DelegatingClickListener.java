package app.ui.textfield;

import android.view.View;

import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.LanguageSelection;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;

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
            // Keypad keys with a fixed digit each.
            case 0:
                ((ChangePinActivity) host).appendDigit(6);
                return;
            case 1:
                ((SetPinActivity) host).appendDigit(5);
                return;
            case 5:
                ((MainActivity) host).appendDigit(8);
                return;
            case 6:
                ((SecurityQuestionActivity) host).appendPinDigit(6);
                return;
        }
    }
}
