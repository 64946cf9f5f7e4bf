/*
 * Handles clicks for two settings-drawer buttons. Action 0 logs an event and opens a
 * RingtoneDialog through the activity's support fragment manager; any other action shows a short
 * toast with a fixed text.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.zenrilio.securityphone.Activities.DrawerSettings;

import app.ui.RingtoneDialog;

public final class DrawerActionListener implements View.OnClickListener {
    public final int action;
    public final DrawerSettings settings;

    public DrawerActionListener(DrawerSettings drawerSettings, int action) {
        this.action = action;
        this.settings = drawerSettings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DrawerSettings drawerSettings = this.settings;
                drawerSettings.analytics.logEvent(null, "drawer_setting_ringtone_btn");
                RingtoneDialog ringtoneDialog = new RingtoneDialog();
                // The dialog's own getTag is used as the tag, and a new dialog has no tag until it
                // is added.
                ringtoneDialog.show(drawerSettings.getSupportFragmentManager(), ringtoneDialog.getTag());
                break;
            default:
                DrawerSettings settingsScreen = this.settings;
                settingsScreen.getClass();
                Toast.makeText(settingsScreen, "1.64", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
