/*
 * Click listener for the selfie screen with two modes: action 0 logs and opens the storage
 * permission dialog with its title, icon, content and statement texts, and any other action closes
 * both the settings sheet and the event permission dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.R;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final AllSelfieActivity activity;

    public PermissionClickListener(AllSelfieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AllSelfieActivity allSelfieActivity = activity;
        switch (action) {
            case 0 -> {
                allSelfieActivity.analytics.logEvent(null, "storage_permission_btn");

                allSelfieActivity.showPermissionDialog(
                        allSelfieActivity.getString(R.string.storage_permission),
                        R.drawable.ic_storage_permission,
                        allSelfieActivity.getString(R.string.storage_permission_content),
                        allSelfieActivity.getString(R.string.storage_permission_stmt),
                        "storage"
                );
            }
            // PermissionSheetClickListener wires this mode to its cancel button after storing a
            // fresh sheet in settingsDialog, so that sheet is the one dismissed here.
            default -> {
                Dialog eventDialog;
                allSelfieActivity.settingsDialog.dismiss();
                eventDialog = allSelfieActivity.eventPermissionDialog;
                eventDialog.dismiss();
            }
        }
    }
}
