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
        AllSelfieActivity activityObj = activity;
        switch (action) {
            case 0 -> {
                activityObj.analytics.logEvent(null, "storage_permission_btn");

                activityObj.showPermissionDialog(
                        activityObj.getString(R.string.storage_permission),
                        R.drawable.ic_storage_permission,
                        activityObj.getString(R.string.storage_permission_content),
                        activityObj.getString(R.string.storage_permission_stmt),
                        "storage"
                );
            }
            default -> {
                Dialog secondDialog;
                activityObj.settingsDialog.dismiss();
                secondDialog = activityObj.eventPermissionDialog;
                secondDialog.dismiss();
            }
        }
    }
}
