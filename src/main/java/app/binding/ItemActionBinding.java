/*
 * Wraps the item_action layout in a LinearLayout root with two buttons, an icon and three texts.
 * inflate builds the layout with no parent and checks eight children in a fixed order, recording
 * each id before its lookup. The first null breaks out of the labelled block to a throw that names
 * that id; otherwise six of the eight views reach the constructor. getRoot returns the stored
 * root.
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

public final class ItemActionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final Button denyButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public ItemActionBinding(@NonNull LinearLayout rootView, @NonNull Button allowButton,
      @NonNull Button denyButton, @NonNull ImageView iconImage, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.denyButton = denyButton;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Inflates the layout without a parent; a missing required view throws with its resource name.
  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_action, null, false);
    // Starting id at the first lookup's id means a missing buttonFav is reported under its own
    // name.
    int id = R.id.buttonFav;
    missingId: {
      // Field names differ from ids: buttonFav fills allowButton and buttonFavActive fills
      // denyButton.
      Button allowButton = ViewFinder.findChildViewById(root, R.id.buttonFav);
      if (allowButton == null)                {
        break missingId;
      }

      id = R.id.buttonFavActive;
      Button denyButton = ViewFinder.findChildViewById(root, R.id.buttonFavActive);
      if (denyButton == null)                {
        break missingId;
      }

      id = R.id.imageView;
      ImageView iconImage = ViewFinder.findChildViewById(root, R.id.imageView);
      if (iconImage == null)                {
        break missingId;
      }

      id = R.id.matchTypeText;
      // matchTypeText, textView and textView2 fill firstText, secondText and thirdText, in that
      // order.
      TextView firstText = ViewFinder.findChildViewById(root, R.id.matchTypeText);
      if (firstText == null)                {
        break missingId;
      }

      id = R.id.textView;
      TextView secondText = ViewFinder.findChildViewById(root, R.id.textView);
      if (secondText == null)                {
        break missingId;
      }

      id = R.id.textView2;
      TextView thirdText = ViewFinder.findChildViewById(root, R.id.textView2);
      if (thirdText == null)                {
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

      // Reached only when all eight lookups are non-null, including the two views that are not
      // kept, so a layout lacking textView3 or textView4 still fails to inflate.
      return new ItemActionBinding((LinearLayout) root, allowButton, denyButton, iconImage,
          firstText, secondText, thirdText);
    }

    // getResourceName gives the package:type/entry form of id; for example, a missing textView2
    // yields a message ending in id/textView2.
    throw new NullPointerException("Missing required view with ID: "      .concat(root.getResources().getResourceName(id)));
  }
}
