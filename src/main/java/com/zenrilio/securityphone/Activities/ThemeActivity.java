/*
 * Shows the act_nav_labeled_sw layout with one theme switch, whose clicks go to
 * ThemeSwitchListener along with an AntiTheftStore, and a back button handled by
 * ActionClickListener2.
 */
package com.zenrilio.securityphone.Activities;

import app.ui.ActionClickListener2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenrilio.securityphone.R;

import app.listeners.ThemeSwitchListener;

import app.settings.AntiTheftStore;

public class ThemeActivity extends BaseActivity {

    public static final int NO_VALUE = 0;

    public SwitchCompat themeSwitch;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AntiTheftStore preferences = new AntiTheftStore(this);

        setContentView(R.layout.act_nav_labeled_sw);

        final TextView labelText = findViewById(R.id.labelText);
        final TextView summaryText = findViewById(R.id.summaryText);

        themeSwitch = findViewById(R.id.themeSwitch);
        // Nothing here sets the switch's checked state, so it starts from the layout's value.
        themeSwitch.setOnClickListener(new ThemeSwitchListener(this, preferences));

        View backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new ActionClickListener2(11, this));
    }

}
