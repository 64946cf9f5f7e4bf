/*
 * Watches shared preference changes for the options screen and updates the password-show icon
 * whenever the userPassword key changes.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.zenrilio.securityphone.Activities.OptionsActivity;

import java.util.Objects;

public final class PasswordVisibilityListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final OptionsActivity activity;
    public final ImageView icon;

    public PasswordVisibilityListener(OptionsActivity optionsActivity, ImageView optionsPasswordShow) {
        this.activity = optionsActivity;
        this.icon = optionsPasswordShow;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Objects.equals tolerates a null key, which newer Android versions pass when preferences
        // are cleared, so that case is ignored instead of throwing.
        if (Objects.equals(str, "userPassword")) {
            // The icon shows only while no password is stored; other keys are ignored.
            int visibility = activity.prefs.getUserPassword() == null ? View.VISIBLE : View.GONE;
            icon.setVisibility(visibility);
        }
    }
}
