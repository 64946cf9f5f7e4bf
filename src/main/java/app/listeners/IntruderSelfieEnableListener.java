/*
 * Click handler for accepting the intruder-selfie prompt. It marks the permission as requested,
 * closes the dialog and checks the switch that opened it. It then writes true under that switch's
 * preference key and clears dialogShown.
 */
package app.listeners;

import android.view.View;
import android.widget.Switch;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;

import app.binding.SettingsListBinding;

public final class IntruderSelfieEnableListener implements View.OnClickListener {

    public final AllSelfieActivity activity;
    public final Switch toggle;

    public IntruderSelfieEnableListener(AllSelfieActivity activity, Switch toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View view) {
        AllSelfieActivity allSelfieActivity = this.activity;
        // SwitchResetDismissListener reads this flag on dismiss and leaves its switch checked
        // while it is true.
        allSelfieActivity.permissionRequested = true;
        allSelfieActivity.intruderDialog.dismiss();
        Switch toggleSwitch = this.toggle;
        toggleSwitch.setChecked(true);
        SettingsListBinding binding = allSelfieActivity.binding;

        // The preference key depends on which switch was toggled.
        if (toggleSwitch == binding.firstSwitch) {
            // firstSwitch maps to intruderSelfie and secondSwitch to intruderLockSelfie; any other
            // switch is checked but nothing is saved.
            allSelfieActivity.prefsManager.editor.putBoolean("intruderSelfie", true).apply();
        } else if (toggleSwitch == binding.secondSwitch) {
            allSelfieActivity.prefsManager.editor.putBoolean("intruderLockSelfie", true).apply();
        }
        allSelfieActivity.dialogShown = false;
    }
}
