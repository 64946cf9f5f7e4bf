/*
 * Runs a four-digit PIN check that guards editing of the three security answers. onCreate must run
 * first: it loads the stored password into savedPin, creates currentPin and the pinDots array,
 * fills the answer fields from preferences and attaches a separate listener object to every key
 * and button. Each digit goes through appendPinDigit into currentPin, and updatePinDots then
 * redraws the dots. At four digits it tints them green or red, and on a match it swaps the PIN
 * screen for the answers screen. On that screen, answerWatcher enables the apply button once all
 * three answers are non-empty.
 */
package com.zenrilio.securityphone.Activities;

import app.ui.ActionClickListener;
import app.ui.ActionClickListener2;
import app.ui.ActionClickListener3;
import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.ui.DismissClickListener;

import app.ui.textfield.ClickHandlerFive;
import app.ui.textfield.DelegatingClickListener;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.zenrilio.securityphone.AppOpenAd.MyApplication;
import com.zenrilio.securityphone.R;

import app.listeners.ActivityActionListener;
import app.listeners.MultiClickListener;
import app.listeners.OptionsClickListener;
import app.listeners.PinPadClickListener;

import app.settings.AntiTheftStore;

import app.analytics.AnalyticsLogger;

import app.binding.ActivitySecurityQuestionBinding;

public final class SecurityQuestionActivity extends BaseActivity {

    public ActivitySecurityQuestionBinding binding;
    public AntiTheftStore antiTheftPrefs;
    /**
     * Holds the stored password; it is set to "" after a match, which turns off the comparison in
     * updatePinDots.
     */
    public String savedPin = "";
    /**
     * Digits entered so far; appendPinDigit keeps it at four characters or fewer.
     */
    public StringBuilder currentPin;
    public ImageView[] pinDots;
    public AnalyticsLogger triggerAnalytics;

    /**
     * One watcher is shared by all three answer fields, so an edit in any of them re-checks all
     * three.
     */
    public final TextWatcher answerWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enable the apply button only when all three answers are filled in
            boolean isInputValid = binding.answerInput0.getText().toString().length() > 0 &&binding.answerInput1.getText().toString().length() > 0 &&binding.answerInput2.getText().toString().length() > 0;

            // Example: answers "a", "" and "c" give false, so the button is disabled and gets the
            // disabled outline.
            binding.applyButton.setEnabled(isInputValid);
            int buttonBackground = isInputValid ? R.drawable.outline_button_enabled : R.drawable.outline_button_disabled;
            binding.applyButton.setBackgroundResource(buttonBackground);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate view binding
        binding = ActivitySecurityQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Analytics and ads
        triggerAnalytics = new AnalyticsLogger(this);
        triggerAnalytics.logEvent(null, "security_question_activity");
        MyApplication.InterstitialAds.showInterstitialSimple(this);

        antiTheftPrefs = new AntiTheftStore(this);

        // Initialize PIN dots
        pinDots = new ImageView[]{binding.number1, binding.number2, binding.number3, binding.number4,};
        currentPin = new StringBuilder();
        // Read before any key can be pressed, because updatePinDots compares against it.
        savedPin = antiTheftPrefs.getUserPassword();

        // Missing answers load as "". These calls run before the watcher is attached, so they do
        // not change the apply button's state.
        binding.answerInput0.setText(antiTheftPrefs.prefs.getString("answer1", ""));
        binding.answerInput1.setText(antiTheftPrefs.prefs.getString("answer2", ""));
        binding.answerInput2.setText(antiTheftPrefs.prefs.getString("answer3", ""));


        binding.answerInput0.addTextChangedListener(answerWatcher);
        binding.answerInput1.addTextChangedListener(answerWatcher);
        binding.answerInput2.addTextChangedListener(answerWatcher);


        // Handle Pin Pad Clicks
        binding.key1.setOnClickListener(new ActivityActionListener(this,3));
        binding.key2.setOnClickListener(new PinPadClickListener(this,3));
        binding.key3.setOnClickListener(new OptionsClickListener(this,4));
        binding.key4.setOnClickListener(new ClickDispatcher(5,this));

        binding.key5.setOnClickListener(new ClickHandler(6,this));
        binding.key6.setOnClickListener(new DelegatingClickListener(6,this));

        binding.key7.setOnClickListener(new ActionClickListener(5,this));
        binding.key8.setOnClickListener(new DismissClickListener(5,this));
        binding.key9.setOnClickListener(new app.listeners.ActionClickListener(this,3));
        binding.key0.setOnClickListener(new ActionClickListener3(4,this));

        binding.rightDelete.setOnClickListener(new MultiClickListener(this,7));

        binding.applyButton.setOnClickListener(new ActionClickListener2(7,this));
        binding.forgotPassButton.setOnClickListener(new ClickHandlerFive(5,this));
    }

    /**
     * The key press is logged even when the digit is ignored. Once four digits are held, further
     * presses change nothing.
     */
    public final void appendPinDigit(int digit) {
        triggerAnalytics.logEvent(null, "security_key_pad");

        if (currentPin.length() < 4) {
            currentPin.append(digit);
            updatePinDots();
        }
    }

    public static final int DEFAULT_STATE = 0;

    /**
     * Redraws all four dots from the PIN length; for example, a length of 2 fills dots 0 and 1 and
     * empties dots 2 and 3.
     */
    public final void updatePinDots() {
        for (int i = 0; i < 4; i++) {
            if (i < currentPin.length()) {
                pinDots[i].setImageResource(R.drawable.ic_dot_filled); // Filled dot
            } else {
                pinDots[i].setImageResource(R.drawable.ic_dot_empty); // Empty dot
            }
        }

        // Compare PINs if 4 digits are entered
        if (!savedPin.isEmpty() && currentPin.length() == 4) {
            int colorResId = savedPin.equals(currentPin.toString()) ? R.color.dark_green : R.color.red;
            int color = getColor(colorResId);

            // Apply color tint to filled dots
            for (ImageView dot : pinDots) {
                // At length four every dot is filled, so the tint colours all of them.
                dot.getDrawable().setTint(color);
            }

            // If the PIN matches
            if (savedPin.equals(currentPin.toString())) {
                // After this, later calls skip the comparison and tint because savedPin is empty.
                savedPin = "";


                // Resets the dots and shows the answers screen with its apply and cancel buttons
                // instead of the PIN screen.
                binding.welcomeLabel.setText(R.string.choose_password);
                for (ImageView dot : pinDots) {
                    dot.setImageResource(R.drawable.ic_dot_empty);
                }
                binding.setScreen.setVisibility(View.GONE);
                binding.oldScreen.setVisibility(View.VISIBLE);
                binding.applyButton.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
