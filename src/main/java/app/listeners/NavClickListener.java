/*
 * A second shared click listener that picks its behaviour from an action number, with an untyped
 * target object cast to whatever that branch needs: an activity, or a bottom sheet for action 1.
 * Branches show the device-admin permission dialog, close a sheet, enter the digit 7 on two PIN
 * screens, close the feedback screen and open the change-PIN screen. Any other number requests the
 * notification permission.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.FeedbackActivity;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;
import com.zenrilio.securityphone.Activities.TheftDetectedActivity;
import com.zenrilio.securityphone.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its runtime type must match the action's cast, for example a BottomSheetDialog for 1 and a
     * TheftDetectedActivity for any action above 5 or below 0.
     */
    public final Object target;

    public NavClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                AllSelfieActivity allSelfieActivity = (AllSelfieActivity) target;
                allSelfieActivity.analytics.logEvent(null, "admin_permission_btn");

                // The trailing admin key is one of the keys PermissionSheetClickListener also
                // switches on, alongside storage and notification passed by the other listeners.
                allSelfieActivity.showPermissionDialog(
                        allSelfieActivity.getString(R.string.device_admin_permission),
                        R.drawable.ic_deviceadmin,
                        allSelfieActivity.getString(R.string.device_admin_permission_content),
                        allSelfieActivity.getString(R.string.device_admin_permission_stmt),
                        "admin"
                );
            }
            case 1 -> {
                ((BottomSheetDialog) target).dismiss();
            }
            case 2 -> {
                ChangePinActivity changePinActivity = (ChangePinActivity) target;
                Intrinsics.checkNotNullParameter(changePinActivity, "this$0");
                changePinActivity.appendDigit(7);
            }
            case 3 -> {
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.finish();
            }
            case 4 -> {
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");

                Intent intent = new Intent(mainActivity, ChangePinActivity.class);
                mainActivity.startActivity(intent);
            }
            case 5 -> {
                SetPinActivity setPinActivity = (SetPinActivity) target;
                Intrinsics.checkNotNullParameter(setPinActivity, "this$0");
                setPinActivity.appendDigit(7);
            }
            default -> {
                TheftDetectedActivity theftDetectedActivity = (TheftDetectedActivity) target;
                // If starting the permission request throws, the exception is caught and a
                // permanently-denied toast is shown instead of letting it escape the click.
                try {
                    theftDetectedActivity.postNotificationsLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } catch (Exception exception) {
                    Toast.makeText(theftDetectedActivity, theftDetectedActivity.getString(R.string.permission_has_been_denied_permanently), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
