/*
 * When the watched dialog closes, it logs a permission dismiss event and unchecks the given switch
 * unconditionally, unlike SwitchResetDismissListener, which checks permissionRequested first.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Switch;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;

public final class PermissionDismissListener implements DialogInterface.OnDismissListener {

    public final AllSelfieActivity activity;
    public final Switch toggle;

    public PermissionDismissListener(AllSelfieActivity activity, Switch toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.analytics.logEvent(null, "permission_dialog_dismiss");
        toggle.setChecked(false);
    }
}
