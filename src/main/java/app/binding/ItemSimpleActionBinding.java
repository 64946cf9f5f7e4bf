/*
 * Wraps the item_simple_action layout in a LinearLayout root with two buttons, an icon and two
 * texts. inflate follows the same pattern as ItemActionBinding but with seven lookups. Each id is
 * stored before its lookup, the first null jumps to a throw that names it, and otherwise five
 * found views plus the root reach the constructor. Unlike ItemActionBinding, it has no
 * R.id.textView lookup and no third text field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrilio.securityphone.R;

import views.ViewFinder;

public final class ItemSimpleActionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ItemSimpleActionBinding(@NonNull LinearLayout rootView, @NonNull Button allowButton,
      @NonNull Button cancelButton, @NonNull ImageView iconImage, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.cancelButton = cancelButton;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Inflates the layout without a parent; a missing required view throws with its resource name.
  @NonNull
  public static ItemSimpleActionBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_simple_action, null, false);
    // Every step below sets id before its lookup, so whenever a break reaches the throw, id names
    // the view whose lookup failed.
    int id = R.id.buttonFav;
    missingId: {
      Button allowButton = ViewFinder.findChildViewById(root, R.id.buttonFav);
      if (allowButton == null)                {
        break missingId;
      }

      // buttonYellow, not buttonFavActive as in ItemActionBinding, fills cancelButton.
      id = R.id.buttonYellow;
      Button cancelButton = ViewFinder.findChildViewById(root, R.id.buttonYellow);
      if (cancelButton == null)                {
        break missingId;
      }

      id = R.id.imageView;
      ImageView iconImage = ViewFinder.findChildViewById(root, R.id.imageView);
      if (iconImage == null)                {
        break missingId;
      }

      id = R.id.matchTypeText;
      // matchTypeText fills firstText and textView2 fills secondText; R.id.textView is not looked
      // up in this layout.
      TextView firstText = ViewFinder.findChildViewById(root, R.id.matchTypeText);
      if (firstText == null)                {
        break missingId;
      }

      id = R.id.textView2;
      TextView secondText = ViewFinder.findChildViewById(root, R.id.textView2);
      if (secondText == null)                {
        break missingId;
      }

      // The next two are only checked for presence, not kept.
      id = R.id.textView3;
      TextView textView = ViewFinder.findChildViewById(root, R.id.textView3);
      if (textView == null)                {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewFinder.findChildViewById(root, R.id.textView4);
      if (textView4 == null)                {
        break missingId;
      }

      // All seven checks have passed by here; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ItemSimpleActionBinding((LinearLayout) root, allowButton, cancelButton, iconImage,
          firstText, secondText);
    }

    // For example, if only textView4 is absent, the first six checks pass, id is R.id.textView4,
    // and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: "      .concat(root.getResources().getResourceName(id)));
  }
}
