/*
 * Two-mode click listener for the selfie screen: action 0 opens the notification permission dialog
 * with its notification texts and icon, and any other action logs the pro button and opens
 * InAppActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.Activities.InAppActivity;
import com.zenrilio.securityphone.R;

public final class SelfieActionClickListener implements View.OnClickListener {
    public final int action;
    public final AllSelfieActivity activity;

    public SelfieActionClickListener(AllSelfieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AllSelfieActivity allSelfieActivity = activity;
        switch (action) {
            // Unlike the storage and admin buttons, this branch logs no analytics event before
            // showing the dialog.
            case 0 -> {
                allSelfieActivity.showPermissionDialog(
                        allSelfieActivity.getString(R.string.notification_permission),
                        R.drawable.ic_notification_permission,
                        allSelfieActivity.getString(R.string.notification_permission_content),
                        allSelfieActivity.getString(R.string.notification_permission_stmt),
                        "notification"
                );
            }
            // Any action other than 0 takes this branch, and the selfie screen stays beneath the
            // started activity.
            default -> {
                allSelfieActivity.analytics.logEvent(null, "all_selfie_pro_btn");

                Intent intent = new Intent(allSelfieActivity, InAppActivity.class);
                allSelfieActivity.startActivity(intent);
            }
        }
    }
}
