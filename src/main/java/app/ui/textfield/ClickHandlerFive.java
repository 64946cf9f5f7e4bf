package app.ui.textfield;

import android.content.Intent;
import android.view.View;

import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.MobileTipsActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;

/**
 * Shared click listener; kind picks the screen's action and host is the screen.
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
            case 3: {
                // The lock screen's backspace removes the last digit.
                MainActivity activity = (MainActivity) host;
                if (activity.currentPin.length() > 0) {
                    activity.currentPin.deleteCharAt(activity.currentPin.length() - 1);
                    activity.updatePinDisplay();
                }
                return;
            }
            case 5: {
                // "Forgot PIN" on the security screen goes to the security-question check.
                SecurityQuestionActivity activity = (SecurityQuestionActivity) host;
                activity.startActivity(new Intent(activity, ChangePinActivity.class));
                return;
            }
            case 4:
                // The tips screen's back arrow does what Back does.
                ((MobileTipsActivity) host).handleBackPress();
                return;
        }
    }
}
