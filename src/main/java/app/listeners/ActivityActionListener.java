/*
 * Serves as one click listener for several screens: the action code given at construction decides
 * which activity subclass the stored activity is cast to and what the click does. Codes 0, 2 and 3
 * send one PIN digit to the change-PIN, main and security-question screens. Code 1 logs an event
 * and opens the privacy options form, and code 4 acts as back on the PIN setup screen. Any other
 * code shows an attention dialog on the image viewer. The action and the activity must match, or
 * the cast throws ClassCastException.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.google.android.ump.UserMessagingPlatform;
import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.DrawerSettings;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;
import com.zenrilio.securityphone.Activities.ViewImageActivity;
import com.zenrilio.securityphone.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityActionListener implements View.OnClickListener {
    /**
     * Fixed at construction; it must pair with the real class of the activity.
     */
    public final int action;
    public final BaseActivity activity;

    public ActivityActionListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChangePinActivity changePinActivity = (ChangePinActivity) this.activity;
                // The this$0 check throws if the stored activity is null, before appendDigit runs.
                Intrinsics.checkNotNullParameter(changePinActivity, "this$0");
                changePinActivity.appendDigit(1);
                return;
            case 1:
                DrawerSettings drawerSettings = (DrawerSettings) this.activity;
                // Logged before the form is requested, so the event is recorded even when the form
                // cannot appear.
                drawerSettings.analytics.logEvent(null, "drawer_setting_revoke_btn");
                // Shows the privacy options form; every path that cannot show it reports to the listener.
                ConsentDismissListener dismissListener = new ConsentDismissListener(drawerSettings);
                UserMessagingPlatform.showPrivacyOptionsForm(drawerSettings, dismissListener);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.appendDigit(2);
                return;
            case 3:
                SecurityQuestionActivity securityQuestionActivity = (SecurityQuestionActivity) this.activity;
                Intrinsics.checkNotNullParameter(securityQuestionActivity, "this$0");
                securityQuestionActivity.appendPinDigit(1);
                return;
            case 4:
                ComponentActivity setPinActivity = (SetPinActivity) this.activity;
                Intrinsics.checkNotNullParameter(setPinActivity, "this$0");
                setPinActivity.onBackPressed();
                return;
            default:
                ViewImageActivity viewImageActivity = (ViewImageActivity) this.activity;
                // getClass only forces a null check on the activity before it is used.
                viewImageActivity.getClass();
                View dialogView = LayoutInflater.from(viewImageActivity).inflate(R.layout.dialog_attention, null);
                Button button = (Button) dialogView.findViewById(R.id.dialogBtn_getStart_di);
                TextView textView = (TextView) dialogView.findViewById(R.id.txt_msg_alert_dialog);
                textView.setText(R.string.attention_message);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(viewImageActivity);
                builder.setView(dialogView);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();
                Window window = dialog.getWindow();
                // A transparent ColorDrawable replaces the window's default background, so only
                // the inflated layout is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
                button.setText(R.string.got_it);
                // The button is wired after show, and AttentionDialogClickListener receives both
                // the activity and this dialog instance.
                button.setOnClickListener(new AttentionDialogClickListener(viewImageActivity, dialog));
                return;
        }
    }
}
