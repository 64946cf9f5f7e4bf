package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;

/**
 * Back from the overlay settings or the device admin screen. Kind 3: the intruder selfie screen
 * closes its permission sheet and checks the switch that asked again.
 */
public final class OverlayResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object host;

    public OverlayResultCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        AllSelfieActivity activity = (AllSelfieActivity) host;
        if (activity.eventPermissionDialog != null && activity.eventPermissionDialog.isShowing()) {
            activity.eventPermissionDialog.dismiss();
        }
        activity.onDetectionSwitchChanged(activity.lastSwitch);
    }
}
