/*
 * Handles clicks for two settings-drawer rows. Action 0 logs the rate event and shows a
 * RateUsDialog through the support fragment manager; any other action starts MobileTipsActivity
 * without logging.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrilio.securityphone.Activities.DrawerSettings;
import com.zenrilio.securityphone.Activities.MobileTipsActivity;

import app.ui.RateUsDialog;

public final class DrawerRateListener implements View.OnClickListener {
    public final int action;
    public final DrawerSettings settings;

    public DrawerRateListener(DrawerSettings drawerSettings, int action) {
        this.action = action;
        this.settings = drawerSettings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DrawerSettings drawerSettings = this.settings;
                drawerSettings.analytics.logEvent(null, "drawer_setting_rate_btn");
                RateUsDialog rateUsDialog = new RateUsDialog();
                // A new dialog is made on each click, and its getTag is null until it is added.
                rateUsDialog.show(drawerSettings.getSupportFragmentManager(), rateUsDialog.getTag());
                break;
            default:
                DrawerSettings settingsScreen = this.settings;
                // getClass only forces a null check on the stored activity before it is used.
                settingsScreen.getClass();
                settingsScreen.startActivity(new Intent(settingsScreen, MobileTipsActivity.class));
                break;
        }
    }
}
