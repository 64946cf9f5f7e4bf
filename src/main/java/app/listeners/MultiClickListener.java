/*
 * Routes clicks from several screens through one listener class: the action number fixed at
 * construction selects a branch, and that branch casts the stored activity to the screen it serves
 * and drives that screen's own fields and methods. Branches start pocket detection, open the
 * delete-all-selfies sheet, remove the last PIN digit on two screens, open the theme dialog, page
 * through the intro and enter a keypad digit. Others open PIN setup and run the three-step
 * PIN-and-security-answer flow. Nothing is kept between clicks here; all state lives in the
 * activities.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import views.ViewFinder;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.DrawerSettings;
import com.zenrilio.securityphone.Activities.IntroScreenActivity;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.OptionsActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;
import com.zenrilio.securityphone.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.analytics.AnalyticsLogger;
import app.binding.ActivitySetPinBinding;
import app.binding.OnboardingPagerBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.service.ProtectionEvent;
import app.settings.AntiTheftStore;
import app.ui.ThemeDialogFragment;

public final class MultiClickListener implements View.OnClickListener{
    /**
     * Selects the branch in onClick: values 0 to 7 have their own cases and every other value
     * falls to the SetPinActivity branch.
     */
    public final int action;
    /**
     * Must be the activity subclass that the action's branch casts to, or the click throws
     * ClassCastException.
     */
    public final BaseActivity activity;

    public MultiClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each action index belongs to a click handler of a different screen.
        switch (action) {
            case 0 -> {
                ActivationActivity activationActivity = (ActivationActivity) activity;
                activationActivity.startDetection(ProtectionEvent.POCKET);
            }
            // Builds and shows a confirm sheet for deleting all selfies; its delete button, cancel
            // button and dismiss event each get their own listener, and all three share this one
            // sheet instance.
            case 1 -> {
                AllSelfieActivity allSelfieActivity = (AllSelfieActivity) activity;
                allSelfieActivity.analytics.logEvent(null, "delete_all_selfies_dialog");

                // Inflated without a parent, so the layout root itself becomes the sheet's content
                // view.
                View sheetView = allSelfieActivity.getLayoutInflater().inflate(R.layout.delete_selfie_sheet, null, false);

                // id always names the view being looked up next, so when a lookup returns null the
                // error below reports that view; for example, a missing deleteButton leaves id at
                // R.id.deleteButton.
                int id = R.id.cancelButton;
                Button cancelBtn = ViewFinder.findChildViewById(sheetView, R.id.cancelButton);

                if (cancelBtn != null) {
                    id = R.id.deleteButton;
                    Button deleteBtn = ViewFinder.findChildViewById(sheetView, R.id.deleteButton);
                    if (deleteBtn != null) {
                        id = R.id.titleText;
                        TextView titleText = ViewFinder.findChildViewById(sheetView, R.id.titleText);

                        if (titleText != null) {

                            // The sheet layout's root must be a LinearLayout or this cast throws.
                            LinearLayout rootLayout = (LinearLayout) sheetView;
                            BottomSheetDialog sheetDialog = new BottomSheetDialog(allSelfieActivity, R.style.BottomSheetDialogStyle);
                            sheetDialog.setContentView(rootLayout);

                            deleteBtn.setOnClickListener(new DeleteSheetConfirmListener(allSelfieActivity, sheetDialog, 1));
                            cancelBtn.setOnClickListener(new DeleteSheetCancelListener(allSelfieActivity, sheetDialog, 1));

                            // Any way the sheet closes then logs the dismiss event through
                            // DeleteDialogDismissListener.
                            sheetDialog.setOnDismissListener(new DeleteDialogDismissListener(allSelfieActivity, sheetDialog));
                            sheetDialog.show();
                            // Returning here skips the missing-view error below, which is reached
                            // only when one of the three lookups failed.
                            return;
                        }
                    }
                }

                // The id holds the first view that could not be found.
                String missingId = sheetView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Backspace on the change-PIN keypad: after logging, it removes the last entered
            // digit, so "1234" becomes "123", and redraws the dots; an empty PIN is left as is.
            case 2 -> {
                ChangePinActivity changePinActivity = (ChangePinActivity) activity;
                // A null activity fails here with a Kotlin null-parameter exception, while each
                // field read as null below throws UninitializedPropertyAccessException naming that
                // field, so the following throw null is never reached.
                Intrinsics.checkNotNullParameter(changePinActivity, "this$0");

                // Logged before the length check, so a backspace on an empty PIN is still
                // recorded.
                AnalyticsLogger logger = changePinActivity.triggerAnalytics;
                if (logger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                logger.logEvent(null, "clear_pin");

                StringBuilder pinBuilder = changePinActivity.currentPin;
                if (pinBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                    throw null;
                }

                if (pinBuilder.length() > 0) {
                    pinBuilder = changePinActivity.currentPin;
                    if (pinBuilder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                        throw null;
                    }

                    // The length check above keeps this from running on an empty builder, where
                    // index -1 would throw.
                    pinBuilder.deleteCharAt(pinBuilder.length() - 1);
                    changePinActivity.updatePinDots();
                }
            }
            // Logs the theme button and shows the theme picker as a dialog fragment through the
            // settings screen's fragment manager.
            case 3 -> {
                DrawerSettings drawerSettings = (DrawerSettings) activity;
                drawerSettings.analytics.logEvent(null, "drawer_setting_theme_btn");

                ThemeDialogFragment dialog = new ThemeDialogFragment();
                dialog.show(drawerSettings.getSupportFragmentManager(), "tag");
            }
            // Advances the onboarding pager one page per click and leaves for the options screen
            // from the last page.
            case 4 -> {
                IntroScreenActivity introScreenActivity = (IntroScreenActivity) activity;
                Intent intent;
                Intrinsics.checkNotNullParameter(introScreenActivity, "this$0");

                AnalyticsLogger logger = introScreenActivity.triggerAnalytics;
                if (logger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                OnboardingPagerBinding currentBinding = introScreenActivity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The event name carries the page index, so a click on page 1 logs
                // intro_scrn_acty1.
                logger.logEvent(null, "intro_scrn_acty" + currentBinding.viewPager.getCurrentItem());

                OnboardingPagerBinding nextBinding = introScreenActivity.binding;
                if (nextBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A page index of 2 or more counts as the end: a click on page 1 moves the pager
                // to page 2, and a click on page 2 opens OptionsActivity.
                if (nextBinding.viewPager.getCurrentItem() >= 2) {
                    intent = new Intent(introScreenActivity, OptionsActivity.class);
                    introScreenActivity.startActivity(intent);
                    // Finishing removes the intro screen from the back stack, so back from the
                    // options screen does not return to it.
                    introScreenActivity.finish();
                } else {
                    OnboardingPagerBinding binding = introScreenActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager2 pager = binding.viewPager;
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
            // Keypad button on the main screen that appends the digit 3 through MainActivity's own
            // entry method.
            case 5 -> {
                MainActivity mainActivity = (MainActivity) activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.appendDigit(3);
            }
            // Logs the security button and opens SetPinActivity on top of the options screen
            // without finishing it.
            case 6 -> {
                OptionsActivity optionsActivity = (OptionsActivity) activity;
                optionsActivity.tracker.logEvent(null, "option_activity_security_btn");

                Intent intent = new Intent(optionsActivity, SetPinActivity.class);
                optionsActivity.startActivity(intent);
            }
            // Back button on the security question screen; it works like the change-PIN backspace,
            // dropping the last character of currentPin only when it is non-empty.
            case 7 -> {
                SecurityQuestionActivity securityQuestionActivity = (SecurityQuestionActivity) activity;
                Intrinsics.checkNotNullParameter(securityQuestionActivity, "this$0");

                AnalyticsLogger logger = securityQuestionActivity.triggerAnalytics;
                if (logger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                logger.logEvent(null, "security_back_btn");

                StringBuilder pinBuilder = securityQuestionActivity.currentPin;
                if (pinBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                    throw null;
                }

                if (pinBuilder.length() > 0) {
                    pinBuilder = securityQuestionActivity.currentPin;
                    if (pinBuilder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                        throw null;
                    }

                    pinBuilder.deleteCharAt(pinBuilder.length() - 1);
                    securityQuestionActivity.updatePinDots();
                }
            }
            // Any action other than 0 to 7 lands here, so the activity must be a SetPinActivity;
            // each click advances its step sequence.
            default -> {
                SetPinActivity setPinActivity = (SetPinActivity) activity;
                Intrinsics.checkNotNullParameter(setPinActivity, "this$0");

                // Read once, so the branch chosen stays fixed for this click even though the step
                // is incremented inside it.
                int step = setPinActivity.step;

                // Step 1 keeps the entered PIN, step 2 checks the confirmation and shows the security
                // questions, later steps save everything.
                if (step == 1) {
                    StringBuilder pinBuilder = setPinActivity.currentPin;
                    if (pinBuilder != null) {
                        // For example, entering 4821 stores "4821" in pin and moves to step 2,
                        // then empties currentPin so the confirmation starts with no digits.
                        setPinActivity.pin = pinBuilder.toString();
                        setPinActivity.step++;
                        setPinActivity.updateStepUi();

                        pinBuilder = setPinActivity.currentPin;
                        if (pinBuilder != null) {
                            pinBuilder.setLength(0);
                            setPinActivity.updatePinDots();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                        throw null;
                    }
                } else if (step == 2) {
                    // The confirmation must repeat the PIN kept at step 1; otherwise it is cleared
                    // for another try.
                    if (!setPinActivity.currentPin.toString().equals(setPinActivity.pin)) {
                        Toast.makeText(setPinActivity, R.string.password_not_matched_try_again, Toast.LENGTH_SHORT).show();
                        setPinActivity.currentPin.setLength(0);
                        setPinActivity.updatePinDots();
                        setPinActivity.updateNextButton(false);
                        return;
                    }
                    // Only a matching confirmation gets here; the step moves to 3, the PIN pad is
                    // hidden and the question layout is shown.
                    setPinActivity.step++;
                    setPinActivity.updateStepUi();

                    ActivitySetPinBinding binding = setPinActivity.binding;
                    if (binding != null) {
                        // GONE takes the PIN pad out of the layout entirely, leaving the question
                        // fields in its place.
                        binding.pinLayout.setVisibility(View.GONE);

                        binding = setPinActivity.binding;
                        if (binding != null) {
                            binding.questionLayout.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Step 3 or higher: validates the three security answers and saves everything
                    // only when all three are non-blank.
                    AnalyticsLogger logger = setPinActivity.triggerAnalytics;
                    if (logger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                        throw null;
                    }
                    // Logged on every click at this step, including clicks that then fail
                    // validation.
                    logger.logEvent(null, "set_pin/pin_step_three");

                    ActivitySetPinBinding binding = setPinActivity.binding;
                    if (binding != null) {
                        Editable editable = binding.answerOneInput.getText();
                        Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                        // Answers are trimmed before the checks and before saving, so "  blue " is
                        // stored as "blue" and an answer of only spaces counts as empty.
                        String answer1 = StringsKt.trim(editable).toString();

                        binding = setPinActivity.binding;
                        if (binding != null) {
                            editable = binding.answerTwoInput.getText();
                            Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                            String answer2 = StringsKt.trim(editable).toString();

                            binding = setPinActivity.binding;
                            if (binding != null) {
                                editable = binding.answerThreeInput.getText();
                                Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                                String answer3 = StringsKt.trim(editable).toString();

                                // Only the first empty answer, checked in order one, two, three,
                                // gets an error per click; later empty answers are not marked
                                // until the earlier ones are filled.
                                if (answer1.length() == 0) {
                                    logger = setPinActivity.triggerAnalytics;
                                    if (logger == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                                        throw null;
                                    }
                                    logger.logEvent(null, "set_pin/invalid_security_answer");

                                    binding = setPinActivity.binding;
                                    if (binding != null) {
                                        binding.answerOneInput.setError(setPinActivity.getString(R.string.this_field_can_t_be_empty));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else if (answer2.length() == 0) {
                                    logger = setPinActivity.triggerAnalytics;
                                    if (logger == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                                        throw null;
                                    }
                                    logger.logEvent(null, "set_pin/invalid_security_answer");

                                    binding = setPinActivity.binding;
                                    if (binding != null) {
                                        binding.answerTwoInput.setError(setPinActivity.getString(R.string.this_field_can_t_be_empty));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else if (answer3.length() == 0) {
                                    logger = setPinActivity.triggerAnalytics;
                                    if (logger == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                                        throw null;
                                    }
                                    logger.logEvent(null, "set_pin/invalid_security_answer");

                                    binding = setPinActivity.binding;
                                    if (binding != null) {
                                        binding.answerThreeInput.setError(setPinActivity.getString(R.string.this_field_can_t_be_empty));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    logger = setPinActivity.triggerAnalytics;
                                    if (logger == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                                        throw null;
                                    }
                                    // Reached only when all three trimmed answers are non-empty.
                                    logger.logEvent(null, "set_pin/security_answer_saved");

                                    AntiTheftStore prefs = setPinActivity.antiTheftPrefs;
                                    if (prefs != null) {
                                        StringBuilder pinBuilder = setPinActivity.currentPin;
                                        if (pinBuilder != null) {
                                            String pinString = setPinActivity.pin;
                                            // The stored password is pin, the value kept at step 1
                                            // and matched at step 2, not the current entry.
                                            prefs.editor.putString("userPassword", pinString).apply();

                                            AntiTheftStore answerPrefs = setPinActivity.antiTheftPrefs;
                                            if (answerPrefs != null) {
                                                // All three answers are put into one editor batch
                                                // that a single apply commits.
                                                SharedPreferences.Editor editor = answerPrefs.editor;
                                                editor.putString("answer1", answer1);
                                                editor.putString("answer2", answer2);
                                                editor.putString("answer3", answer3);
                                                editor.apply();

                                                logger = setPinActivity.triggerAnalytics;
                                                if (logger == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                                                    throw null;
                                                }
                                                logger.logEvent(null, "set_pin/pin_created");

                                                Toast.makeText(setPinActivity, R.string.pin_created_successfully, Toast.LENGTH_SHORT).show();
                                                // Finishing closes the PIN setup screen once the PIN
                                                // and answers have been handed to apply for saving.
                                                setPinActivity.finish();
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("antiTheftPrefs");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("antiTheftPrefs");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
    }
}
