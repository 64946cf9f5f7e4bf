/*
 * Bottom sheet for choosing the app theme: system, light or dark. onCreate sets the style and
 * creates the analytics logger, which onCreateView and the cancel listener read afterwards.
 * onCreateView looks up six required views, logs that the dialog was shown, and checks the radio
 * button whose mode matches the saved "app_theme" preference. It then hands the button-to-mode
 * pairs and the store to the OK listener. Cancel goes through ActionClickListener3 action 0. If
 * any required view is missing from the layout, a NullPointerException naming it is thrown.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.zenrilio.securityphone.R;

import java.util.List;

import app.analytics.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AntiTheftStore;
import kotlin.Pair;
import views.ViewFinder;

public final class ThemeDialogFragment extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    public AnalyticsLogger analytics;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialog);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Must happen before onCreateView, which logs through this logger.
        this.analytics = new AnalyticsLogger(requireContext);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_theme_fragment_dialog, viewGroup, false);
        int i = R.id.btnCancel;
        Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.btnCancel);
        if (button != null) {
            i = R.id.btnOk;
            Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.btnOk);
            if (button2 != null) {
                i = R.id.rb_dark_mode;
                RadioButton darkModeButton = (RadioButton) ViewFinder.findChildViewById(inflate, R.id.rb_dark_mode);
                if (darkModeButton != null) {
                    i = R.id.rb_light_mode;
                    RadioButton lightModeButton = (RadioButton) ViewFinder.findChildViewById(inflate, R.id.rb_light_mode);
                    if (lightModeButton != null) {
                        i = R.id.rb_system_mode;
                        RadioButton systemModeButton = (RadioButton) ViewFinder.findChildViewById(inflate, R.id.rb_system_mode);
                        if (systemModeButton != null) {
                            i = R.id.themeRadioButtonGroup;
                            RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(inflate, R.id.themeRadioButtonGroup);
                            if (radioGroup != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                AnalyticsLogger analyticsLogger = this.analytics;
                                if (analyticsLogger == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                                    throw null;
                                }
                                analyticsLogger.logEvent(null, "theme_dialog");
                                // Each radio button paired with the theme mode it stands for
                                Pair[] viewValuePairArr = new Pair[3];
                                // The follow-system mode is also the default used below when no
                                // theme has been saved.
                                Integer num = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                                viewValuePairArr[0] = new Pair<>(systemModeButton, num);
                                Integer num2 = AppCompatDelegate.MODE_NIGHT_NO;
                                viewValuePairArr[1] = new Pair<>(lightModeButton, num2);
                                Integer num3 = AppCompatDelegate.MODE_NIGHT_YES;
                                viewValuePairArr[2] = new Pair<>(darkModeButton, num3);
                                List<Pair> options = CollectionsKt.listOf(viewValuePairArr);
                                AntiTheftStore antiTheftStore = new AntiTheftStore(requireContext());
                                // Pre-select the button matching the saved theme
                                for (Pair viewValuePair : options) {
                                    Object view = viewValuePair.getFirst();
                                    Intrinsics.checkNotNullExpressionValue(view, "component1(...)");
                                    RadioButton modeButton = (RadioButton) view;
                                    int intValue = ((Number) viewValuePair.getSecond()).intValue();
                                    // Example: with nothing saved, the default follow-system value
                                    // matches the first pair, so the system button is checked. A
                                    // saved value that matches none of the three leaves every
                                    // button unchecked.
                                    if (antiTheftStore.prefs.getInt("app_theme", num.intValue()) == intValue) {
                                        radioGroup.check(modeButton.getId());
                                    }
                                }
                                // The same pair list and store used for the pre-selection go to
                                // the OK button's listener.
                                button2.setOnClickListener(new ThemeApplyListener(this, options, antiTheftStore));
                                // Action 0 logs "theme_cancel_btn" and then dismisses this
                                // dialog.
                                button.setOnClickListener(new ActionClickListener3(0, this));
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If btnOk were absent, for example, i would
        // still be R.id.btnOk and the message would name that view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
