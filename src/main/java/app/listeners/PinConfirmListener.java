/*
 * Checks a security answer when the done button is pressed on the change-PIN screen. It reads the
 * question chosen in the spinner and finds its position in the question list given at
 * construction. It then compares the typed answer with the stored answer for that position. A
 * match at position 0, 1 or 2 opens SetPinActivity and finishes this screen; anything else logs
 * invalid_pin and shows a wrong-answer toast. triggerAnalytics, binding and prefs must be set
 * before a click, or the lateinit checks throw.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;
import com.zenrilio.securityphone.R;

import databinding.ActivityChangePinBinding;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.settings.AntiTheftStore;
import app.analytics.AnalyticsLogger;

public final class PinConfirmListener implements View.OnClickListener {
    public final ChangePinActivity activity;
    /**
     * Question texts in spinner order; the index of the selected text picks which stored answer
     * key is checked.
     */
    public final List questions;

    public PinConfirmListener(ChangePinActivity changePinActivity, List questions) {
        this.activity = changePinActivity;
        this.questions = questions;
    }

    @Override
    public final void onClick(View view) {
        int questionIndex;
        ChangePinActivity changePinActivity = this.activity;
        Intrinsics.checkNotNullParameter(changePinActivity, "this$0");
        List questions = this.questions;
        AnalyticsLogger analyticsLogger = changePinActivity.triggerAnalytics;
        if (analyticsLogger == null) {
            // Kotlin lateinit access throws UninitializedPropertyAccessException naming the
            // property, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
            throw null;
        }
        analyticsLogger.logEvent(null, "button_done");
        ActivityChangePinBinding binding = changePinActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String selectedQuestion = binding.questionSpinner.getSelectedItem().toString();
        ActivityChangePinBinding binding2 = changePinActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Trimmed and lowercased with Locale.ROOT, so "  Blue " becomes "blue" on every device
        // locale. Answers are saved as typed, so they are compared ignoring case.
        String answer = StringsKt.trim(binding2.answerInput.getText().toString()).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(answer, "toLowerCase(...)");
        // A linear search for the first entry equal to the spinner text. With duplicates the
        // earliest wins, and no match leaves -1. Example: with the list Q1, Q2, Q3 and Q2
        // selected, the index is 1, so answer2 is checked.
        Iterator it = questions.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                questionIndex = -1;
                break;
            } else {
                if (Intrinsics.areEqual((String) it.next(), selectedQuestion)) {
                    questionIndex = index;
                    break;
                }
                index++;
            }
        }
        // Only indexes 0, 1 and 2 map to answer1, answer2 and answer3. An index of -1, or 3 or
        // more, skips all three checks and reaches the failure path.
        if (questionIndex == 0) {
            AntiTheftStore store = changePinActivity.prefs;
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            // The isEmpty check keeps blank input from matching when no answer1 is stored, because
            // getString then returns the empty default. Example: stored Blue and typed blue
            // matches.
            if (!answer.isEmpty() && answer.equalsIgnoreCase(store.prefs.getString("answer1", ""))) {
                changePinActivity.startActivity(new Intent(changePinActivity, SetPinActivity.class));
                // finish removes this screen, so back from SetPinActivity does not return to the
                // question.
                changePinActivity.finish();
                return;
            }
        }
        if (questionIndex == 1) {
            AntiTheftStore store = changePinActivity.prefs;
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            if (!answer.isEmpty() && answer.equalsIgnoreCase(store.prefs.getString("answer2", ""))) {
                changePinActivity.startActivity(new Intent(changePinActivity, SetPinActivity.class));
                changePinActivity.finish();
                return;
            }
        }
        if (questionIndex == 2) {
            AntiTheftStore store = changePinActivity.prefs;
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            if (!answer.isEmpty() && answer.equalsIgnoreCase(store.prefs.getString("answer3", ""))) {
                changePinActivity.startActivity(new Intent(changePinActivity, SetPinActivity.class));
                changePinActivity.finish();
                return;
            }
        }
        // Reached on every failed check, including a selected question that is not in the list.
        AnalyticsLogger analyticsLogger2 = changePinActivity.triggerAnalytics;
        if (analyticsLogger2 != null) {
            analyticsLogger2.logEvent(null, "invalid_pin");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("triggerAnalytics");
            throw null;
        }
        Toast.makeText(changePinActivity, changePinActivity.getString(R.string.wrong_answer), Toast.LENGTH_SHORT).show();
    }
}
