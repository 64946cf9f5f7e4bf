package app.permissions;

import androidx.activity.result.ActivityResultCallback;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;

/**
 * The answer to a single permission request. Kind 4: the intruder selfie screen's storage request;
 * the permission sheet closes and the switch that asked is checked again.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object host;

    public PermissionResultCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        AllSelfieActivity activity = (AllSelfieActivity) host;
        activity.analytics.logEvent(null, granted ? "storage_permission_granted" : "storage_permission_canceled");
        if (activity.eventPermissionDialog != null && activity.eventPermissionDialog.isShowing()) {
            activity.eventPermissionDialog.dismiss();
        }
        activity.onDetectionSwitchChanged(activity.lastSwitch);
    }
}
