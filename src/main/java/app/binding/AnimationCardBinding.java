package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds a frame, an icon, two Lottie animation views and a caption; all fields are final.
 */
public final class AnimationCardBinding {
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

  // The root layout is accepted but not kept.
  public AnimationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animationFrame, @NonNull ImageView iconImage,
      @NonNull LottieAnimationView primaryAnimation,
      @NonNull LottieAnimationView secondaryAnimation, @NonNull TextView captionText) {
    this.animationFrame = animationFrame;
    this.iconImage = iconImage;
    // The two LottieAnimationView arguments are matched by position only, so swapping them still
    // compiles.
    this.primaryAnimation = primaryAnimation;
    this.secondaryAnimation = secondaryAnimation;
    this.captionText = captionText;
  }
}
