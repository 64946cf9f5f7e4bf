/*
 * Handles clicks for two settings-drawer rows. Action 0 logs an event and opens ChangePinActivity;
 * any other action logs the privacy event and calls openHomePage on the settings activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.DrawerSettings;

public final class DrawerPrivacyListener implements View.OnClickListener {
    public final int action;
    public final DrawerSettings settings;

    public DrawerPrivacyListener(DrawerSettings drawerSettings, int action) {
        this.action = action;
        this.settings = drawerSettings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DrawerSettings drawerSettings = this.settings;
                drawerSettings.analytics.logEvent(null, "drawer_setting_pin_changed_btn");
                drawerSettings.startActivity(new Intent(drawerSettings, ChangePinActivity.class));
                break;
            default:
                DrawerSettings settingsScreen = this.settings;
                settingsScreen.analytics.logEvent(null, "drawer_setting_privacy_btn");
                // DrawerSettings decides what openHomePage opens; this listener only triggers it
                // after logging.
                settingsScreen.openHomePage();
                break;
        }
    }
}
