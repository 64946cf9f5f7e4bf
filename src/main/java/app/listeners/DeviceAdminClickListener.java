/*
 * Handles two buttons on the theft-detected screen. Kind 0 asks the system to make the app's
 * DeviceAdminReceiver a device administrator, passing the receiver and an explanation string, and
 * launches that request through the screen's adminPermissionLauncher. Any other kind stops
 * detection.
 */
package app.listeners;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenrilio.securityphone.Activities.TheftDetectedActivity;
import com.zenrilio.securityphone.R;
import com.zenrilio.securityphone.receivers.DeviceAdminReceiver;

public final class DeviceAdminClickListener implements View.OnClickListener {
    /**
     * A value of 0 requests device admin; every other value stops detection.
     */
    public final int kind;
    public final TheftDetectedActivity activity;

    public DeviceAdminClickListener(TheftDetectedActivity theftDetectedActivity, int kind) {
        this.kind = kind;
        this.activity = theftDetectedActivity;
    }


    @Override
    public final void onClick(View v) {
        TheftDetectedActivity theftDetectedActivity = this.activity;
        switch (kind) {
            case 0:
                DevicePolicyManager devicePolicyManager = theftDetectedActivity.getSystemService(DevicePolicyManager.class);
                ComponentName deviceAdmin = new ComponentName(theftDetectedActivity, DeviceAdminReceiver.class);
                // If admin is already active nothing happens, so repeated clicks don't reopen the
                // system prompt.
                if (!devicePolicyManager.isAdminActive(deviceAdmin)) {
                    try {
                        Intent i = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                        i.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdmin);
                        i.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, theftDetectedActivity.getString(R.string.addAdminMessage));
                        theftDetectedActivity.adminPermissionLauncher.launch(i);
                    } catch (Exception e) {
                        // A failure to launch is caught and shown as a short toast, reusing the
                        // camera permission message string.
                        Toast.makeText(theftDetectedActivity, theftDetectedActivity.getString(R.string.cameraPermissonMssg), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                theftDetectedActivity.stopDetection();
        }
    }
}
