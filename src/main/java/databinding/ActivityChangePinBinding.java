/*
 * Holds the views of the activity_change_pin layout, each looked up once when it is inflated. The
 * four dots and ten keys come as arrays from PinViews, indexed as ChangePinActivity uses them, and
 * the rest are single views found by id; inflate builds the layout and the constructor fills every
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrilio.securityphone.R;

import app.binding.PinViews;

/**
 * Views of the change-PIN screen: the current-PIN dots and keys, and the security question with
 * its answer and Done button.
 */
public final class ActivityChangePinBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView backButton;
  @NonNull public final ImageView[] dots;
  @NonNull public final TextView[] keys;
  @NonNull public final ImageView deleteKey;
  @NonNull public final Spinner questionSpinner;
  @NonNull public final EditText answerInput;
  @NonNull public final Button doneButton;

  private ActivityChangePinBinding(@NonNull LinearLayout root) {
    rootView = root;
    backButton = root.findViewById(R.id.backButton);
    dots = PinViews.dots(root);
    keys = PinViews.keys(root);
    // The delete key's id in this layout is rightDelete.
    deleteKey = root.findViewById(R.id.rightDelete);
    questionSpinner = root.findViewById(R.id.questionSpinner);
    answerInput = root.findViewById(R.id.answerInput);
    doneButton = root.findViewById(R.id.doneButton);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller attaches the root itself, as
    // ChangePinActivity does through setContentView.
    return new ActivityChangePinBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_change_pin, null, false));
  }
}
