/*
 * Wraps the activity_splash layout in a ConstraintLayout root with a status image, a progress bar,
 * an overlay view and a message text. inflate builds the layout with no parent and passes each
 * findViewById result straight to the constructor. getRoot returns the stored root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrilio.securityphone.R;

public final class LoadingStateBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView messageText;

  public LoadingStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statusImage,
      @NonNull ProgressBar progressBar, @NonNull View overlayView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.progressBar = progressBar;
    this.overlayView = overlayView;
    this.messageText = messageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_splash, null, false);
    // No result is null-checked, so an id missing from the layout reaches the constructor as null.
    // The overlay parameter is plain View, so any view class satisfies it, while the other lookups
    // throw ClassCastException on a type mismatch.
    return new LoadingStateBinding(root, root.findViewById(R.id.statusImage),
        root.findViewById(R.id.progressBar), root.findViewById(R.id.overlayView),
        root.findViewById(R.id.messageText));
  }
}
