/*
 * Carries the lock screen's views as final fields, all supplied by the caller through the
 * constructor, which stores them without lookups or checks. The digit keys are separate fields
 * named by digit rather than an array, so code that maps a digit to its view has to go through
 * each name. The constructor takes the keys in a mixed order (eight, five, four, backspace, nine,
 * one, seven, six, three, two, zero), and callers must match it argument by argument.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the lock screen (activity_main): the forgot-PIN link, the four PIN dots, the ten digit
 * keys and the backspace key.
 */
public final class MainBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final TextView forgotPinLink;
  @NonNull public final ImageView pinDot1;
  @NonNull public final ImageView pinDot2;
  @NonNull public final ImageView pinDot3;
  @NonNull public final ImageView pinDot4;
  @NonNull public final TextView keyEight;
  @NonNull public final TextView keyFive;
  @NonNull public final TextView keyFour;
  @NonNull public final ImageView backspaceKey;
  @NonNull public final TextView keyNine;
  @NonNull public final TextView keyOne;
  @NonNull public final TextView keySeven;
  @NonNull public final TextView keySix;
  @NonNull public final TextView keyThree;
  @NonNull public final TextView keyTwo;
  @NonNull public final TextView keyZero;

  /**
   * Swapping two arguments of the same type, such as keyEight and keyFive, still compiles but
   * binds each field to the other's view, so the parameter order must be kept.
   */
  public MainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView forgotPinLink,
      @NonNull ImageView pinDot1, @NonNull ImageView pinDot2, @NonNull ImageView pinDot3,
      @NonNull ImageView pinDot4, @NonNull TextView keyEight, @NonNull TextView keyFive,
      @NonNull TextView keyFour, @NonNull ImageView backspaceKey, @NonNull TextView keyNine,
      @NonNull TextView keyOne, @NonNull TextView keySeven,
      @NonNull TextView keySix, @NonNull TextView keyThree,
      @NonNull TextView keyTwo, @NonNull TextView keyZero) {
    this.rootView = rootView;
    this.forgotPinLink = forgotPinLink;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.keyEight = keyEight;
    this.keyFive = keyFive;
    this.keyFour = keyFour;
    this.backspaceKey = backspaceKey;
    this.keyNine = keyNine;
    this.keyOne = keyOne;
    this.keySeven = keySeven;
    this.keySix = keySix;
    this.keyThree = keyThree;
    this.keyTwo = keyTwo;
    this.keyZero = keyZero;
  }
}
