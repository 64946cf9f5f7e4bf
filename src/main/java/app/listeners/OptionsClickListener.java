package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.Activities.OptionsActivity;
/* These come into the build with issues 4, 5 and 7.
import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.InAppActivity;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;

import app.service.ProtectionEvent;
*/

/**
 * One listener shared by several screens: kind picks both the activity type it casts to and the
 * action. An activity that does not match its kind throws ClassCastException.
 */
public final class OptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public OptionsClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        // Kinds 1, 4 and the default pass digits 3, 3 and 2 to onDigitClick; kind 2 selects item 5
        // in MainActivity.
        switch (kind) {
            /* These branches come into the build with issues 4 and 5.
            case 0:
                ((ActivationActivity) baseActivity).startDetection(ProtectionEvent.FULL_BATTERY);
                break;
            case 1:
                ChangePinActivity changePinActivity = (ChangePinActivity) baseActivity;
                changePinActivity.onDigitClick(3);
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) baseActivity;
                mainActivity.onItemClick(5);
                break;
            */
            case 3:
                OptionsActivity optionsActivity = (OptionsActivity) baseActivity;
                optionsActivity.tracker.logEvent(null, "option_activity_pro_btn");
                // InAppActivity is named by its class name until it is in the build (issue 7).
                Intent i2 = new Intent().setClassName(optionsActivity, "com.zenrilio.securityphone.Activities.InAppActivity");
                optionsActivity.startActivity(i2);
                break;
            /* These branches come into the build with issue 4.
            case 4:
                SecurityQuestionActivity activity = (SecurityQuestionActivity) baseActivity;
                activity.onDigitClick(3);
                break;
            default:
                SetPinActivity setPinActivity = (SetPinActivity) baseActivity;
                setPinActivity.onDigitClick(2);
            */
        }
    }
}
