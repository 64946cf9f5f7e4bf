/*
 * Serves as one checked-change listener for switches on two screens, with the action code picking
 * the effect. Action 0 handles the first selfie switch on AllSelfieActivity: it passes the switch
 * to onDetectionSwitchChanged when it is on and writes intruderSelfie as false when it is off.
 * Action 2 and every other code cast to DrawerSettings and store the switch state under finger or
 * setVibrationEnabled. All writes use apply, so they are saved asynchronously.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.Activities.DrawerSettings;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final BaseActivity activity;

    public SettingsSwitchListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0:
                AllSelfieActivity allSelfieActivity = (AllSelfieActivity) this.activity;
                allSelfieActivity.analytics.logEvent(null, "intruder_selfie_switch");
                if (isChecked) {
                    allSelfieActivity.onDetectionSwitchChanged(allSelfieActivity.binding.firstSwitch);
                    return;
                } else {
                    allSelfieActivity.prefsManager.editor.putBoolean("intruderSelfie", false).apply();
                    return;
                }
            case 2:
                // The fingerprint preference follows its switch, so it reads back on reopening.
                ((DrawerSettings) this.activity).preferences.editor.putBoolean("finger", isChecked).apply();
                return;
            // Code 1, and any code other than 0 and 2, lands here and stores the vibration
            // setting.
            default:
                DrawerSettings drawerSettings = (DrawerSettings) this.activity;
                drawerSettings.preferences.editor.putBoolean("setVibrationEnabled", isChecked).apply();
                return;
        }
    }
}
