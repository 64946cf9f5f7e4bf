/*
 * Logs each change of the drawer's vibration switch and saves the new checked state under the
 * setTorchEnabled preference key.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.zenrilio.securityphone.Activities.DrawerSettings;

public final class VibrationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DrawerSettings settings;

    public VibrationSwitchListener(DrawerSettings drawerSettings) {
        this.settings = drawerSettings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.settings.analytics.logEvent(null, "drawer_setting_vib_switch");
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, with no success result.
        settings.preferences.editor.putBoolean("setTorchEnabled", isChecked).apply();
    }
}
