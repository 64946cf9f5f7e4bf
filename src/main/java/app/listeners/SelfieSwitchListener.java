/*
 * Logs each change of the second selfie switch. When the switch is turned on, it passes the switch
 * to onDetectionSwitchChanged. When it is turned off, it writes intruderLockSelfie as false
 * through the stored editor, and apply saves that asynchronously.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;

public final class SelfieSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AllSelfieActivity activity;

    public SelfieSwitchListener(AllSelfieActivity allSelfieActivity) {
        this.activity = allSelfieActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AllSelfieActivity allSelfieActivity = this.activity;
        allSelfieActivity.analytics.logEvent(null, "locked_selfie_switch");
        if (isChecked) {
            allSelfieActivity.onDetectionSwitchChanged(allSelfieActivity.binding.secondSwitch);
        } else {
            allSelfieActivity.prefsManager.editor.putBoolean("intruderLockSelfie", false).apply();
        }
    }
}
