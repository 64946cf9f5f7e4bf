/*
 * Wraps the confirm_dialog layout in a ConstraintLayout root with two buttons and an icon. inflate
 * builds the layout with no parent, checks four children in order and keeps three. It throws with
 * the resource name of the first child that is missing, and getRoot returns the stored root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrilio.securityphone.R;

import views.ViewFinder;

public final class ConfirmDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView iconImage;

  public ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button settingsButton,
      @NonNull Button cancelButton, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.settingsButton = settingsButton;
    this.cancelButton = cancelButton;
    this.iconImage = iconImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Inflates the layout without a parent; a missing required view throws with its resource name.
  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.confirm_dialog, null, false);
    // buttonFav fills settingsButton and buttonYellow fills cancelButton, so the ids do not match
    // the field names.
    int id = R.id.buttonFav;
    missingId: {
      Button settingsButton = ViewFinder.findChildViewById(root, R.id.buttonFav);
      if (settingsButton == null)                {
        break missingId;
      }

      id = R.id.buttonYellow;
      Button cancelButton = ViewFinder.findChildViewById(root, R.id.buttonYellow);
      if (cancelButton == null)                {
        break missingId;
      }

      // Only checked for presence, not kept.
      id = R.id.textExpand1;
      TextView errorMessage = ViewFinder.findChildViewById(root, R.id.textExpand1);
      if (errorMessage == null)                {
        break missingId;
      }

      id = R.id.dialogIcon;
      ImageView iconImage = ViewFinder.findChildViewById(root, R.id.dialogIcon);
      if (iconImage == null)                {
        break missingId;
      }

      // All four lookups have passed by here; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ConfirmDialogBinding((ConstraintLayout) root, settingsButton, cancelButton,
          iconImage);
    }

    // id still holds the last id assigned, which is the one whose lookup returned null; for
    // example, a missing dialogIcon produces a message ending in that id's resource name.
    throw new NullPointerException("Missing required view with ID: "      .concat(root.getResources().getResourceName(id)));
  }
}
