/*
 * Click handler for declining the intruder-selfie prompt. It clears the activity's
 * permissionRequested flag, unchecks the switch that opened the prompt and writes false under that
 * switch's preference key. It then dismisses the intruder dialog and clears dialogShown.
 */
package app.listeners;

import android.view.View;
import android.widget.Switch;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;

import app.binding.SettingsListBinding;

public final class IntruderSelfieDisableListener implements View.OnClickListener {

    public final AllSelfieActivity activity;
    public final Switch toggle;

    public IntruderSelfieDisableListener(AllSelfieActivity activity, Switch toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View view) {
        AllSelfieActivity allSelfieActivity = this.activity;
        // SwitchResetDismissListener reads this flag on dismiss, and false lets it uncheck its
        // switch as well.
        allSelfieActivity.permissionRequested = false;
        Switch toggleSwitch = this.toggle;
        toggleSwitch.setChecked(false);
        SettingsListBinding binding = allSelfieActivity.binding;

        // The switch is matched by identity against the two bound switches, so a switch that is
        // neither is unchecked but no preference is written.
        if (toggleSwitch == binding.firstSwitch) {
            allSelfieActivity.prefsManager.editor.putBoolean("intruderSelfie", false).apply();
        } else if (toggleSwitch == binding.secondSwitch) {
            allSelfieActivity.prefsManager.editor.putBoolean("intruderLockSelfie", false).apply();
        }
        allSelfieActivity.intruderDialog.dismiss();
        allSelfieActivity.dialogShown = false;
    }
}
