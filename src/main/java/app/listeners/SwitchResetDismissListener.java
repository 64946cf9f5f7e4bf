/*
 * When the dialog it watches is dismissed, it unchecks the given switch unless the activity's
 * permissionRequested flag is set, and it always clears dialogShown.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Switch;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;

public final class SwitchResetDismissListener implements DialogInterface.OnDismissListener {

    public final AllSelfieActivity activity;
    public final Switch toggle;

    public SwitchResetDismissListener(AllSelfieActivity activity, Switch toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AllSelfieActivity allSelfieActivity = this.activity;
        // IntruderSelfieEnableListener sets this flag true and IntruderSelfieDisableListener sets
        // it false, so after the enable path the switch keeps its checked state.
        if (!allSelfieActivity.permissionRequested) {
            this.toggle.setChecked(false);
        }
        allSelfieActivity.dialogShown = false;
    }
}
