/*
 * Handles two kinds of checkbox or switch changes: kind 0 stores the drawer's detectWhileScreenOn
 * setting, and any other kind edits the feedback screen's selected reasons. Feedback reasons are
 * keyed by the button's visible text. Checking adds a reason once, unchecking removes it, and the
 * submit button is refreshed after each change.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.Activities.DrawerSettings;
import com.zenrilio.securityphone.Activities.FeedbackActivity;

import app.analytics.AnalyticsLogger;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseActivity activity;

    public SwitchCheckListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                ((DrawerSettings) activity).preferences.editor.putBoolean("detectWhileScreenOn", isChecked).apply();
                break;
            default:
                FeedbackActivity feedbackActivity = (FeedbackActivity) activity;
                AnalyticsLogger analyticsLogger = feedbackActivity.analytics;
                analyticsLogger.logEvent(null, "feedback_check_box_clicked");

                if (isChecked) {
                    // The contains check keeps each reason at most once, even if the same checkbox
                    // reports checked twice.
                    if(!feedbackActivity.selectedReasons.contains(buttonView.getText().toString())){
                        feedbackActivity.selectedReasons.add(buttonView.getText().toString());
                    }
                } else {
                    feedbackActivity.selectedReasons.remove(buttonView.getText().toString());
                }

                // Runs after the list edit, so it sees the updated reasons.
                feedbackActivity.updateSubmitButton();
                break;
        }
    }
}
