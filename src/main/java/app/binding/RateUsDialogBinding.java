package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.RotationRatingBar;

/**
 * The rate dialog's views: its root, the rate button and the star bar.
 */
public final class RateUsDialogBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final RotationRatingBar ratingBar;

  public RateUsDialogBinding(@NonNull ConstraintLayout root, @NonNull Button rateButton,
      @NonNull RotationRatingBar ratingBar) {
    this.root = root;
    this.rateButton = rateButton;
    this.ratingBar = ratingBar;
  }
}
