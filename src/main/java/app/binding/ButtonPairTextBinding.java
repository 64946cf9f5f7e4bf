/*
 * Wraps the button_pair_text layout in a LinearLayout root plus five children. inflate builds the
 * layout with no parent and looks up six children by id in a fixed order inside a labelled block.
 * Each step first records its id in a local, and a null result breaks out to a single throw that
 * turns that id into its resource name. When every lookup succeeds, five of the six views reach
 * the constructor, and getRoot returns the stored root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrilio.securityphone.R;

import views.ViewFinder;

public final class ButtonPairTextBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  public ButtonPairTextBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Inflates the layout without a parent; a missing required view throws with its resource name.
  @NonNull
  public static ButtonPairTextBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.button_pair_text, null, false);
    // id is overwritten just before each lookup, so after a break it holds the id of the first
    // view found missing; for example, if titleText is absent, id equals R.id.titleText and the
    // message ends with that name.
    int id = R.id.primaryButton;
    // The return inside this block is the only normal exit; any break skips it and falls through
    // to the throw.
    missingId: {
      Button primaryButton = ViewFinder.findChildViewById(root, R.id.primaryButton);
      if (primaryButton == null)                {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewFinder.findChildViewById(root, R.id.secondaryButton);
      if (secondaryButton == null)                {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewFinder.findChildViewById(root, R.id.titleText);
      if (titleText == null)                {
        break missingId;
      }

      // Only checked for presence, not kept.
      id = R.id.textView3;
      TextView textTertiary = ViewFinder.findChildViewById(root, R.id.textView3);
      if (textTertiary == null)                {
        break missingId;
      }

      id = R.id.textView4;
      // textView4 fills subtitleText, so field names do not follow the layout ids.
      TextView subtitleText = ViewFinder.findChildViewById(root, R.id.textView4);
      if (subtitleText == null)                {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewFinder.findChildViewById(root, R.id.valueText);
      if (valueText == null)                {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ButtonPairTextBinding((LinearLayout) root, primaryButton, secondaryButton, titleText,
          subtitleText, valueText);
    }

    // getResourceName turns the int id into its package:type/entry form, and it throws
    // Resources.NotFoundException if the id has no name.
    throw new NullPointerException("Missing required view with ID: "      .concat(root.getResources().getResourceName(id)));
  }
}
