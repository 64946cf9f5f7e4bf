/*
 * Two-mode click listener for the selfie screen: index 0 hands the click to the activity's back
 * handling, and any other index logs a close event and dismisses the activity's active dialog.
 */
package app.listeners;

import android.view.View;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;

public final class SelfieClickListener implements View.OnClickListener {
    public final int index;
    public final AllSelfieActivity activity;

    public SelfieClickListener(AllSelfieActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AllSelfieActivity allSelfieActivity = activity;
        switch (index) {
            case 0 -> {
                allSelfieActivity.handleBackPress();
            }
            // activeDialog must already be set when a non-zero index is used, because it is
            // dismissed without a check.
            default -> {
                allSelfieActivity.analytics.logEvent(null, "selfie_view_dialog_close");
                allSelfieActivity.activeDialog.dismiss();
            }
        }
    }
}
