/*
 * When a device unlock attempt fails, opens FailedPasswordActivity, but only if the
 * "intruderLockSelfie" preference is true; it defaults to false.
 */
package com.zenrilio.securityphone.receivers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.UserHandle;

import androidx.annotation.NonNull;

import com.zenrilio.securityphone.Activities.FailedPasswordActivity;

public class DeviceAdminReceiver extends android.app.admin.DeviceAdminReceiver {

    @Override
    public void onPasswordFailed(@NonNull Context context, @NonNull Intent intent, @NonNull UserHandle user) {
        super.onPasswordFailed(context, intent, user);
        SharedPreferences pref = context.getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE);
        // The returned editor is discarded, so no preference is written.
        pref.edit();
        Boolean intruderSelfie = pref.getBoolean("intruderLockSelfie", false);
        if (intruderSelfie) {
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
            Intent failedPasswordIntent = new Intent(context, FailedPasswordActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(failedPasswordIntent, null);
        }
    }
}
