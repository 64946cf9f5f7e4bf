package app.listeners;

/*
import android.content.IntentSender;
import android.content.SharedPreferences;
*/

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.Activities.SplashActivity;
import com.zenrilio.securityphone.Activities.ActivationActivity;
/*
import com.zenrilio.securityphone.Activities.OptionsActivity;
*/

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Implements three callbacks, each casting activity differently: a() needs SplashActivity, b()
 * ActivationActivity, d() OptionsActivity. A wrong activity throws ClassCastException.
 */
public final class ActivityCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ActivityResultCallback<Map<String, Boolean>> {
    public final BaseActivity activity;


    public ActivityCallbacks(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = (SplashActivity) activity;

        final ConsentFormCallback consentFormCallback = new ConsentFormCallback(splashActivity);
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(splashActivity);
        int status = consentInformation.getConsentStatus();
        // the consent form is only loaded and shown when consent is still required
        if (status != 1 && status != 3) {
            UserMessagingPlatform.loadConsentForm(splashActivity,
                    form -> form.show(splashActivity, consentFormCallback), consentFormCallback);
            return;
        }
        // Reached when status is 1 or 3; null is handled as a dismiss, which logs and starts the
        // config fetch.
        consentFormCallback.onConsentFormDismissed(null);
    }

    @Override
    public void onActivityResult(Map<String, Boolean> data) {
        // Whatever was granted, an open permission dialog is closed and the permission check runs
        // again.
        Map<String, Boolean> permissions = (Map<String, Boolean>) data;

        ActivationActivity activationActivity = (ActivationActivity) activity;
        if (activationActivity.permissionDialog != null && activationActivity.permissionDialog.isShowing())
            activationActivity.permissionDialog.dismiss();

        activationActivity.checkPermissionsAndProceed();
    }

    /* The branch below comes into the build with OptionsActivity (issue 3).

    @Override
    public void d(Object result) {
        b4.a_2 updateInfo = (b4.a_2) result;

        OptionsActivity optionsActivity = (OptionsActivity) activity ;
        int availability = updateInfo.a;
        // update type 1 is tried first, update type 0 is the fallback
        if (availability == 2) {
            byte flags = (byte) ((byte) 1 | 2);
            if (flags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((flags & 1) == 0) {
                    builder.append(" appUpdateType");
                }
                if ((flags & 2) == 0) {
                    builder.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            // A non-null result means type 1 is allowed; the flow starts with q_2(1, true) and
            // returns, so type 0 is never tried.
            if (updateInfo.a(new b4.q_2(1, false)) != null) {
                b4.b_2 helper = optionsActivity.helper;
                byte startFlags = (byte) ((byte) ((byte) (0 | 1) | 2) | 2);
                if (startFlags != 3) {
                    StringBuilder builder = new StringBuilder();
                    if ((1 & startFlags) == 0) {
                        builder.append(" appUpdateType");
                    }
                    if ((startFlags & 2) == 0) {
                        builder.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                }
                helper.a(updateInfo, optionsActivity, new b4.q_2(1, true));
                return;
            }
        }
        // Reached with availability 2 only when type 1 was not allowed.
        if (availability == 2) {
            byte flags = (byte) ((byte) 1 | 2);
            if (flags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((flags & 1) == 0) {
                    builder.append(" appUpdateType");
                }
                if ((flags & 2) == 0) {
                    builder.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            if (updateInfo.a(new b4.q_2(0, false)) != null) {
                try {
                    b4.b_2 helper2 = optionsActivity.helper;
                    // A SendIntentException is only printed; the update is not retried.
                    helper2.e(updateInfo, optionsActivity);
                } catch (IntentSender.SendIntentException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

*/
}
