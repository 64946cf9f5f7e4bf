/*
 * One click listener shared by several screens, where the type picks the action and the target is
 * the screen it acts on. Each case casts the target to the class it expects. The cases cover the
 * rating dialog's store link, overlay-permission prompts, back navigation, sending feedback by
 * email, and PIN digit entry.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.binding.FilterFormBinding;

import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.FeedbackActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;
import com.zenrilio.securityphone.R;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 opens the store from the rating dialog, 1 and 2 show overlay prompts, 3 goes back, 4 sends
     * feedback, 5 enters digit 7, and any other value enters digit 6 on SetPinActivity.
     */
    public final int type;
    /**
     * Must be an instance of the class the chosen type casts to, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (type) {
            case 0: {
                RateUsDialog dialog = (RateUsDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                AnalyticsLogger analytics = dialog.analytics;
                // An unset logger throws here, before the dialog is dismissed or anything is
                // opened.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                analytics.logEvent(null, "rate_on_play_store");
                dialog.dismiss();
                // Built from the running package name, so the link always points at this app's own
                // listing.
                Uri uri = Uri.parse("market://details?id=" + dialog.requireContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    dialog.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Falls back to the web listing when no installed app handles the market
                    // scheme; a failure here is not caught.
                    dialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + dialog.requireContext().getPackageName())));
                }
                return;
            }
            case 1: {
                ActivationActivity activity = (ActivationActivity) target;
                activity.showAllowPermissionDialog(activity.getString(R.string.display_over_apps_title), R.drawable.ic_overlay_permission, activity.getString(R.string.display_over_apps_header), activity.getString(R.string.display_over_apps_body), "overlay");
                return;
            }
            case 2: {
                AllSelfieActivity activity = (AllSelfieActivity) target;
                activity.showPermissionDialog(activity.getString(R.string.display_over_apps_title), R.drawable.ic_overlay_permission, activity.getString(R.string.display_over_apps_header), activity.getString(R.string.display_over_apps_body), "overlay");
                return;
            }
            case 3: {
                ComponentActivity activity = (ChangePinActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 4: {
                FeedbackActivity activity = (FeedbackActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FilterFormBinding binding = activity.binding;
                if (binding != null) {
                    // Both inputs are read up front: the typed message here and the chosen reasons
                    // list below.
                    String text = binding.searchField.getText().toString();
                    int length = text.length();
                    ArrayList arrayList = activity.selectedReasons;
                    // Sends only when the text is non-empty and at least one reason is chosen. For
                    // example, reasons "A" and "B" with text "hi" give the body "A | B", a blank
                    // line, then "hi".
                    if (length > 0 && !arrayList.isEmpty()) {
                        try {
                            String joinToString = String.join(" | ", arrayList);
                            // SENDTO with a bare mailto: URI limits the chooser to email apps.
                            Intent intent = new Intent("android.intent.action.SENDTO");
                            intent.setData(Uri.parse("mailto:"));
                            intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.feedback_email_subject));
                            intent.putExtra("android.intent.extra.TEXT", joinToString + "\n\n" + text);
                            activity.startActivity(Intent.createChooser(intent, "Send Email"));
                        } catch (Exception e2) {
                            // A failure only shows its message, and the form below is still
                            // cleared.
                            Toast.makeText(activity, e2.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Clearing happens after every send attempt, whether or not an email app
                        // opened.
                        FilterFormBinding filterFormBinding = activity.binding;
                        if (filterFormBinding != null) {
                            filterFormBinding.searchField.getText().clear();
                            arrayList.clear();
                            // Called after both inputs are cleared, so the submit button reflects
                            // the empty form.
                            activity.updateSubmitButton();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // When the email is not sent, each missing part gets its own feedback, so an
                    // empty message and no reasons show both at once.
                    if (text.length() == 0) {
                        FilterFormBinding filterFormBinding2 = activity.binding;
                        if (filterFormBinding2 != null) {
                            filterFormBinding2.searchField.setError(activity.getString(R.string.feedback_empty_error));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    if (arrayList.isEmpty()) {
                        Toast.makeText(activity, activity.getString(R.string.select_reason_toast), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 5: {
                SecurityQuestionActivity activity = (SecurityQuestionActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.appendPinDigit(7);
                return;
            }
            // Catches every type not matched above.
            default: {
                SetPinActivity activity = (SetPinActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.appendDigit(6);
                return;
            }
        }
    }
}
