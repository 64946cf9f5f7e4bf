/*
 * Sets a new PIN over three steps. Every keypad key calls appendDigit with its own digit, which
 * builds currentPin up to four characters, redraws the dots and enables Next only at the fourth.
 * step and pin hold the progress for Next's listener, MultiClickListener kind 8, which moves
 * between steps; updateStepUi gives each step its title and Next's starting state. keys[5], for
 * example, uses DelegatingClickListener kind 1, whose onClick calls appendDigit(5).
 */
package com.zenrilio.securityphone.Activities;

import android.os.Bundle;
import android.widget.TextView;

import com.zenrilio.securityphone.R;

import app.analytics.AnalyticsLogger;
import app.binding.ActivitySetPinBinding;
import app.listeners.ActionClickListener;
import app.listeners.ActivityActionListener;
import app.listeners.MultiClickListener;
import app.listeners.NavClickListener;
import app.listeners.OptionsClickListener;
import app.listeners.PinPadClickListener;
import app.settings.AntiTheftStore;
import app.ui.ActionClickListener2;
import app.ui.ActionClickListener3;
import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.ui.DismissClickListener;
import app.ui.textfield.DelegatingClickListener;

/**
 * Sets the PIN in three steps: choose four digits, confirm them, then answer the three security
 * questions. Next (MultiClickListener) moves between the steps and saves at the end.
 */
public final class SetPinActivity extends BaseActivity {
    public static final int defaultFlag = 0;

    public ActivitySetPinBinding binding;
    public AnalyticsLogger triggerAnalytics;
    public AntiTheftStore antiTheftPrefs;
    /**
     * The digits of the step being typed, at most four; the delete listener also edits it.
     */
    public StringBuilder currentPin;
    // 1: choose the PIN, 2: confirm it, 3: the security answers
    public int step = 1;
    // The PIN chosen at step 1
    public String pin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        triggerAnalytics = new AnalyticsLogger(this);
        antiTheftPrefs = new AntiTheftStore(this);
        currentPin = new StringBuilder();

        // Each key has its own listener, fixed to one digit.
        TextView[] keys = binding.keys;
        keys[0].setOnClickListener(new ActionClickListener3(5, this));
        keys[1].setOnClickListener(new ActionClickListener(this, 4));
        keys[2].setOnClickListener(new OptionsClickListener(this, 5));
        keys[3].setOnClickListener(new ClickDispatcher(6, this));
        keys[4].setOnClickListener(new ClickHandler(7, this));
        keys[5].setOnClickListener(new DelegatingClickListener(1, this));
        keys[6].setOnClickListener(new app.ui.ActionClickListener(6, this));
        keys[7].setOnClickListener(new NavClickListener(5, this));
        keys[8].setOnClickListener(new ActionClickListener2(9, this));
        keys[9].setOnClickListener(new DismissClickListener(7, this));
        binding.deleteKey.setOnClickListener(new PinPadClickListener(this, 4));
        binding.nextButton.setOnClickListener(new MultiClickListener(this, 8));
        binding.backButton.setOnClickListener(new ActivityActionListener(this, 4));
        // step starts at 1, so the first view shows choose_password with Next disabled.
        updateStepUi();
    }

    public final void appendDigit(int digit) {
        // Unlike the change-PIN screen, the fourth digit does not submit anything; the user still
        // has to press Next.
        if (currentPin.length() < 4) {
            currentPin.append(digit);
            updatePinDots();
            // Next follows the length: after three digits it is disabled and after the fourth
            // enabled.
            updateNextButton(currentPin.length() == 4);
        }
    }

    public final void updatePinDots() {
        for (int i = 0; i < 4; i++) {
            binding.dots[i].setImageResource(i < currentPin.length() ? R.drawable.ic_dot_filled : R.drawable.ic_dot_empty);
        }
    }

    public final void updateNextButton(boolean enabled) {
        binding.nextButton.setEnabled(enabled);
    }

    /** Shows the current step's title; Next waits for four digits, except on the answers step. */
    public final void updateStepUi() {
        binding.titleText.setText(step == 1 ? R.string.choose_password : step == 2 ? R.string.enter_confirm_password : R.string.security_questions);
        // On the answers step nothing is typed on the keypad, so Next starts enabled; on steps 1
        // and 2 it stays disabled until appendDigit reaches four digits.
        updateNextButton(step == 3);
    }
}
