/*
 * Connects three asynchronous Google Play results to app screens. After a consent info refresh, it
 * either loads and shows the UMP consent form or, when no form is needed, goes straight to the
 * handling a closed form would get. A permission result closes any open permission dialog and lets
 * the activation screen re-check permissions itself. An update check starts an in-app update flow
 * from the options screen when an update is available.
 */
package app.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.Activities.OptionsActivity;
import com.zenrilio.securityphone.Activities.SplashActivity;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;

/**
 * Implements three callbacks, each casting activity differently: the consent update needs
 * SplashActivity, the permission result ActivationActivity, the update check OptionsActivity. A wrong activity throws ClassCastException.
 */
public final class ActivityCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ActivityResultCallback<Map<String, Boolean>>, OnSuccessListener<AppUpdateInfo> {
    public final BaseActivity activity;


    public ActivityCallbacks(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = (SplashActivity) activity;

        // One callback object acts as the load-failure listener and the dismiss listener, and is
        // also called directly on the no-form path, so every outcome ends in its
        // onConsentFormDismissed.
        final ConsentFormCallback consentFormCallback = new ConsentFormCallback(splashActivity);
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(splashActivity);
        // In the UMP SDK, status 1 is NOT_REQUIRED and 3 is OBTAINED, so 0 (unknown) and 2
        // (required) take the form branch.
        int status = consentInformation.getConsentStatus();
        // the consent form is only loaded and shown when consent is still required
        if (status != 1 && status != 3) {
            // The form is shown from inside the load-success lambda, so show runs only after
            // loading has finished; a load failure goes to consentFormCallback, which logs an
            // error event.
            UserMessagingPlatform.loadConsentForm(splashActivity,
                    form -> form.show(splashActivity, consentFormCallback), consentFormCallback);
            return;
        }
        // Reached when status is 1 or 3; null is handled as a dismiss, which logs and starts the
        // config fetch.
        consentFormCallback.onConsentFormDismissed(null);
    }

    /**
     * The permission map is not read; whether to proceed is decided entirely by
     * checkPermissionsAndProceed on the activation screen.
     */
    @Override
    public void onActivityResult(Map<String, Boolean> data) {
        ActivationActivity activationActivity = (ActivationActivity) activity;
        // The dialog is dismissed only when it exists and is still showing, so a null or already
        // closed dialog is skipped.
        if (activationActivity.permissionDialog != null && activationActivity.permissionDialog.isShowing())
            activationActivity.permissionDialog.dismiss();

        activationActivity.checkPermissionsAndProceed();
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {

        OptionsActivity optionsActivity = (OptionsActivity) activity ;
        // Availability 2 is UpdateAvailability.UPDATE_AVAILABLE in the Play Core library; any
        // other value skips both blocks and nothing starts.
        int availability = updateInfo.updateAvailability();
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
            // A non-null result means type 1 is allowed; the flow starts with update type 1 and
            // returns, so type 0 is never tried.
            if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(1).setAllowAssetPackDeletion(false).build())) {
                // Type 1 is AppUpdateType.IMMEDIATE. startUpdateFlow launches it from the options
                // screen and returns a task that this method ignores.
                AppUpdateManager helper = optionsActivity.helper;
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
                helper.startUpdateFlow(updateInfo, optionsActivity, AppUpdateOptions.newBuilder(1).setAllowAssetPackDeletion(true).build());
                return;
            }
        }
        // Reached only when no update is available or type 1 was not allowed; in the first case
        // nothing happens, because availability is checked again here.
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
            // Type 0 is AppUpdateType.FLEXIBLE. Worked case: availability is 2, type 1 is refused
            // and type 0 is allowed, so the flexible flow starts with request code 0.
            if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(0).setAllowAssetPackDeletion(false).build())) {
                try {
                    AppUpdateManager helper = optionsActivity.helper;
                    helper.startUpdateFlowForResult(updateInfo, 0, optionsActivity, 0);
                } catch (IntentSender.SendIntentException e2) {
                    // A failure to send the update intent is only printed; the screen stays as it
                    // was and no retry happens.
                    e2.printStackTrace();
                }
            }
        }
    }

}
