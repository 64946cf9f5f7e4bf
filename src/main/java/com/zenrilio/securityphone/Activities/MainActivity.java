/*
 * Shows a PIN pad over the lock screen, checks a four-digit entry against the PIN stored in
 * AntiTheftStore, and on a match stops the anti-theft detection and moves to OptionsActivity.
 * onCreate builds the binding and loads savedPin. When launched with a "detection_type" extra, it
 * also shows that event's label and starts AntiTheftService in the foreground with it. appendDigit
 * adds to currentPin and calls updatePinDisplay, which redraws the dots and compares once four
 * digits are in. A wrong entry tints the dots red-state, schedules a delayed failure task and, if
 * the preference is on, opens FailedPasswordActivity.
 */
package com.zenrilio.securityphone.Activities;

import app.ui.ActionClickListener2;
import app.ui.ActionClickListener3;
import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.ui.DismissClickListener;
import app.ui.textfield.ClickHandlerFive;
import app.ui.textfield.DelegatingClickListener;

import app.tasks.DelayedPinFailureTask;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MainBinding;
import androidx.core.content.ContextCompat;
import app.listeners.ActivityActionListener;
import app.listeners.MultiClickListener;
import app.listeners.NavClickListener;
import app.listeners.OptionsClickListener;
import app.listeners.PinPadClickListener;
import app.service.ProtectionEvent;
import app.settings.AntiTheftStore;
import views.ViewFinder;

import com.zenrilio.securityphone.service.AntiTheftService;
import com.zenrilio.securityphone.R;

public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public MainBinding binding;
    /**
     * Digits typed so far, capped at four by appendDigit. It is created empty in onCreate, so
     * appendDigit throws if called before then.
     */
    public StringBuilder currentPin;
    /**
     * The four dot views in order; updatePinDisplay indexes 0 to 3 and needs exactly four entries.
     */
    public ImageView[] pinDots;
    public AntiTheftStore antiTheftPrefs;
    /**
     * Stored PIN: empty until onCreate reads it and reset to empty after a match. While it is
     * empty, updatePinDisplay draws the dots but never compares.
     */
    public String savedPin = "";

    /**
     * Digits past the fourth are dropped without a redraw. For example, "123" plus 7 gives "1237"
     * and four filled dots, and a further digit leaves it unchanged.
     */
    public final void appendDigit(int digit) {
        if (currentPin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentPin");
            throw null;
        } else if (currentPin.length() < 4) {
            currentPin.append(digit);
            updatePinDisplay();
        }
    }

    /**
     * Redraws all four dots from currentPin's length, then checks the PIN only when a stored PIN
     * exists and exactly four digits are entered.
     */
    public final void updatePinDisplay() {
        // Filled dots for entered digits, empty dots for the rest
        for (int i = 0; i < 4; i++) {
            if (i < currentPin.length()) {
                pinDots[i].setImageResource(R.drawable.pin_dot_filled);
            } else {
                pinDots[i].setImageResource(R.drawable.pin_dot_empty);
            }
        }

        // currentPin is at most four characters here, so a match also needs savedPin to be exactly
        // four characters.
        if (savedPin.length() > 0 && currentPin.length() == 4) {
            // Every dot gets the same tint, pin_correct or pin_wrong, applied to the drawables set
            // by the loop above.
            int tint = getColor(savedPin.equals(currentPin.toString()) ? R.color.pin_correct : R.color.pin_wrong);
            for (ImageView imageView : pinDots) {
                imageView.getDrawable().setTint(tint);
            }

            if (savedPin.equals(currentPin.toString())) {
                // Clearing savedPin stops any further comparison in this instance, and the dots go
                // back to empty images.
                savedPin = "";
                for (ImageView dot : pinDots) {
                    dot.setImageResource(R.drawable.pin_dot_empty);
                }

                // The stop request repeats the detection_type value from the intent that started
                // this activity, so the service gets the same event onCreate passed to it.
                startService(new Intent(this, AntiTheftService.class)
                        .setAction("action_stop_detection")
                        .putExtra("detection_type", getIntent().getSerializableExtra("detection_type")));

                // OptionsActivity starts in a fresh task that clears the current one, and this
                // activity then finishes.
                startActivity(new Intent(this, OptionsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                // Posted on the first dot's view to run after 300 ms, so the wrong-PIN tint stays
                // visible until then. The task is built with 2 and this activity.
                binding.pinDot1.postDelayed(new DelayedPinFailureTask(2, this), 300L);
                AntiTheftStore antiTheftStore = antiTheftPrefs;
                if (antiTheftStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("antiTheftPrefs");
                    throw null;
                }

                // FailedPasswordActivity opens on a wrong four-digit entry only when the
                // "intruderSelfie" preference is true; the preference defaults to false when
                // unset.
                if (antiTheftStore.prefs.getBoolean("intruderSelfie", false)) {
                    startActivity(new Intent(this, FailedPasswordActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // These flags let the window show over the keyguard, dismiss it, turn the screen on, allow
        // locking while it is on and keep it on. They are added before super.onCreate and before
        // any content view is set.
        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        // Required views are checked in order. The first missing one ends the chain at the
        // exception below, which names it through lookupId.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Holds the id of the view being looked up, for the error message
        int lookupId = R.id.tv_forgot_pin;

        TextView forgotPinLink = ViewFinder.findChildViewById(view, R.id.tv_forgot_pin);

        if (forgotPinLink != null) {
            lookupId = R.id.iv_dot_1;
            ImageView pinDot1 = ViewFinder.findChildViewById(view, R.id.iv_dot_1);

            if (pinDot1 != null) {
                lookupId = R.id.iv_dot_2;
                ImageView pinDot2 = ViewFinder.findChildViewById(view, R.id.iv_dot_2);

                if (pinDot2 != null) {
                    lookupId = R.id.iv_dot_3;
                    ImageView pinDot3 = ViewFinder.findChildViewById(view, R.id.iv_dot_3);

                    if (pinDot3 != null) {
                        lookupId = R.id.iv_dot_4;
                        ImageView pinDot4 = ViewFinder.findChildViewById(view, R.id.iv_dot_4);

                        if (pinDot4 != null) {
                            lookupId = R.id.key_eight;
                            TextView keyEight = ViewFinder.findChildViewById(view, R.id.key_eight);

                            if (keyEight != null) {
                                lookupId = R.id.key_five;
                                TextView keyFive = ViewFinder.findChildViewById(view, R.id.key_five);

                                if (keyFive != null) {
                                    lookupId = R.id.key_four;
                                    TextView keyFour = ViewFinder.findChildViewById(view, R.id.key_four);

                                    if (keyFour != null) {
                                        lookupId = R.id.iv_backspace;
                                        ImageView backspaceKey = ViewFinder.findChildViewById(view, R.id.iv_backspace);

                                        if (backspaceKey != null) {
                                            // Header, icon, keypad, title and detection label are
                                            // only checked for presence; none of them is kept in
                                            // the binding.
                                            lookupId = R.id.pin_header;
                                            if (ViewFinder.findChildViewById(view, R.id.pin_header) != null) {
                                                lookupId = R.id.pin_icon;
                                                if (ViewFinder.findChildViewById(view, R.id.pin_icon) != null) {
                                                    lookupId = R.id.pin_keypad;
                                                    if (ViewFinder.findChildViewById(view, R.id.pin_keypad) != null) {
                                                        lookupId = R.id.key_nine;
                                                        TextView keyNine = ViewFinder.findChildViewById(view, R.id.key_nine);

                                                        if (keyNine != null) {
                                                            lookupId = R.id.key_one;
                                                            TextView keyOne = ViewFinder.findChildViewById(view, R.id.key_one);

                                                            if (keyOne != null) {
                                                                lookupId = R.id.key_seven;
                                                                TextView keySeven = ViewFinder.findChildViewById(view, R.id.key_seven);

                                                                if (keySeven != null) {
                                                                    lookupId = R.id.key_six;
                                                                    TextView keySix = ViewFinder.findChildViewById(view, R.id.key_six);

                                                                    if (keySix != null) {
                                                                        lookupId = R.id.pin_title;
                                                                        if (ViewFinder.findChildViewById(view, R.id.pin_title) != null) {
                                                                            lookupId = R.id.key_three;
                                                                            TextView keyThree = ViewFinder.findChildViewById(view, R.id.key_three);

                                                                            if (keyThree != null) {
                                                                                lookupId = R.id.tv_detection_label;
                                                                                if (ViewFinder.findChildViewById(view, R.id.tv_detection_label) != null) {
                                                                                    lookupId = R.id.key_two;
                                                                                    TextView keyTwo = ViewFinder.findChildViewById(view, R.id.key_two);

                                                                                    if (keyTwo != null) {
                                                                                        lookupId = R.id.key_zero;
                                                                                        TextView keyZero = ViewFinder.findChildViewById(view, R.id.key_zero);

                                                                                        if (keyZero != null) {
                                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                                            // Sixteen views plus the root go into the binding:
                                                                                            // the forgot-PIN link, four dots, ten digit keys and
                                                                                            // the backspace key.
                                                                                            binding = new MainBinding(root, forgotPinLink, pinDot1, pinDot2, pinDot3, pinDot4, keyEight, keyFive, keyFour, backspaceKey, keyNine, keyOne, keySeven, keySix, keyThree, keyTwo, keyZero);
                                                                                            setContentView(root);

                                                                                            // The store must exist before getUserPassword is
                                                                                            // read below; savedPin is replaced with its result.
                                                                                            antiTheftPrefs = new AntiTheftStore(this);

                                                                                            // Dots are ordered 1 to 4, so pinDots[i] shows
                                                                                            // filled once at least i+1 digits are typed.
                                                                                            pinDots = new ImageView[]{binding.pinDot1, binding.pinDot2, binding.pinDot3, binding.pinDot4};

                                                                                            currentPin = new StringBuilder();
                                                                                            savedPin = antiTheftPrefs.getUserPassword();

                                                                                            // Each of the ten digit keys, the backspace key and
                                                                                            // the forgot-PIN link gets its own listener
                                                                                            // instance, built with this activity and a number.
                                                                                            binding.keyOne.setOnClickListener(new ActionClickListener3(3, this));

                                                                                            binding.keyTwo.setOnClickListener(new ActivityActionListener(this, 2));

                                                                                            binding.keyThree.setOnClickListener(new MultiClickListener(this, 5));

                                                                                            binding.keyFour.setOnClickListener(new PinPadClickListener(this, 1));

                                                                                            binding.keyFive.setOnClickListener(new OptionsClickListener(this, 2));

                                                                                            binding.keySix.setOnClickListener(new ClickDispatcher(4, this));

                                                                                            binding.keySeven.setOnClickListener(new ClickHandler(5, this));

                                                                                            binding.keyEight.setOnClickListener(new DelegatingClickListener(5, this));

                                                                                            binding.keyNine.setOnClickListener(new ActionClickListener2(6, this));

                                                                                            binding.keyZero.setOnClickListener(new DismissClickListener(4, this));

                                                                                            binding.backspaceKey.setOnClickListener(new ClickHandlerFive(3, this));

                                                                                            binding.forgotPinLink.setOnClickListener(new NavClickListener(4, this));

                                                                                            Intent intent = getIntent();
                                                                                            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                                            // Without the extra, the label keeps its layout text
                                                                                            // and no service is started from here.
                                                                                            if (intent.hasExtra("detection_type")) {
                                                                                                // If the extra is present but holds null,
                                                                                                // checkNotNull below throws before the label is set.
                                                                                                ProtectionEvent protectionEvent = (ProtectionEvent) intent.getSerializableExtra("detection_type");
                                                                                                // Fetched with findViewById because the detection
                                                                                                // label is not stored in the binding.
                                                                                                TextView textView = this.findViewById(R.id.tv_detection_label);
                                                                                                Intrinsics.checkNotNull(protectionEvent);
                                                                                                textView.setText(protectionEvent.labelResId);

                                                                                                // Starts the service in the foreground with the same
                                                                                                // action as the incoming intent, passing the event
                                                                                                // along.
                                                                                                Intent launchIntent = new Intent(this, AntiTheftService.class).setAction(intent.getAction()).putExtra("detection_type", protectionEvent);
                                                                                                ContextCompat.startForegroundService(this, launchIntent);
                                                                                            }
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null; lookupId then holds that
        // view's id for the message.
        throw new NullPointerException(("Missing required view with ID: ".concat(view.getResources().getResourceName(lookupId))));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Only forwards to super and does not call setIntent. getIntent, used by updatePinDisplay,
        // therefore keeps returning the intent that first launched this activity.
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
    }

    /**
     * Left empty, so this screen adds no back-press action of its own.
     */
    @Override
    public final void handleBackPress() {
    }
}
