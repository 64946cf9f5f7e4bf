/*
 * Turns a click into one of several screen actions, choosing the behaviour by the integer actionId
 * fixed at construction and casting owner to the screen type that case expects. Each case reads or
 * changes public fields of its owner, such as analytics loggers, view bindings, preference stores
 * and the billing holder, and then usually dismisses or finishes that owner. Callers must pair
 * each id with the matching owner type: a mismatched pair fails with ClassCastException on the
 * first click, not at construction. Any id without its own case falls into the default branch,
 * which expects a ThemeActivity.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.InAppActivity;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPasswordActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;
import com.zenrilio.securityphone.Activities.TheftDetectedActivity;
import com.zenrilio.securityphone.Activities.ThemeActivity;
import com.zenrilio.securityphone.R;
import com.zenrilio.securityphone.service.AntiTheftService;

import java.util.ArrayList;
import java.util.Collections;

import app.analytics.AnalyticsLogger;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import app.service.ProtectionEvent;
import app.settings.AntiTheftStore;
import app.monetization.AdManager;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; the ids handled explicitly are 0 and 2 through 10, and every
     * other value goes to the default branch.
     */
    public final int actionId;
    /**
     * Screen or dialog the click acts on, kept as Object; its runtime type must match the cast
     * made by the case that actionId selects.
     */
    public final Object owner;

    public ActionClickListener2(int actionId, Object owner) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Apply button of the ringtone dialog: it logs the tap, stops any preview still
                // playing in the adapter, then dismisses the dialog.
                RingtoneDialog ringtoneDialog = (RingtoneDialog) this.owner;
                Intrinsics.checkNotNullParameter(ringtoneDialog, "this$0");
                AnalyticsLogger analyticsLogger = ringtoneDialog.analytics;
                // A null logger means the dialog's onCreate has not run; the Kotlin check throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (analyticsLogger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                analyticsLogger.logEvent(null, "ringtone_dialog_apply_btn");
                TuneAdapter tuneAdapter = ringtoneDialog.adapter;
                Intrinsics.checkNotNull(tuneAdapter);
                // The adapter's player can be null, so it is checked before isPlaying is called on
                // it; stop is called only while audio is actually playing.
                if (tuneAdapter.player != null) {
                    TuneAdapter tuneAdapter2 = ringtoneDialog.adapter;
                    Intrinsics.checkNotNull(tuneAdapter2);
                    if (tuneAdapter2.player.isPlaying()) {
                        TuneAdapter tuneAdapter3 = ringtoneDialog.adapter;
                        Intrinsics.checkNotNull(tuneAdapter3);
                        MediaPlayer mediaPlayer = tuneAdapter3.player;
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                        }
                    }
                }
                ringtoneDialog.dismiss();
                return;
            case 2:
                ActivationActivity activationActivity = (ActivationActivity) this.owner;
                // Explains the notification permission in the activity's own dialog: a title, an
                // icon, the reason and the consequence of refusing, plus a last argument of
                // "notification" that is passed to the dialog as a key.
                activationActivity.showAllowPermissionDialog(activationActivity.getString(R.string.for_ringing_alarm), R.drawable.ic_alerm, activationActivity.getString(R.string.to_show_notification_during_each_theft_detect_event), activationActivity.getString(R.string.you_won_t_get_notification), "notification");
                return;
            case 3:
                AllSelfieActivity allSelfieActivity = (AllSelfieActivity) this.owner;
                // Logs the tap before the camera permission dialog opens, so the event is recorded
                // even if the user then closes the dialog.
                allSelfieActivity.analytics.logEvent(null, "camera_permission_btn");
                allSelfieActivity.showPermissionDialog(allSelfieActivity.getString(R.string.for_camera), R.drawable.ic_selfie, allSelfieActivity.getString(R.string.to_capture_intruder_selfie_ss), allSelfieActivity.getString(R.string.you_won_t_get_intruder_selfie_ss), "camera");
                return;
            case 4:
                ChangePinActivity changePinActivity = (ChangePinActivity) this.owner;
                Intrinsics.checkNotNullParameter(changePinActivity, "this$0");
                // PIN keypad key: adds the digit 8 to the PIN being typed on the change-PIN
                // screen.
                changePinActivity.appendDigit(8);
                return;
            case 5:
                InAppActivity inAppActivity = (InAppActivity) this.owner;
                Intrinsics.checkNotNullParameter(inAppActivity, "this$0");
                // Purchase button: it logs the tap, then launches the billing flow only if the
                // billing holder has product details ready.
                AnalyticsLogger analyticsLogger2 = inAppActivity.analytics;
                if (analyticsLogger2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                analyticsLogger2.logEvent(null, "btn_purchase");
                AdManager adManager = inAppActivity.billing;
                if (adManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscription");
                    throw null;
                }
                // With no ProductDetails there is nothing to build the flow from, so the code
                // skips to the "unavailable" toast instead of calling the billing client.
                ProductDetails productDetails = adManager.productDetails;
                if (productDetails != null) {
                    // Wraps the single product in a ProductDetailsParams and passes it as a
                    // one-element list, which is the form BillingFlowParams takes; the billing
                    // client then shows the purchase screen over this activity.
                    BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails).build();
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(productParams)).build();
                    adManager.bClient.launchBillingFlow(inAppActivity, flowParams);
                    return;
                }
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(inAppActivity, inAppActivity.getString(R.string.unavailable), 0).show();
                return;
            case 6:
                MainActivity mainActivity = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // PIN keypad key: adds the digit 9 to the PIN on the main screen.
                mainActivity.appendDigit(9);
                return;
            case 7:
                SecurityQuestionActivity securityQuestionActivity = (SecurityQuestionActivity) this.owner;
                Intrinsics.checkNotNullParameter(securityQuestionActivity, "this$0");
                // Save button of the security-question screen. The three answers are read first,
                // then checked in order, and only a fully filled form reaches the writes below.
                String answer1 = securityQuestionActivity.binding.answerInput0.getText().toString();
                String answer2 = securityQuestionActivity.binding.answerInput1.getText().toString();
                String answer3 = securityQuestionActivity.binding.answerInput2.getText().toString();
                // The first empty answer gets the error and the method returns, so each tap shows
                // at most one error. Only length 0 is rejected: an answer of just spaces passes.
                if (answer1.length() == 0) {
                    AnalyticsLogger analyticsLogger3 = securityQuestionActivity.triggerAnalytics;
                    if (analyticsLogger3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                        throw null;
                    }
                    analyticsLogger3.logEvent(null, "security_invalid_ans");
                    securityQuestionActivity.binding.answerInput0.setError(securityQuestionActivity.getString(R.string.you_must_put_ans));
                    return;
                }
                if (answer2.length() == 0) {
                    AnalyticsLogger analyticsLogger4 = securityQuestionActivity.triggerAnalytics;
                    if (analyticsLogger4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                        throw null;
                    }
                    analyticsLogger4.logEvent(null, "security_invalid_ans");
                    securityQuestionActivity.binding.answerInput1.setError(securityQuestionActivity.getString(R.string.you_must_put_ans));
                    return;
                }
                if (answer3.length() == 0) {
                    AnalyticsLogger analyticsLogger5 = securityQuestionActivity.triggerAnalytics;
                    if (analyticsLogger5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                        throw null;
                    }
                    analyticsLogger5.logEvent(null, "security_invalid_ans");
                    securityQuestionActivity.binding.answerInput2.setError(securityQuestionActivity.getString(R.string.you_must_put_ans));
                    return;
                }
                AntiTheftStore antiTheftStore = securityQuestionActivity.antiTheftPrefs;
                if (antiTheftStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("antiTheftPrefs");
                    throw null;
                }
                // The PIN collected earlier on this screen is saved as userPassword; a null
                // builder throws before anything is written.
                StringBuilder sb = securityQuestionActivity.currentPin;
                if (sb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPin");
                    throw null;
                }
                String pin = sb.toString();
                // This apply is separate from the answers' apply below; each one schedules its own
                // asynchronous write.
                antiTheftStore.editor.putString("userPassword", pin).apply();
                AntiTheftStore antiTheftStore2 = securityQuestionActivity.antiTheftPrefs;
                if (antiTheftStore2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("antiTheftPrefs");
                    throw null;
                }
                // The three answers go on one editor and are committed by a single apply, so they
                // are saved together.
                SharedPreferences.Editor editor = antiTheftStore2.editor;
                editor.putString("answer1", answer1);
                editor.putString("answer2", answer2);
                editor.putString("answer3", answer3);
                editor.apply();
                AnalyticsLogger analyticsLogger6 = securityQuestionActivity.triggerAnalytics;
                if (analyticsLogger6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
                    throw null;
                }
                analyticsLogger6.logEvent(null, "security_ans_changed");
                Toast.makeText(securityQuestionActivity, R.string.security_ans_changed, Toast.LENGTH_SHORT).show();
                // Finishing after the toast returns the user to the previous screen once the save
                // is done.
                securityQuestionActivity.finish();
                return;
            case 8:
                SetPasswordActivity setPasswordActivity = (SetPasswordActivity) this.owner;
                setPasswordActivity.triggerAnalytics.logEvent(null, "set_pass_back_btn");
                // Back is allowed only when the text is null or holds at least 4 characters. For
                // example "123" shows the 4-digit toast and keeps the screen open, while "1234"
                // finishes it.
                if (setPasswordActivity.pinInput.getText() == null || setPasswordActivity.pinInput.getText().length() >= 4) {
                    setPasswordActivity.finish();
                    return;
                } else {
                    Toast.makeText(setPasswordActivity, setPasswordActivity.getString(R.string.put_4_digit_pass), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 9:
                SetPinActivity setPinActivity = (SetPinActivity) this.owner;
                Intrinsics.checkNotNullParameter(setPinActivity, "this$0");
                setPinActivity.appendDigit(8);
                return;
            case 10:
                TheftDetectedActivity theftDetectedActivity = (TheftDetectedActivity) this.owner;
                // Activate button on the theft-detected sheet: it dismisses the sheet, checks that
                // the setup the detection type needs is present, and then turns protection back
                // on.
                theftDetectedActivity.analytics.logEvent(null, "theft_detect_ac_dialog_btn_activate");
                theftDetectedActivity.alertSheet.dismiss();
                if (theftDetectedActivity.detectionType == ProtectionEvent.HEADPHONE) {
                    AudioManager audioManager = (AudioManager) theftDetectedActivity.getSystemService("audio");
                    // Scans the output devices for a wired headphone, wired headset, BLE headset
                    // or BLE speaker. The break leaves the loop on the first match; reaching the
                    // end of the array with no match shows a toast and returns before protection
                    // is changed.
                    AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
                    int length = devices.length;
                    int i7 = 0;
                    while (true) {
                        if (i7 < length) {
                            AudioDeviceInfo audioDeviceInfo = devices[i7];
                            if (audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLE_SPEAKER) {
                                break;
                            } else {
                                i7++;
                            }
                        } else {
                            Toast.makeText(theftDetectedActivity, theftDetectedActivity.getString(R.string.no_headfhone_connected), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // Wi-Fi disconnect detection needs Wi-Fi both enabled and carrying the active
                // network. If either check fails, the same toast is shown and the method returns.
                if (theftDetectedActivity.detectionType == ProtectionEvent.WIFI_DISCONNECT) {
                    WifiManager wifiManager = (WifiManager) theftDetectedActivity.getSystemService(WifiManager.class);
                    if (!wifiManager.isWifiEnabled()) {
                        Toast.makeText(theftDetectedActivity, theftDetectedActivity.getString(R.string.no_wifi_is_connected), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ConnectivityManager connectivityManager = (ConnectivityManager) theftDetectedActivity.getSystemService(ConnectivityManager.class);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo == null || activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                        Toast.makeText(theftDetectedActivity, theftDetectedActivity.getString(R.string.no_wifi_is_connected), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // isActive is set before branching, so updateButtons at the end draws the new
                // state.
                theftDetectedActivity.isActive = true;
                if (theftDetectedActivity.detectionType == ProtectionEvent.INTRUDER_SELFIE) {
                    // Intruder selfie starts no service; it is switched on by writing two flags in
                    // one apply.
                    theftDetectedActivity.preferences.editor.putBoolean("intruderSelfie", true).putBoolean("intruderLockSelfie", true).apply();
                } else {
                    // Every other detection type restarts monitoring by sending
                    // action_start_detection to AntiTheftService as a foreground service, with the
                    // detection type as an extra.
                    theftDetectedActivity.stopRequested = true;
                    theftDetectedActivity.analytics.logEvent(null, "theft_detect_activity_reactivate");
                    ContextCompat.startForegroundService(theftDetectedActivity, new Intent(theftDetectedActivity, (Class<?>) AntiTheftService.class).setAction("action_start_detection").putExtra("detection_type", theftDetectedActivity.detectionType));
                }
                theftDetectedActivity.updateButtons();
                return;
            default:
                ThemeActivity themeActivity = (ThemeActivity) this.owner;
                // Default branch: any id without its own case lands here, and the owner must be a
                // ThemeActivity, which is closed.
                themeActivity.finish();
                return;
        }
    }
}
