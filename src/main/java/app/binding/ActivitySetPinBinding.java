/*
 * Inflates activity_set_pin and gathers its views once, in the constructor. The dots and digit
 * keys come from PinViews as arrays: dots[0] to dots[3] are the PIN dots, and keys[d] is the key
 * for digit d. The answer fields and the delete key are found under the ids answerInput0 to
 * answerInput2 and rightDelete, which are the same ids the security-question binding uses.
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
 * Views of the set-PIN screen: the PIN part (pinLayout), the three answers (questionLayout) and
 * the Next button.
 */
public final class ActivitySetPinBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView backButton;
  @NonNull public final TextView titleText;
  @NonNull public final View pinLayout;
  @NonNull public final View questionLayout;
  @NonNull public final ImageView[] dots;
  @NonNull public final TextView[] keys;
  @NonNull public final ImageView deleteKey;
  @NonNull public final EditText answerOneInput, answerTwoInput, answerThreeInput;
  @NonNull public final Button nextButton;

  private ActivitySetPinBinding(@NonNull LinearLayout root) {
    rootView = root;
    backButton = root.findViewById(R.id.backButton);
    titleText = root.findViewById(R.id.titleText);
    pinLayout = root.findViewById(R.id.pinLayout);
    questionLayout = root.findViewById(R.id.questionLayout);
    dots = PinViews.dots(root);
    // keys[5] is the view with id key5, so a click handler can map an index straight to its digit
    // without a lookup table.
    keys = PinViews.keys(root);
    deleteKey = root.findViewById(R.id.rightDelete);
    answerOneInput = root.findViewById(R.id.answerInput0);
    answerTwoInput = root.findViewById(R.id.answerInput1);
    answerThreeInput = root.findViewById(R.id.answerInput2);
    nextButton = root.findViewById(R.id.nextButton);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivitySetPinBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_set_pin, null, false));
  }
}
