/*
 * Inflates activity_security_question and looks up each of its views by id once, in the
 * constructor, so a screen reaches them through final fields instead of repeated findViewById
 * calls. findViewById gives null for an id the layout lacks, so every id used here must exist in
 * activity_security_question for the @NonNull marks to hold. The returned root is not attached to
 * any parent, and the caller places it on screen through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrilio.securityphone.R;

/**
 * Views of the security-question screen: the PIN part (setScreen) and the answers part
 * (oldScreen) with its apply and cancel buttons.
 */
public final class ActivitySecurityQuestionBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView welcomeLabel;
  @NonNull public final View setScreen;
  @NonNull public final View oldScreen;
  @NonNull public final ImageView number1, number2, number3, number4;
  @NonNull public final TextView key0, key1, key2, key3, key4, key5, key6, key7, key8, key9;
  @NonNull public final ImageView rightDelete;
  @NonNull public final TextView forgotPassButton;
  @NonNull public final EditText answerInput0, answerInput1, answerInput2;
  @NonNull public final Button applyButton;
  @NonNull public final Button cancelButton;

  /**
   * Private, so instances come only from inflate, which passes in the freshly inflated root.
   */
  private ActivitySecurityQuestionBinding(@NonNull LinearLayout root) {
    rootView = root;
    welcomeLabel = root.findViewById(R.id.welcomeLabel);
    setScreen = root.findViewById(R.id.setScreen);
    oldScreen = root.findViewById(R.id.oldScreen);
    number1 = root.findViewById(R.id.number1);
    number2 = root.findViewById(R.id.number2);
    number3 = root.findViewById(R.id.number3);
    number4 = root.findViewById(R.id.number4);
    key0 = root.findViewById(R.id.key0);
    key1 = root.findViewById(R.id.key1);
    key2 = root.findViewById(R.id.key2);
    key3 = root.findViewById(R.id.key3);
    key4 = root.findViewById(R.id.key4);
    key5 = root.findViewById(R.id.key5);
    key6 = root.findViewById(R.id.key6);
    key7 = root.findViewById(R.id.key7);
    key8 = root.findViewById(R.id.key8);
    key9 = root.findViewById(R.id.key9);
    rightDelete = root.findViewById(R.id.rightDelete);
    forgotPassButton = root.findViewById(R.id.forgotPassButton);
    answerInput0 = root.findViewById(R.id.answerInput0);
    answerInput1 = root.findViewById(R.id.answerInput1);
    answerInput2 = root.findViewById(R.id.answerInput2);
    applyButton = root.findViewById(R.id.applyButton);
    cancelButton = root.findViewById(R.id.cancelButton);
  }

  /**
   * Returns the inflated LinearLayout that holds every view in the fields above.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflater returns the root alone and
    // unattached. The cast requires the layout's root element to be a LinearLayout; any other root
    // type throws a ClassCastException here.
    return new ActivitySecurityQuestionBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_security_question, null, false));
  }
}
