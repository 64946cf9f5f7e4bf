package app.listeners;

/* comes into the build with issues 4 and 7
import C2.g1_2;
*/

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.zenrilio.securityphone.Activities.BaseActivity;
/* comes into the build with issues 4 and 7
import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.DrawerSettings;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;
*/
import com.zenrilio.securityphone.Activities.ViewImageActivity;
import com.zenrilio.securityphone.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler shared by several screens. action selects the branch and must match the
 * activity's type, or the cast throws ClassCastException.
 */
public final class ActivityActionListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public ActivityActionListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0, 2 and 3 are pin-pad keys with a fixed digit each: case 0 enters 1 on
        // ChangePinActivity, case 2 enters 2 on MainActivity, case 3 enters 1 on
        // SecurityQuestionActivity.
        switch (this.action) {
            /* comes into the build with issues 4 and 7
            case 0:
                ChangePinActivity changePinActivity = (ChangePinActivity) this.activity;
                int i2 = ChangePinActivity.DEFAULT_PIN_RESULT;
                Intrinsics.checkNotNullParameter(changePinActivity, "this$0");
                changePinActivity.appendDigit(1);
                return;
            case 1:
                DrawerSettings drawerSettings = (DrawerSettings) this.activity;
                drawerSettings.analytics.logEvent(null, "drawer_setting_revoke_btn");
                // Shows the privacy options form; every path that cannot show it reports to the listener.
                ConsentDismissListener dismissListener = new ConsentDismissListener(drawerSettings);
                n3.n_2 formLoader = n3.a_2.a(drawerSettings).c();
                formLoader.getClass();
                n3.I_2.a();
                n3.e0_2 consentInformation = n3.a_2.a(drawerSettings).b();
                if (consentInformation == null) {
                    n3.I_2.a.post(new A1.j_2(2, dismissListener));
                } else if (consentInformation.c.c.get() != null || consentInformation.a() == 2) {
                    if (consentInformation.a() == 2) {
                        n3.I_2.a.post(new Y2.s_2(1, dismissListener));
                    } else {
                        // The form is shown only if formLoader.d holds one. After showing it,
                        // reloadTask runs on formLoader.b.
                        j4.b_2 form = (j4.b_2) formLoader.d.get();
                        if (form == null) {
                            n3.I_2.a.post(new M2.W_2(1, dismissListener));
                        } else {
                            form.a(drawerSettings, dismissListener);
                            g1_2 reloadTask = new g1_2(4, formLoader);
                            formLoader.b.execute(reloadTask);
                        }
                    }
                } else {
                    // The listener is posted before any request starts, so the post happens
                    // whether or not a request follows.
                    n3.I_2.a.post(new A1.k_2(3, dismissListener));
                    if (consentInformation.b()) {
                        boolean alreadyRequested;
                        // g is read and then set under e; once it is set, later clicks skip
                        // starting another request.
                        synchronized (consentInformation.e) {
                            alreadyRequested = consentInformation.g;
                        }
                        if (!alreadyRequested) {
                            synchronized (consentInformation.e) {
                                consentInformation.g = true;
                            }
                            j4.e_2 requestParameters = consentInformation.h;
                            b4.i_2 updateListener = new b4.i_2(consentInformation);
                            K0.c_2 failureListener = new K0.c_2(consentInformation);
                            n3.k0_2 requester = consentInformation.b;
                            requester.getClass();
                            n3.j0_2 requestTask = new n3.j0_2(requester, drawerSettings, requestParameters, updateListener, failureListener);
                            // Returns right after queuing the request on requester.c, so the lines
                            // below run only when no request was started.
                            requester.c.execute(requestTask);
                            return;
                        }
                    }
                    consentInformation.b();
                    synchronized (consentInformation.e) {}
                }
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.activity;
                int i7 = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.appendDigit(2);
                return;
            case 3:
                SecurityQuestionActivity securityQuestionActivity = (SecurityQuestionActivity) this.activity;
                int i8 = SecurityQuestionActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(securityQuestionActivity, "this$0");
                securityQuestionActivity.appendPinDigit(1);
                return;
            case 4:
                int i9 = SetPinActivity.defaultFlag;
                ComponentActivity setPinActivity = (SetPinActivity) this.activity;
                Intrinsics.checkNotNullParameter(setPinActivity, "this$0");
                // The back control here behaves like the system Back button.
                setPinActivity.onBackPressed();
                return;
            */
            default:
                int i10 = ViewImageActivity.NO_VALUE;
                ViewImageActivity viewImageActivity = (ViewImageActivity) this.activity;
                viewImageActivity.getClass();
                View dialogView = LayoutInflater.from(viewImageActivity).inflate(2131558449, null);
                Button button = (Button) dialogView.findViewById(R.id.dialogBtn_getStart_di);
                TextView textView = (TextView) dialogView.findViewById(R.id.txt_msg_alert_dialog);
                textView.setText(2131886249);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(viewImageActivity);
                builder.setView(dialogView);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();
                Window window = dialog.getWindow();
                // Color 0 is fully transparent, so only the inflated layout's own background shows
                // around the dialog.
                window.setBackgroundDrawable(new ColorDrawable(0));
                button.setText(2131886736);
                button.setOnClickListener(new AttentionDialogClickListener(viewImageActivity, dialog));
                return;
        }
    }
}
