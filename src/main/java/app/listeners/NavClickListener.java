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
    public final Object target;

    public NavClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object baseActivity = target;
        switch (action) {
            case 0 -> {
                AllSelfieActivity activityObj = (AllSelfieActivity) baseActivity;
                activityObj.analytics.logEvent(null, "admin_permission_btn");

                activityObj.showPermissionDialog(
                        activityObj.getString(R.string.device_admin_permission),
                        R.drawable.ic_deviceadmin,
                        activityObj.getString(R.string.device_admin_permission_content),
                        activityObj.getString(R.string.device_admin_permission_stmt),
                        "admin"
                );
            }
            case 1 -> {
                ((BottomSheetDialog) baseActivity).dismiss();
            }
            case 2 -> {
                ChangePinActivity activityObj = (ChangePinActivity) baseActivity;
                Intrinsics.checkNotNullParameter(activityObj, "this$0");
                activityObj.appendDigit(7);
            }
            case 3 -> {
                FeedbackActivity activityObj = (FeedbackActivity) baseActivity;
                Intrinsics.checkNotNullParameter(activityObj, "this$0");
                activityObj.finish();
            }
            case 4 -> {
                MainActivity activityObj = (MainActivity) baseActivity;
                Intrinsics.checkNotNullParameter(activityObj, "this$0");

                Intent intent = new Intent(activityObj, ChangePinActivity.class);
                activityObj.startActivity(intent);
            }
            case 5 -> {
                SetPinActivity activityObj = (SetPinActivity) baseActivity;
                Intrinsics.checkNotNullParameter(activityObj, "this$0");
                activityObj.appendDigit(7);
            }
            default -> {
                TheftDetectedActivity activityObj = (TheftDetectedActivity) baseActivity;
                try {
                    activityObj.postNotificationsLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } catch (Exception exception) {
                    Toast.makeText(activityObj, activityObj.getString(R.string.permission_has_been_denied_permanently), 0).show();
                }
            }
        }
    }
}
