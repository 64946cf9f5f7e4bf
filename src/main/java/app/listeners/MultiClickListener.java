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
    public final int action;
    public final BaseActivity activity;

    public MultiClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = activity;
        // Each action index belongs to a click handler of a different screen.
        switch (action) {
            case 0 -> {
                ActivationActivity activityObj = (ActivationActivity) baseActivity;
                activityObj.startDetection(ProtectionEvent.POCKET);
            }
            case 1 -> {
                AllSelfieActivity activityObj = (AllSelfieActivity) baseActivity;
                activityObj.analytics.logEvent(null, "delete_all_selfies_dialog");

                View sheetView = activityObj.getLayoutInflater().inflate(R.layout.delete_selfie_sheet, null, false);

                int id = R.id.cancelButton;
                Button cancelBtn = ViewFinder.findChildViewById(sheetView, R.id.cancelButton);

                if (cancelBtn != null) {
                    id = R.id.deleteButton;
                    Button deleteBtn = ViewFinder.findChildViewById(sheetView, R.id.deleteButton);
                    if (deleteBtn != null) {
                        id = R.id.titleText;
                        TextView titleText = ViewFinder.findChildViewById(sheetView, R.id.titleText);

                        if (titleText != null) {

                            LinearLayout rootLayout = (LinearLayout) sheetView;
                            BottomSheetDialog sheetDialog = new BottomSheetDialog(activityObj, R.style.BottomSheetDialogStyle);
                            sheetDialog.setContentView(rootLayout);

                            deleteBtn.setOnClickListener(new DeleteSheetConfirmListener(activityObj, sheetDialog, 1));
                            cancelBtn.setOnClickListener(new DeleteSheetCancelListener(activityObj, sheetDialog, 1));

                            sheetDialog.setOnDismissListener(new DeleteDialogDismissListener(activityObj, sheetDialog));
                            sheetDialog.show();
                            return;
                        }
                    }
                }

                // The id holds the first view that could not be found.
                String missingId = sheetView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 2 -> {
                ChangePinActivity activityObj = (ChangePinActivity) baseActivity;
                Intrinsics.checkNotNullParameter(activityObj, "this$0");

                AnalyticsLogger logger = activityObj.triggerAnalytics;
                if (logger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                logger.logEvent(null, "clear_pin");

                StringBuilder pinBuilder = activityObj.currentPin;
                if (pinBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                    throw null;
                }

                if (pinBuilder.length() > 0) {
                    pinBuilder = activityObj.currentPin;
                    if (pinBuilder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                        throw null;
                    }

                    pinBuilder.deleteCharAt(pinBuilder.length() - 1);
                    activityObj.updatePinDots();
                }
            }
            case 3 -> {
                DrawerSettings activityObj = (DrawerSettings) baseActivity;
                activityObj.analytics.logEvent(null, "drawer_setting_theme_btn");

                ThemeDialogFragment dialog = new ThemeDialogFragment();
                dialog.show(activityObj.getSupportFragmentManager(), "tag");
            }
            case 4 -> {
                IntroScreenActivity activityObj = (IntroScreenActivity) baseActivity;
                Intent intent;
                Intrinsics.checkNotNullParameter(activityObj, "this$0");

                AnalyticsLogger logger = activityObj.triggerAnalytics;
                if (logger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                OnboardingPagerBinding currentBinding = activityObj.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                logger.logEvent(null, "intro_scrn_acty" + currentBinding.viewPager.getCurrentItem());

                OnboardingPagerBinding nextBinding = activityObj.binding;
                if (nextBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (nextBinding.viewPager.getCurrentItem() >= 2) {
                    intent = new Intent(activityObj, OptionsActivity.class);
                    activityObj.startActivity(intent);
                    activityObj.finish();
                } else {
                    OnboardingPagerBinding binding = activityObj.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager2 pager = binding.viewPager;
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
            case 5 -> {
                MainActivity activityObj = (MainActivity) baseActivity;
                Intrinsics.checkNotNullParameter(activityObj, "this$0");
                activityObj.appendDigit(3);
            }
            case 6 -> {
                OptionsActivity activityObj = (OptionsActivity) baseActivity;
                activityObj.tracker.logEvent(null, "option_activity_security_btn");

                Intent intent = new Intent(activityObj, SetPinActivity.class);
                activityObj.startActivity(intent);
            }
            case 7 -> {
                SecurityQuestionActivity activityObj = (SecurityQuestionActivity) baseActivity;
                Intrinsics.checkNotNullParameter(activityObj, "this$0");

                AnalyticsLogger logger = activityObj.triggerAnalytics;
                if (logger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                logger.logEvent(null, "security_back_btn");

                StringBuilder pinBuilder = activityObj.currentPin;
                if (pinBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                    throw null;
                }

                if (pinBuilder.length() > 0) {
                    pinBuilder = activityObj.currentPin;
                    if (pinBuilder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                        throw null;
                    }

                    pinBuilder.deleteCharAt(pinBuilder.length() - 1);
                    activityObj.updatePinDots();
                }
            }
            default -> {
                SetPinActivity activityObj = (SetPinActivity) baseActivity;
                Intrinsics.checkNotNullParameter(activityObj, "this$0");

                int step = activityObj.step;

                // Step 1 keeps the entered PIN, step 2 checks the confirmation and shows the security
                // questions, later steps save everything.
                if (step == 1) {
                    StringBuilder pinBuilder = activityObj.currentPin;
                    if (pinBuilder != null) {
                        activityObj.pin = pinBuilder.toString();
                        activityObj.step++;
                        activityObj.updateStepUi();

                        pinBuilder = activityObj.currentPin;
                        if (pinBuilder != null) {
                            pinBuilder.setLength(0);
                            activityObj.updatePinDots();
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
                    if (!activityObj.currentPin.toString().equals(activityObj.pin)) {
                        Toast.makeText(activityObj, R.string.password_not_matched_try_again, 0).show();
                        activityObj.currentPin.setLength(0);
                        activityObj.updatePinDots();
                        activityObj.updateNextButton(false);
                        return;
                    }
                    activityObj.step++;
                    activityObj.updateStepUi();

                    ActivitySetPinBinding binding = activityObj.binding;
                    if (binding != null) {
                        binding.pinLayout.setVisibility(View.GONE);

                        binding = activityObj.binding;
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
                    AnalyticsLogger logger = activityObj.triggerAnalytics;
                    if (logger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                        throw null;
                    }
                    logger.logEvent(null, "set_pin/pin_step_three");

                    ActivitySetPinBinding binding = activityObj.binding;
                    if (binding != null) {
                        Editable editable = binding.answerOneInput.getText();
                        Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                        String que1Ans = StringsKt.trim(editable).toString();

                        binding = activityObj.binding;
                        if (binding != null) {
                            editable = binding.answerTwoInput.getText();
                            Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                            String que2Ans = StringsKt.trim(editable).toString();

                            binding = activityObj.binding;
                            if (binding != null) {
                                editable = binding.answerThreeInput.getText();
                                Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                                String que3Ans = StringsKt.trim(editable).toString();

                                if (que1Ans.length() == 0) {
                                    logger = activityObj.triggerAnalytics;
                                    if (logger == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                                        throw null;
                                    }
                                    logger.logEvent(null, "set_pin/invalid_security_answer");

                                    binding = activityObj.binding;
                                    if (binding != null) {
                                        binding.answerOneInput.setError(activityObj.getString(R.string.this_field_can_t_be_empty));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else if (que2Ans.length() == 0) {
                                    logger = activityObj.triggerAnalytics;
                                    if (logger == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                                        throw null;
                                    }
                                    logger.logEvent(null, "set_pin/invalid_security_answer");

                                    binding = activityObj.binding;
                                    if (binding != null) {
                                        binding.answerTwoInput.setError(activityObj.getString(R.string.this_field_can_t_be_empty));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else if (que3Ans.length() == 0) {
                                    logger = activityObj.triggerAnalytics;
                                    if (logger == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                                        throw null;
                                    }
                                    logger.logEvent(null, "set_pin/invalid_security_answer");

                                    binding = activityObj.binding;
                                    if (binding != null) {
                                        binding.answerThreeInput.setError(activityObj.getString(R.string.this_field_can_t_be_empty));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    logger = activityObj.triggerAnalytics;
                                    if (logger == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                                        throw null;
                                    }
                                    logger.logEvent(null, "set_pin/security_answer_saved");

                                    AntiTheftStore prefs = activityObj.antiTheftPrefs;
                                    if (prefs != null) {
                                        StringBuilder pinBuilder = activityObj.currentPin;
                                        if (pinBuilder != null) {
                                            String pinString = activityObj.pin;
                                            prefs.editor.putString("userPassword", pinString).apply();

                                            AntiTheftStore answerPrefs = activityObj.antiTheftPrefs;
                                            if (answerPrefs != null) {
                                                SharedPreferences.Editor editor = answerPrefs.editor;
                                                editor.putString("answer1", que1Ans);
                                                editor.putString("answer2", que2Ans);
                                                editor.putString("answer3", que3Ans);
                                                editor.apply();

                                                logger = activityObj.triggerAnalytics;
                                                if (logger == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                                                    throw null;
                                                }
                                                logger.logEvent(null, "set_pin/pin_created");

                                                Toast.makeText(activityObj, R.string.pin_created_successfully, 0).show();
                                                activityObj.finish();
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
