/*
 * Serves as one click listener for several PIN screens; the action code picks the activity cast
 * and the effect. Codes 0 and 3 send digit 2 to the change-PIN and security-question screens, and
 * code 1 sends digit 4 to the main screen. Code 2 logs an event and opens DrawerSettings from
 * OptionsActivity. Any other code deletes the last digit on the PIN setup screen. A code paired
 * with the wrong activity type fails with ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.DrawerSettings;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.OptionsActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsLogger;

public final class PinPadClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public PinPadClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChangePinActivity changePinActivity = (ChangePinActivity) this.activity;
                Intrinsics.checkNotNullParameter(changePinActivity, "this$0");
                changePinActivity.appendDigit(2);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.appendDigit(4);
                return;
            case 2:
                OptionsActivity optionsActivity = (OptionsActivity) this.activity;
                optionsActivity.tracker.logEvent(null, "option_activity_setting_btn");
                optionsActivity.startActivity(new Intent(optionsActivity, DrawerSettings.class));
                return;
            case 3:
                SecurityQuestionActivity securityQuestionActivity = (SecurityQuestionActivity) this.activity;
                Intrinsics.checkNotNullParameter(securityQuestionActivity, "this$0");
                securityQuestionActivity.appendPinDigit(2);
                return;
            default:
                SetPinActivity setPinActivity = (SetPinActivity) this.activity;
                Intrinsics.checkNotNullParameter(setPinActivity, "this$0");
                // triggerAnalytics and currentPin are lateinit; reading them before the activity
                // sets them throws.
                AnalyticsLogger analyticsLogger = setPinActivity.triggerAnalytics;
                if (analyticsLogger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                // clear_pin is logged on every press, even when there is no digit to delete.
                analyticsLogger.logEvent(null, "clear_pin");
                StringBuilder sb = setPinActivity.currentPin;
                if (sb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                    throw null;
                }
                // On an empty PIN the press changes nothing, which keeps deleteCharAt from getting
                // index -1.
                if (sb.length() > 0) {
                    StringBuilder sb2 = setPinActivity.currentPin;
                    if (sb2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                        throw null;
                    }
                    sb2.deleteCharAt(sb2.length() - 1);
                    // The dots are redrawn after the delete so they match the shortened PIN.
                    setPinActivity.updatePinDots();
                    StringBuilder sb3 = setPinActivity.currentPin;
                    if (sb3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                        throw null;
                    }
                    // updateNextButton receives true only when exactly four digits remain.
                    // Example: 1234 becomes 123, so it receives false.
                    setPinActivity.updateNextButton(sb3.length() == 4);
                    return;
                }
                return;
        }
    }
}
