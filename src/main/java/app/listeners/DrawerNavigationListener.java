/*
 * Handles clicks for two settings-drawer rows. Action 0 logs the feedback event and starts
 * FeedbackActivity; every other action logs the security event and starts
 * SecurityQuestionActivity. Each branch logs before starting the activity, so the event is sent
 * even if the launch fails.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrilio.securityphone.Activities.DrawerSettings;
import com.zenrilio.securityphone.Activities.FeedbackActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;

public final class DrawerNavigationListener implements View.OnClickListener {
    public final int action;
    public final DrawerSettings settings;

    public DrawerNavigationListener(DrawerSettings drawerSettings, int action) {
        this.action = action;
        this.settings = drawerSettings;
    }

    @Override
    public final void onClick(View view) {
        DrawerSettings drawerSettings;
        switch (this.action) {
            case 0:
                drawerSettings = this.settings;
                drawerSettings.analytics.logEvent(null, "drawer_setting_feedback_btn");
                drawerSettings.startActivity(new Intent(drawerSettings, FeedbackActivity.class));
                break;
            // Covers every code other than 0, not only 1.
            default:
                drawerSettings = this.settings;
                drawerSettings.analytics.logEvent(null, "drawer_setting_security_btn");
                drawerSettings.startActivity(new Intent(drawerSettings, SecurityQuestionActivity.class));
                break;
        }
    }
}
