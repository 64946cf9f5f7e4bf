/*
 * Handles cancel, close and back buttons and the remaining PIN-pad digits across several screens.
 * The integer actionId picks a case, and owner is cast to the screen type that case expects. Cases
 * 2, 4, 5 and 7 add a digit to a PIN, and the others mostly log and then dismiss or finish the
 * owner. Any id without its own case reaches the default branch, which expects a
 * TheftDetectedActivity.
 */
package app.ui;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.InAppActivity;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPasswordActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;
import com.zenrilio.securityphone.Activities.TheftDetectedActivity;
import com.zenrilio.securityphone.R;

import app.analytics.AnalyticsLogger;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object owner;

    public DismissClickListener(int actionId, Object owner) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Cancel button of the ringtone dialog: it works like the apply button, stopping
                // any preview that is playing before dismissing, and differs only in the event it
                // logs.
                RingtoneDialog ringtoneDialog = (RingtoneDialog) this.owner;
                Intrinsics.checkNotNullParameter(ringtoneDialog, "this$0");
                AnalyticsLogger analyticsLogger = ringtoneDialog.analytics;
                if (analyticsLogger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                analyticsLogger.logEvent(null, "ringtone_dialog_cancel_btn");
                TuneAdapter tuneAdapter = ringtoneDialog.adapter;
                Intrinsics.checkNotNull(tuneAdapter);
                if (tuneAdapter.player != null) {
                    TuneAdapter tuneAdapter2 = ringtoneDialog.adapter;
                    Intrinsics.checkNotNull(tuneAdapter2);
                    if (tuneAdapter2.player.isPlaying()) {
                        TuneAdapter tuneAdapter3 = ringtoneDialog.adapter;
                        Intrinsics.checkNotNull(tuneAdapter3);
                        MediaPlayer mediaPlayer = tuneAdapter3.player;
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                        }
                    }
                }
                ringtoneDialog.dismiss();
                return;
            case 1:
                ActivationActivity activationActivity = (ActivationActivity) this.owner;
                try {
                    ActivityResultLauncher<String[]> permissionRequester = activationActivity.permissionLauncher;
                    // Camera and a storage permission are requested together. From API 33, media
                    // access uses READ_MEDIA_IMAGES, so the permission paired with camera depends
                    // on the running SDK version.
                    if (Build.VERSION.SDK_INT < 33) {
                        permissionRequester.launch(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
                        return;
                    } else {
                        permissionRequester.launch(new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"});
                        return;
                    }
                } catch (Exception unused) {
                    Toast.makeText(activationActivity, activationActivity.getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                ChangePinActivity changePinActivity = (ChangePinActivity) this.owner;
                Intrinsics.checkNotNullParameter(changePinActivity, "this$0");
                changePinActivity.appendDigit(9);
                return;
            case 3:
                InAppActivity inAppActivity = (InAppActivity) this.owner;
                Intrinsics.checkNotNullParameter(inAppActivity, "this$0");
                // Close button of the purchase screen: it logs the tap and finishes without
                // starting billing.
                AnalyticsLogger analyticsLogger2 = inAppActivity.analytics;
                if (analyticsLogger2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                analyticsLogger2.logEvent(null, "in_app_acty_btn_cross");
                inAppActivity.finish();
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.appendDigit(0);
                return;
            case 5:
                SecurityQuestionActivity securityQuestionActivity = (SecurityQuestionActivity) this.owner;
                Intrinsics.checkNotNullParameter(securityQuestionActivity, "this$0");
                // Adds the digit 8 to the PIN typed on the security-question screen, through
                // appendPinDigit.
                securityQuestionActivity.appendPinDigit(8);
                return;
            case 6:
                ((SetPasswordActivity) this.owner).finish();
                return;
            case 7:
                SetPinActivity setPinActivity = (SetPinActivity) this.owner;
                Intrinsics.checkNotNullParameter(setPinActivity, "this$0");
                setPinActivity.appendDigit(9);
                return;
            default:
                // Cancel on the theft-detected sheet only logs and dismisses; isActive,
                // preferences and the service are left as they were.
                TheftDetectedActivity theftDetectedActivity = (TheftDetectedActivity) this.owner;
                theftDetectedActivity.analytics.logEvent(null, "theft_detect_ac_dialog_btn_cancel");
                theftDetectedActivity.alertSheet.dismiss();
                return;
        }
    }
}
