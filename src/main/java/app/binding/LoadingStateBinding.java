package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a status image, progress bar, overlay view and message text, all final and set only by the
 * constructor.
 */
public final class LoadingStateBinding {
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView messageText;

  // The root layout is accepted but not kept.
  public LoadingStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statusImage,
      @NonNull ProgressBar progressBar, @NonNull View overlayView,
      @NonNull TextView messageText) {
    // Arguments are stored without null checks.
    this.statusImage = statusImage;
    this.progressBar = progressBar;
    this.overlayView = overlayView;
    this.messageText = messageText;
  }
}
