/*
 * Single click listener whose integer action picks the screen and the behaviour: logging and
 * dismissing the theme dialog, going back, opening language selection, appending a PIN digit, or
 * dismissing or finishing a screen. The target object must be the type that action's case casts
 * to. A mismatch only fails at click time with a ClassCastException, and a null target fails the
 * Kotlin null check in the cases that perform one.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.Activities.DrawerSettings;
import com.zenrilio.securityphone.Activities.LanguageSelection;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;
import com.zenrilio.securityphone.Activities.ViewImageActivity;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * Nothing is checked here; the action and target type are only tested together on click.
     */
    public ActionClickListener3(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // One listener class shared by several screens; the action picks the handler
        switch (this.action) {
            case 0:
                ThemeDialogFragment themeDialogFragment = (ThemeDialogFragment) obj;
                Intrinsics.checkNotNullParameter(themeDialogFragment, "this$0");
                AnalyticsLogger analyticsLogger = themeDialogFragment.analytics;
                // analytics is set in the fragment's onCreate. A click before that throws
                // UninitializedPropertyAccessException, and the following throw is never reached
                // because the helper always throws.
                if (analyticsLogger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                analyticsLogger.logEvent(null, "theme_cancel_btn");
                themeDialogFragment.dismiss();
                return;
            case 1:
                ((ActivationActivity) obj).handleBackPress();
                return;
            case 2:
                DrawerSettings drawerSettings = (DrawerSettings) obj;
                drawerSettings.analytics.logEvent(null, "drawer_setting_lang_btn");
                // The extra is passed as false even though this opens from the settings drawer.
                drawerSettings.startActivity(new Intent(drawerSettings, LanguageSelection.class).putExtra("fromSetting", false));
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Appends digit 1, while cases 4 and 5 append 0.
                mainActivity.appendDigit(1);
                return;
            case 4:
                SecurityQuestionActivity securityQuestionActivity = (SecurityQuestionActivity) obj;
                Intrinsics.checkNotNullParameter(securityQuestionActivity, "this$0");
                securityQuestionActivity.appendPinDigit(0);
                return;
            case 5:
                SetPinActivity setPinActivity = (SetPinActivity) obj;
                Intrinsics.checkNotNullParameter(setPinActivity, "this$0");
                setPinActivity.appendDigit(0);
                return;
            case 6:
                ((BottomSheetDialog) obj).dismiss();
                return;
            // Any action outside 0 to 6, including negatives, treats the target as a
            // ViewImageActivity.
            default:
                ((ViewImageActivity) obj).finish();
                return;
        }
    }
}
