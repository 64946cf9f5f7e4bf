/*
 * Holds a submit button, five check boxes, an icon and a search field as final fields set only by
 * the constructor. There is no inflate or getRoot, so the caller looks up the views and passes
 * them in.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FilterFormBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final CheckBox fourthCheckBox;

  @NonNull
  public final CheckBox fifthCheckBox;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EditText searchField;

  // The root layout is accepted but not kept.
  public FilterFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
      @NonNull CheckBox thirdCheckBox, @NonNull CheckBox fourthCheckBox,
      @NonNull CheckBox fifthCheckBox, @NonNull ImageView iconImage,
      @NonNull EditText searchField) {
    // The five CheckBox parameters are matched only by position, so their order at the call site
    // decides which field each box fills.
    this.submitButton = submitButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.fifthCheckBox = fifthCheckBox;
    this.iconImage = iconImage;
    this.searchField = searchField;
  }
}
