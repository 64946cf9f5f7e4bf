/*
 * Serves two buttons of the activation screen's permission dialogs. Kind 0 opens the
 * allow-permission dialog, filled with the background-permission strings and the task manager
 * image and tagged "admin". Any other kind closes both the deny-info dialog and the permission
 * dialog.
 */
package app.listeners;

import android.view.View;

import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.R;

public final class AdminDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivationActivity activity;

    public AdminDialogClickListener(ActivationActivity activationActivity, int kind) {
        this.kind = kind;
        this.activity = activationActivity;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                ActivationActivity activationActivity = activity;
                activationActivity.showAllowPermissionDialog(
                        activationActivity.getString(R.string.background_permission_settings),
                        R.mipmap.settings_task_manager,
                        activationActivity.getString(R.string.background_need_permission),
                        activationActivity.getString(R.string.gotoBackgroundApp),
                        "admin"
                );
                break;
            default:
                // Both dialog fields must be set before this button is clicked. A null field
                // throws NullPointerException, and if denyInfoDialog is the null one,
                // permissionDialog is left open.
                activity.denyInfoDialog.dismiss();
                activity.permissionDialog.dismiss();
        }
    }
}
