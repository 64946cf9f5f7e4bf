/*
 * Applies the theme chosen in a ThemeDialogFragment. themeButtons holds pairs of a radio button
 * and a night-mode value. On click, the value of the first checked button is saved under app_theme
 * and passed to AppCompatDelegate.setDefaultNightMode. The dialog is dismissed whether or not any
 * button was checked.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.List;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AntiTheftStore;
import androidx.appcompat.app.AppCompatDelegate;
import kotlin.Pair;

public final class ThemeApplyListener implements View.OnClickListener {
    public final ThemeDialogFragment owner;
    public final AntiTheftStore prefs;
    /**
     * Pairs of a RadioButton and an Integer night-mode value; the raw List is cast to List<Pair>
     * when it is iterated.
     */
    public final List themeButtons;

    public ThemeApplyListener(ThemeDialogFragment themeDialogFragment, List list, AntiTheftStore antiTheftStore) {
        this.owner = themeDialogFragment;
        this.themeButtons = list;
        this.prefs = antiTheftStore;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeDialogFragment themeDialogFragment = this.owner;
        Intrinsics.checkNotNullParameter(themeDialogFragment, "this$0");
        List list = this.themeButtons;
        AntiTheftStore antiTheftStore = this.prefs;
        AnalyticsLogger analyticsLogger = themeDialogFragment.analytics;
        if (analyticsLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
            throw null;
        }
        analyticsLogger.logEvent(null, "theme_apply_btn");
        // The break stops at the first checked button. If none is checked, nothing is saved and
        // the current mode is kept; the value goes straight to setDefaultNightMode, so it must be
        // one of AppCompatDelegate's MODE_NIGHT constants.
        for (Pair pair : (List<Pair>) list) {
            Object first = pair.getFirst();
            Intrinsics.checkNotNullExpressionValue(first, "component1(...)");
            CompoundButton radioButton = (RadioButton) first;
            int intValue = ((Number) pair.getSecond()).intValue();
            if (radioButton.isChecked()) {
                antiTheftStore.editor.putInt("app_theme", intValue).apply();
                AppCompatDelegate.setDefaultNightMode(intValue);
                break;
            }
        }
        themeDialogFragment.dismiss();
    }
}
