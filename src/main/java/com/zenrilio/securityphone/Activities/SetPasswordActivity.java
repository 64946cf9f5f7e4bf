/*
 * Lets the user set or change a four-digit password through an on-screen keypad that writes into a
 * text field. A TextWatcher on that field runs a step machine. When a password is already stored
 * it starts at step 3 and checks the old password, otherwise it starts at step 2. Step 2 takes a
 * new PIN that must differ from the current one, and step 1 confirms it and saves it under
 * "userPassword". Keys reach appendPinDigit or the delete branch through onClick, and both change
 * the field text, which triggers the watcher that redraws the dots. Example: stored "1234", then
 * typing 1234, 5678, 5678 saves 5678 and closes.
 */
package com.zenrilio.securityphone.Activities;

import app.ui.ActionClickListener2;
import app.ui.DismissClickListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrilio.securityphone.AppOpenAd.MyApplication;
import com.zenrilio.securityphone.R;

import app.listeners.PasswordClearTouchListener;

import app.settings.AntiTheftStore;

import app.analytics.AnalyticsLogger;

import app.binding.PinViews;

public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    // 3: verify the old password, 2: enter the new password, 1: confirm the new password
    public int step = 2;

    /**
     * Set at step 2 and read at step 1; step 1 is reachable only after step 2 has assigned it.
     */
    public String firstPin;
    public EditText pinInput;
    public TextView titleView;
    public AntiTheftStore antiTheftPrefs;
    public AnalyticsLogger triggerAnalytics;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass);
        antiTheftPrefs = new AntiTheftStore(this);

        triggerAnalytics = new AnalyticsLogger(this);
        triggerAnalytics.logEvent(null, "set_password_activity");
        MyApplication.InterstitialAds.showInterstitial(this, null, false);

        ImageView keyboardIcon = findViewById(R.id.keyboardIcon);
        pinInput = findViewById(R.id.passwordSet);
        titleView = findViewById(R.id.title);

        // An existing password raises the start from step 2 to step 3, so the old password must be
        // entered first.
        if (antiTheftPrefs.getUserPassword() != null) {
            step = step + 1;
            titleView.setText(R.string.enter_new_password);
        } else {
            titleView.setText(getString(R.string.choose_password));
        }

        keyboardIcon.setVisibility(View.INVISIBLE);
        // Touches on the field go to a listener built with this activity.
        pinInput.setOnTouchListener(new PasswordClearTouchListener(this));

        pinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only once four characters are present. Each clear() below re-enters the
                // watcher with empty text, which stays under four, so no second step runs.
                if (s.length() >= 4) {

                    if (step == 3 && antiTheftPrefs.getUserPassword() != null && antiTheftPrefs.getUserPassword().contentEquals(s)) {

                        titleView.setText(R.string.choose_password);
                        // A correct old password moves to step 2 and empties the field for the new
                        // PIN.
                        step--;

                        pinInput.getText().clear();

                    } else if (step == 3 && antiTheftPrefs.getUserPassword() != null && !antiTheftPrefs.getUserPassword().contentEquals(s)) {

                        // A wrong old password leaves the step at 3 and empties the field.
                        Toast.makeText(SetPasswordActivity.this, getString(R.string.wrong_old_password), Toast.LENGTH_SHORT).show();

                        pinInput.getText().clear();

                    } else if (step == 2 && antiTheftPrefs.getUserPassword() != null && antiTheftPrefs.getUserPassword().contentEquals(s)) {

                        // At step 2 a new PIN equal to the stored one is refused and the step
                        // stays at 2.
                        Toast.makeText(SetPasswordActivity.this, getString(R.string.old_password_as_current), Toast.LENGTH_SHORT).show();

                        pinInput.getText().clear();

                    } else if (step == 2) {
                        // Any other four-digit entry at step 2 becomes the candidate and moves to
                        // confirmation.
                        firstPin = s.toString();
                        titleView.setText(R.string.enter_confirm_password);
                        step--;

                        pinInput.getText().clear();

                    } else if (step == 1 && firstPin.contentEquals(s)) {
                        // apply() writes the preference asynchronously. The activity finishes
                        // without clearing the field.
                        antiTheftPrefs.editor.putString("userPassword", s.toString()).apply();
                        Toast.makeText(SetPasswordActivity.this, getString(R.string.password_set), Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (step == 1 && !firstPin.contentEquals(s)) {

                        // A mismatch keeps step 1 and firstPin, so only the confirmation is
                        // retried.
                        Toast.makeText(SetPasswordActivity.this, getString(R.string.password_not_matched_try_again), Toast.LENGTH_SHORT).show();
                        pinInput.getText().clear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The dots follow the field, so a deleted digit or a cleared field empties them.
                ImageView[] dots = PinViews.dots(pinInput.getRootView());
                for (int i = 0; i < dots.length; i++) {
                    dots[i].setImageResource(i < s.length() ? R.drawable.ic_dot_filled : R.drawable.ic_dot_empty);
                }
            }
        });

        // The back and cancel buttons each get a listener built from a number and this activity.
        findViewById(R.id.back).setOnClickListener(new ActionClickListener2(8,this));
        findViewById(R.id.cancelBack).setOnClickListener(new DismissClickListener(6,this));

        // All digit keys and the delete key route to onClick below.
        findViewById(R.id.key1).setOnClickListener(this);
        findViewById(R.id.key2).setOnClickListener(this);
        findViewById(R.id.key3).setOnClickListener(this);
        findViewById(R.id.key4).setOnClickListener(this);
        findViewById(R.id.key5).setOnClickListener(this);
        findViewById(R.id.key6).setOnClickListener(this);
        findViewById(R.id.key7).setOnClickListener(this);
        findViewById(R.id.key8).setOnClickListener(this);
        findViewById(R.id.key9).setOnClickListener(this);
        findViewById(R.id.key0).setOnClickListener(this);
        findViewById(R.id.rightDelete).setOnClickListener(this);

    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onClick(View view) {
        // Resource ids are not constants here, so the keys are told apart with if/else.
        int id = view.getId();
        // Each digit key maps to the digit of the same number.
        if (id == R.id.key0) {
                appendPinDigit(0);
        } else if (id == R.id.key1) {
                appendPinDigit(1);
        } else if (id == R.id.key2) {
                appendPinDigit(2);
        } else if (id == R.id.key3) {
                appendPinDigit(3);
        } else if (id == R.id.key4) {
                appendPinDigit(4);
        } else if (id == R.id.key5) {
                appendPinDigit(5);
        } else if (id == R.id.key6) {
                appendPinDigit(6);
        } else if (id == R.id.key7) {
                appendPinDigit(7);
        } else if (id == R.id.key8) {
                appendPinDigit(8);
        } else if (id == R.id.key9) {
                appendPinDigit(9);
        } else if (id == R.id.rightDelete) {
            // The delete key removes the last digit.
            String password = pinInput.getText().toString();
            if (!password.isEmpty()) {
                // setText fires the watcher with the shorter text. Under four characters it only
                // redraws the dots.
                pinInput.setText(password.substring(0, password.length() - 1));
            }
        }
    }

    /**
     * Appends the digit to the field's text and fills the dot for the new length; for example,
     * "12" plus 3 fills the third dot.
     */
    public final void appendPinDigit(int digit) {
        triggerAnalytics.logEvent(null, "set_pass_key_pad");

        String password = pinInput.getText().toString();
        password += digit;

        int passwordLength = password.length();

        ImageView digit1 = findViewById(R.id.number1);
        ImageView digit2 = findViewById(R.id.number2);
        ImageView digit3 = findViewById(R.id.number3);
        ImageView digit4 = findViewById(R.id.number4);

        // Lengths above four fill no dot here; afterTextChanged still redraws them all.
        switch (passwordLength) {
            case 1: {
                digit1.setImageResource(R.drawable.ic_dot_filled);
                break;
            }
            case 2: {
                digit2.setImageResource(R.drawable.ic_dot_filled);
                break;
            }

            case 3: {
                digit3.setImageResource(R.drawable.ic_dot_filled);
                break;
            }

            case 4: {
                digit4.setImageResource(R.drawable.ic_dot_filled);
                break;
            }
        }

        // Setting the text fires the watcher, so at length four the step logic runs here and may
        // clear the field or finish.
        pinInput.setText(password);
    }

    /**
     * Closes the activity only when a password is stored, and otherwise does nothing.
     */
    public final void finishIfPasswordSet() {
        if (antiTheftPrefs.getUserPassword() != null) {
            finish();
        }
    }
}
