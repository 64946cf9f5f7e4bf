/*
 * Reads the switch state at click time, so the mode follows what the switch shows after the click.
 * The choice is written under app_theme and then applied process-wide.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.zenrilio.securityphone.Activities.ThemeActivity;

import app.settings.AntiTheftStore;

/**
 * The theme screen's switch: on saves and applies dark (2) under "app_theme", off light (1).
 */
public final class ThemeSwitchListener implements View.OnClickListener {
    public final ThemeActivity activity;
    public final AntiTheftStore prefs;

    public ThemeSwitchListener(ThemeActivity activity, AntiTheftStore prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View view) {
        int mode = activity.themeSwitch.isChecked() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        // apply writes the preference in the background, and setDefaultNightMode then recreates
        // started AppCompat activities in the new mode.
        prefs.editor.putInt("app_theme", mode).apply();
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
