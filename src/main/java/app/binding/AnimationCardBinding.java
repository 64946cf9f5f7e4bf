/*
 * Holds the views of the animation_card layout as final fields that the constructor sets once. The
 * static inflate builds the layout with no parent, finds five children by id through ViewFinder,
 * and passes them with the cast root to the constructor. The class keeps no other state and has no
 * getRoot, so callers read rootLayout directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrilio.securityphone.R;

import views.ViewFinder;

public final class AnimationCardBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout animationFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView primaryAnimation;

  @NonNull
  public final LottieAnimationView secondaryAnimation;

  @NonNull
  public final TextView captionText;

  public AnimationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animationFrame, @NonNull ImageView iconImage,
      @NonNull LottieAnimationView primaryAnimation,
      @NonNull LottieAnimationView secondaryAnimation, @NonNull TextView captionText) {
    this.rootLayout = rootView;
    this.animationFrame = animationFrame;
    this.iconImage = iconImage;
    this.primaryAnimation = primaryAnimation;
    this.secondaryAnimation = secondaryAnimation;
    this.captionText = captionText;
  }

  // Inflates animation_card without a parent; a missing view throws with its resource name.
  @NonNull
  public static AnimationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the layout's own root view, which
    // the return statement later casts.
    View root = inflater.inflate(R.layout.animation_card, null, false);
    FrameLayout animationFrame = ViewFinder.findChildViewById(root, R.id.animationFrame);
    ImageView iconImage = ViewFinder.findChildViewById(root, R.id.iconImage);
    LottieAnimationView primaryAnimation = ViewFinder.findChildViewById(root, R.id.primaryAnimation);
    LottieAnimationView secondaryAnimation = ViewFinder.findChildViewById(root, R.id.secondaryAnimation);
    TextView captionText = ViewFinder.findChildViewById(root, R.id.captionText);
    // All five lookups run before this one combined test, so any single null throws, and the
    // message names the layout rather than the view that was absent.
    if (animationFrame == null || iconImage == null || primaryAnimation == null
        || secondaryAnimation == null || captionText == null) {
      throw new NullPointerException("Missing required view in animation_card");
    }
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new AnimationCardBinding((ConstraintLayout) root, animationFrame, iconImage,
        primaryAnimation, secondaryAnimation, captionText);
  }
}
