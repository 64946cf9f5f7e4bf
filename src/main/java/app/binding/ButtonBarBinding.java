package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds two buttons and a frame; fields are final and set only by the constructor.
 */
public final class ButtonBarBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final FrameLayout buttonFrame;

  // The root layout is accepted but not kept.
  public ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull FrameLayout buttonFrame) {
    // No null checks are made.
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.buttonFrame = buttonFrame;
  }
}
