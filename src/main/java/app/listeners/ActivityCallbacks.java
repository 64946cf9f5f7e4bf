package app.listeners;

import android.content.IntentSender;
import android.content.SharedPreferences;

import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.Activities.OptionsActivity;
import com.zenrilio.securityphone.Activities.SplashActivity;

import java.util.Map;

/**
 * Implements three callbacks, each casting activity differently: a() needs SplashActivity, b()
 * ActivationActivity, d() OptionsActivity. A wrong activity throws ClassCastException.
 */
public final class ActivityCallbacks implements d.b_2, v3.f_2, j4.d_2 {
    public final BaseActivity activity;


    public ActivityCallbacks(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a() {
        SplashActivity splashActivity = (SplashActivity) activity;

        final ConsentFormCallback consentFormCallback = new ConsentFormCallback(splashActivity);
        n3.e0_2 consentInformation = n3.a_2.a(splashActivity).b();
        n3.g_2 consentStore = consentInformation.a;
        SharedPreferences preferences = consentStore.b;
        // status stays 0 unless consentInformation.b() is true; only status 1 or 3 skips the form.
        int status = 0;
        // the consent form is only loaded and shown when consent is still required
        if (!preferences.getBoolean("is_pub_misconfigured", false)) {
            if (consentInformation.b()) {
                status = consentStore.b.getInt("consent_status", 0);
            }
            if (status != 1 && status != 3) {
                n3.n_2 formLoader = n3.a_2.a(splashActivity).c();
                n3.I_2.a();
                O0.y_2 successListener = new O0.y_2(splashActivity, consentFormCallback);
                G2.u_2 failureListener = new G2.u_2(consentFormCallback);
                n3.I_2.a();
                n3.o_2 form = (n3.o_2) formLoader.c.get();
                // Without a form the failure listener receives error code 3 and the method returns
                // without reaching the final callback.
                if (form == null) {
                    failureListener.a(new n3.d0_2(3, "No available form can be built.").a());
                    return;
                }
                ((n3.k_2) ((F2.L_2) ((n3.h_2) formLoader.a.b_7()).a(form).b().a).b_7()).b(successListener, failureListener);
                return;
            }
        }
        // Reached when the publisher is misconfigured or status is 1 or 3; null is handled as a
        // dismiss, which logs and starts the config fetch.
        consentFormCallback.a(null);
    }

    @Override
    public void b(Object data) {
        // Whatever was granted, an open permission dialog is closed and the permission check runs
        // again.
        Map<String, Boolean> permissions = (Map<String, Boolean>) data;

        ActivationActivity activationActivity = (ActivationActivity) activity;
        if (activationActivity.permissionDialog != null && activationActivity.permissionDialog.isShowing())
            activationActivity.permissionDialog.dismiss();

        activationActivity.checkPermissionsAndProceed();
    }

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

}
