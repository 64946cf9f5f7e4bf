/*
 * Holds two buttons and a frame as final fields set only through the constructor; with no inflate
 * or getRoot here, the caller must look up the views itself and pass them in positional order.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonBarBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final FrameLayout adFrame;

  // The root layout is accepted but not kept.
  public ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull Button exitButton, @NonNull FrameLayout adFrame) {
    this.cancelButton = cancelButton;
    this.exitButton = exitButton;
    this.adFrame = adFrame;
  }
}
