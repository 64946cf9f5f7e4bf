/*
 * Goes through the PIN screens against the AntiTheftCopyPrefs file the app uses. Setting a PIN
 * needs it entered twice and then three security answers. Unlocking the alarm screen with the
 * right PIN stops the service and opens home, while a wrong PIN triggers a selfie when that option
 * is on. Changing the PIN accepts either the current PIN or a matching security answer. The
 * security question screen opens with the PIN and saves edited answers. The helpers type and prefs
 * are shared across the tests.
 */
package com.zenrilio.securityphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPasswordActivity;
import com.zenrilio.securityphone.Activities.OptionsActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.binding.MainBinding;
import app.binding.PinViews;
import app.service.ProtectionEvent;

/** The PIN: set it, unlock the alarm with it, change it through a security answer, edit the answers. */
@RunWith(RobolectricTestRunner.class)
public class PinTest {
    /**
     * Class name compared with the component of the stop intent sent to the service.
     */
    static final String SERVICE = "com.zenrilio.securityphone.service.AntiTheftService";

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE);
    }

    static void type(TextView[] keys, String digits) {
        for (char c : digits.toCharArray()) {
            // The digit's char minus '0' gives its index, so '7' presses keys[7]. A non-digit
            // would index outside the 10 keys.
            keys[c - '0'].performClick();
        }
    }

    /** Started the way the service does when the alarm goes off with a PIN stored. */
    static MainActivity lockScreen() {
        // The same action and POCKET extra the service uses, so the screen shows the Pocket label
        // and stops that mode.
        Intent alarm = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction("action_theft_detected").putExtra("detection_type", ProtectionEvent.POCKET);
        return Robolectric.buildActivity(MainActivity.class, alarm).setup().get();
    }

    @Test
    public void setPinConfirmsItThenSavesItWithTheAnswers() {
        OptionsActivity home = HomeTest.home();
        home.findViewById(R.id.profile_icon).performClick();
        Intent fromHome = shadowOf(home).getNextStartedActivity();
        SetPinActivity screen = Robolectric.buildActivity(SetPinActivity.class, fromHome).setup().get();
        // A complete four-digit entry enables Next.
        type(screen.binding.keys, "1234");
        assertTrue(screen.binding.nextButton.isEnabled());
        screen.binding.nextButton.performClick();
        type(screen.binding.keys, "1235");
        screen.binding.nextButton.performClick();
        // A mismatch keeps the screen at step 2 with the PIN pad showing, so the second entry can
        // be retried.
        assertEquals("PINs do not match, try again", ShadowToast.getTextOfLatestToast());
        assertEquals(2, screen.step);
        assertEquals(View.VISIBLE, screen.binding.pinLayout.getVisibility());

        type(screen.binding.keys, "1234");
        screen.binding.nextButton.performClick();
        assertEquals(View.VISIBLE, screen.binding.questionLayout.getVisibility());
        screen.binding.answerOneInput.setText("Rex");
        screen.binding.nextButton.performClick();
        // Missing answer two sets an error on that field, and nothing is saved yet.
        assertEquals("This field can't be empty", screen.binding.answerTwoInput.getError().toString());
        assertNull(prefs().getString("userPassword", null));

        screen.binding.answerTwoInput.setText("Paris");
        screen.binding.answerThreeInput.setText("Rice");
        screen.binding.nextButton.performClick();
        // The PIN and all answers are saved only after the answers pass.
        assertEquals("1234", prefs().getString("userPassword", null));
        assertEquals("Paris", prefs().getString("answer2", null));
        assertEquals("Rice", prefs().getString("answer3", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rightPinStopsTheAlarmAndOpensHome() {
        prefs().edit().putString("userPassword", "2580").apply();
        MainActivity screen = lockScreen();
        assertEquals("Pocket Detection", ((TextView) screen.findViewById(R.id.tv_detection_label)).getText().toString());
        MainBinding b = screen.binding;
        b.keyTwo.performClick();
        b.keyFive.performClick();
        b.keyEight.performClick();
        b.keyZero.performClick();

        Application app = RuntimeEnvironment.getApplication();
        // The started services come out in order: first the alarm start from the intent, then the
        // stop sent on unlock.
        assertEquals("action_theft_detected", shadowOf(app).getNextStartedService().getAction());
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(SERVICE, stop.getComponent().getClassName());
        assertEquals("action_stop_detection", stop.getAction());
        // The stop names the same mode the alarm came from.
        assertEquals(ProtectionEvent.POCKET, stop.getSerializableExtra("detection_type"));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.zenrilio.securityphone.Activities.OptionsActivity", home.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPinTakesASelfieClearsForANewTryAndForgotOpensChangePin() {
        // intruderSelfie on is what makes a wrong PIN start the selfie screen.
        prefs().edit().putString("userPassword", "2580").putBoolean("intruderSelfie", true).apply();
        MainActivity screen = lockScreen();
        MainBinding b = screen.binding;
        b.keyOne.performClick();
        b.keyNine.performClick();
        b.keySeven.performClick();
        b.keyFour.performClick();
        // A wrong entry stays visible with all four digits until the timed reset.
        assertEquals("1974", screen.currentPin.toString());
        Intent selfie = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.zenrilio.securityphone.Activities.FailedPasswordActivity", selfie.getComponent().getClassName());

        // After 300 ms the entry is cleared for a new try.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("", screen.currentPin.toString());
        b.keyThree.performClick();
        b.keySix.performClick();
        // Backspace drops the last digit, so 36 becomes 3, and an incomplete entry does not close
        // the screen.
        b.backspaceKey.performClick();
        assertEquals("3", screen.currentPin.toString());
        assertFalse(screen.isFinishing());

        b.forgotPinLink.performClick();
        assertEquals(ChangePinActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePinNeedsTheRightSecurityAnswer() {
        prefs().edit().putString("userPassword", "2580").putString("answer2", "Paris").apply();
        ChangePinActivity screen = Robolectric.buildActivity(ChangePinActivity.class).setup().get();
        // Spinner index 1 is checked against answer2.
        screen.binding.questionSpinner.setSelection(1);
        screen.binding.doneButton.performClick();
        assertEquals("Wrong answer, please try again", ShadowToast.getTextOfLatestToast());

        // " paris " matches the stored "Paris", so surrounding spaces and case are ignored.
        screen.binding.answerInput.setText(" paris ");
        screen.binding.doneButton.performClick();
        assertEquals(SetPinActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changePinAlsoOpensWithTheCurrentPin() {
        prefs().edit().putString("userPassword", "2580").apply();
        ChangePinActivity screen = Robolectric.buildActivity(ChangePinActivity.class).setup().get();
        for (int digit : new int[]{1, 1, 1, 1}) {
            screen.binding.keys[digit].performClick();
        }
        // 1111 is wrong, so a toast appears and the screen stays open.
        assertEquals(screen.getString(R.string.wrong_old_password), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        for (int digit : new int[]{2, 5, 8, 0}) {
            // The stored 2580 opens the set PIN screen and closes this one.
            screen.binding.keys[digit].performClick();
        }
        assertEquals(SetPinActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void securityQuestionsOpenWithThePinAndSaveTheAnswers() {
        prefs().edit().putString("userPassword", "2580").putString("answer1", "Rex")
                .putString("answer2", "Paris").putString("answer3", "Rice").apply();
        SecurityQuestionActivity screen = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
        TextView[] keys = {screen.binding.key0, screen.binding.key1, screen.binding.key2, screen.binding.key3,
                screen.binding.key4, screen.binding.key5, screen.binding.key6, screen.binding.key7,
                screen.binding.key8, screen.binding.key9};
        // 2589 is wrong, so the delete and a 0 turn it into 2580. The hidden answers screen shows
        // that a wrong entry alone does not open it.
        type(keys, "2589");
        screen.binding.rightDelete.performClick();
        assertEquals(View.GONE, screen.binding.oldScreen.getVisibility());
        type(keys, "0");
        assertEquals(View.VISIBLE, screen.binding.oldScreen.getVisibility());
        // The first field is filled with the stored answer2.
        assertEquals("Paris", screen.binding.answerInput1.getText().toString());

        screen.binding.answerInput1.setText("");
        screen.binding.applyButton.performClick();
        // An empty answer is refused with an error and is not saved.
        assertEquals("You must answer all questions", screen.binding.answerInput1.getError().toString());
        screen.binding.answerInput1.setText("Lima");
        screen.binding.applyButton.performClick();
        assertEquals("Lima", prefs().getString("answer2", null));
        // Saving answers leaves the PIN unchanged.
        assertEquals("2580", prefs().getString("userPassword", null));
        assertTrue(screen.isFinishing());
        // The keypad logs no per-digit event on this screen.
        assertFalse(StartTest.events().contains("security_key_pad0"));
    }

    @Test
    public void setPasswordLogsNoDigitAndItsDotsFollowEachDeleteAndClear() {
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        View root = screen.findViewById(android.R.id.content);
        TextView[] keys = PinViews.keys(root);
        ImageView[] dots = PinViews.dots(root);
        type(keys, "125");
        screen.findViewById(R.id.rightDelete).performClick();
        // Deleting the third digit empties dots[2].
        assertEquals(R.drawable.ic_dot_empty, shadowOf(dots[2].getDrawable()).getCreatedFromResId());
        type(keys, "34");
        // Completing 1234 moves to confirmation and resets the dots, so dots[0] is empty again.
        assertEquals("Confirm your PIN", screen.titleView.getText().toString());
        assertEquals(R.drawable.ic_dot_empty, shadowOf(dots[0].getDrawable()).getCreatedFromResId());
        type(keys, "1234");
        // A matching second entry saves the PIN.
        assertEquals("1234", prefs().getString("userPassword", null));
        assertTrue(StartTest.events().contains("set_pass_key_pad"));
        // A single set_pass_key_pad event is logged, without a digit suffix.
        assertFalse(StartTest.events().contains("set_pass_key_pad1"));
    }
}
