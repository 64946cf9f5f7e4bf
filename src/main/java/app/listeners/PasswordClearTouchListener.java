/*
 * Turns the right-hand icon of the password field into a backspace: when the finger lifts inside
 * the icon's width at the right edge, the last character is removed and the touch is consumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zenrilio.securityphone.Activities.SetPasswordActivity;

public final class PasswordClearTouchListener implements View.OnTouchListener {
    public final SetPasswordActivity activity;

    public PasswordClearTouchListener(SetPasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean consumed = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            try {
                // a touch on the right-hand compound drawable removes the last character
                if (motionEvent.getRawX() >= activity.pinInput.getRight() - activity.pinInput.getCompoundDrawables()[2].getBounds().width()) {
                    String text = activity.pinInput.getText().toString();
                    if (!text.isEmpty()) {
                        activity.pinInput.setText(text.substring(0, text.length() - 1));
                    }
                    // The touch is consumed even when the text was empty, so the field's own touch
                    // handling does not also run.
                    consumed = true;
                }
            } catch (Exception ignored) {
            }
        }
        return consumed;
    }
}
