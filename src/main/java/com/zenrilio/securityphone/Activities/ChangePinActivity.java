/*
 * Checks who the user is before a PIN change. A ten-key keypad, each key with its own listener
 * class and kind, calls appendDigit with that key's digit; appendDigit caps the entry at four and
 * updatePinDots redraws the dots and checks the stored PIN once four are typed. The other way in
 * is the security question: the spinner and PinConfirmListener share one question list, so a
 * selected position means the same question to both.
 */
package com.zenrilio.securityphone.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrilio.securityphone.R;

import java.util.Arrays;
import java.util.List;

import app.analytics.AnalyticsLogger;
import app.listeners.ActionClickListener;
import app.listeners.ActivityActionListener;
import app.listeners.MultiClickListener;
import app.listeners.NavClickListener;
import app.listeners.OptionsClickListener;
import app.listeners.PinConfirmListener;
import app.listeners.PinPadClickListener;
import app.settings.AntiTheftStore;
import app.ui.ActionClickListener2;
import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.ui.DismissClickListener;
import app.ui.textfield.DelegatingClickListener;
import databinding.ActivityChangePinBinding;

/**
 * Leads to SetPinActivity once the user proves who they are: with the current PIN, or with the
 * answer to a chosen security question (PinConfirmListener).
 */
public final class ChangePinActivity extends BaseActivity {
    public static final int DEFAULT_PIN_RESULT = 0;

    public ActivityChangePinBinding binding;
    public AnalyticsLogger triggerAnalytics;
    public AntiTheftStore prefs;
    /**
     * The digits typed so far, zero to four characters; public so the delete listener can edit it
     * too.
     */
    public StringBuilder currentPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        triggerAnalytics = new AnalyticsLogger(this);
        prefs = new AntiTheftStore(this);
        currentPin = new StringBuilder();

        // The same list object goes to the spinner and the listener, keeping spinner positions and
        // the listener's questions in the same order.
        List<String> questions = Arrays.asList(getResources().getStringArray(R.array.security_question_list));
        binding.questionSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, questions));
        binding.doneButton.setOnClickListener(new PinConfirmListener(this, questions));

        // Each key has its own listener, fixed to one digit.
        TextView[] keys = binding.keys;
        keys[0].setOnClickListener(new ActionClickListener(this, 1));
        keys[1].setOnClickListener(new ActivityActionListener(this, 0));
        keys[2].setOnClickListener(new PinPadClickListener(this, 0));
        keys[3].setOnClickListener(new OptionsClickListener(this, 1));
        keys[4].setOnClickListener(new ClickDispatcher(ClickDispatcher.TAG_DIGIT_4, this));
        keys[5].setOnClickListener(new ClickHandler(2, this));
        // For example keys[6] uses DelegatingClickListener kind 0, whose onClick calls
        // appendDigit(6).
        keys[6].setOnClickListener(new DelegatingClickListener(0, this));
        keys[7].setOnClickListener(new NavClickListener(2, this));
        keys[8].setOnClickListener(new ActionClickListener2(4, this));
        keys[9].setOnClickListener(new DismissClickListener(2, this));
        binding.deleteKey.setOnClickListener(new MultiClickListener(this, 2));
        binding.backButton.setOnClickListener(new app.ui.ActionClickListener(3, this));
    }

    public final void appendDigit(int digit) {
        // A fifth tap is ignored; in practice the fourth digit already triggers the check, which
        // clears the entry or leaves the screen.
        if (currentPin.length() < 4) {
            currentPin.append(digit);
            updatePinDots();
        }
    }

    /** Fills the dots; at four digits the current PIN opens SetPinActivity, a wrong one is cleared. */
    public final void updatePinDots() {
        for (int i = 0; i < 4; i++) {
            binding.dots[i].setImageResource(i < currentPin.length() ? R.drawable.ic_dot_filled : R.drawable.ic_dot_empty);
        }
        if (currentPin.length() == 4) {
            // String.equals returns false for null, so with no stored password every four-digit
            // entry counts as wrong.
            if (currentPin.toString().equals(prefs.getUserPassword())) {
                startActivity(new Intent(this, SetPinActivity.class));
                // Finishing keeps this screen out of the back stack, so Back from SetPinActivity
                // does not return here.
                finish();
            } else {
                Toast.makeText(this, R.string.wrong_old_password, Toast.LENGTH_SHORT).show();
                // Example: stored 1234, typed 1243 gives the toast, then the entry is cleared and
                // the nested call draws four empty dots; at length 0 it does no further check, so
                // the recursion stops.
                currentPin.setLength(0);
                updatePinDots();
            }
        }
    }
}
