/*
 * Dispatches clicks from several screens by a kind code fixed at construction. Kind 0 starts
 * full-battery detection on the activation screen, kind 3 logs an event and opens InAppActivity
 * from the options screen, and the remaining kinds append one PIN digit on a PIN entry screen.
 * onClick casts the stored activity to the class its kind expects, so building this listener with
 * a mismatched pair throws ClassCastException on click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.InAppActivity;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.OptionsActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;

import app.service.ProtectionEvent;

public final class OptionsClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be the activity class that the kind's branch casts to.
     */
    public final BaseActivity activity;

    public OptionsClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 1, 4 and the default enter digits 3, 3 and 2; kind 2 enters 5 on MainActivity.
        switch (kind) {
            case 0:
                ((ActivationActivity) activity).startDetection(ProtectionEvent.FULL_BATTERY);
                break;
            case 1:
                ChangePinActivity changePinActivity = (ChangePinActivity) activity;
                changePinActivity.appendDigit(3);
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.appendDigit(5);
                break;
            case 3:
                OptionsActivity optionsActivity = (OptionsActivity) activity;
                optionsActivity.tracker.logEvent(null, "option_activity_pro_btn");
                Intent i2 = new Intent(optionsActivity, InAppActivity.class);
                optionsActivity.startActivity(i2);
                break;
            case 4:
                SecurityQuestionActivity securityQuestionActivity = (SecurityQuestionActivity) activity;
                securityQuestionActivity.appendPinDigit(3);
                break;
            // Every kind above 4, and any negative value, lands here and needs a SetPinActivity.
            default:
                SetPinActivity setPinActivity = (SetPinActivity) activity;
                setPinActivity.appendDigit(2);
        }
    }
}
