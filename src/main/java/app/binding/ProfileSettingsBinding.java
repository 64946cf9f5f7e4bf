/*
 * Holds thirty-four views of one screen as final fields: five frame panels, an icon and a title,
 * nine rows with three labels, four dividers, a slider row with its label and SeekBar, four
 * switches with a label, and a footer row with a label and a divider. The constructor only assigns
 * them, with no null checks. There is no root field, getRoot or inflate, so the caller finds every
 * view and passes it in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ProfileSettingsBinding {
  @NonNull
  public final FrameLayout firstPanel;

  @NonNull
  public final FrameLayout secondPanel;

  @NonNull
  public final FrameLayout thirdPanel;

  @NonNull
  public final FrameLayout fourthPanel;

  @NonNull
  public final FrameLayout fifthPanel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  /**
   * The three row labels sit between the rows in both the field list and the constructor, so a
   * call site must follow this interleaved order rather than grouping rows and labels.
   */
  @NonNull
  public final TextView rowOneLabel;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final TextView rowTwoLabel;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final TextView rowThreeLabel;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final LinearLayout rowNine;

  /**
   * The four dividers and footerDivider are typed as plain View, so any view class can be passed
   * for them without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final LinearLayout sliderRow;

  @NonNull
  public final TextView sliderLabel;

  @NonNull
  public final SeekBar seekBar;

  /**
   * The four Switch fields are told apart only by their constructor position.
   */
  @NonNull
  public final Switch switchOne;

  @NonNull
  public final Switch switchTwo;

  @NonNull
  public final Switch switchThree;

  @NonNull
  public final Switch switchFour;

  @NonNull
  public final TextView switchLabel;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final View footerDivider;

  /**
   * The parameters share types heavily: eleven LinearLayouts, seven TextViews, five FrameLayouts,
   * five Views and four Switches, plus one ImageView and one SeekBar. Swapping two of the same
   * type compiles and silently binds the wrong view.
   */
  public ProfileSettingsBinding(@NonNull FrameLayout firstPanel, @NonNull FrameLayout secondPanel,
      @NonNull FrameLayout thirdPanel, @NonNull FrameLayout fourthPanel,
      @NonNull FrameLayout fifthPanel, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowFour, @NonNull TextView rowOneLabel, @NonNull LinearLayout rowFive,
      @NonNull TextView rowTwoLabel, @NonNull LinearLayout rowSix, @NonNull LinearLayout rowSeven,
      @NonNull TextView rowThreeLabel, @NonNull LinearLayout rowEight,
      @NonNull LinearLayout rowNine, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree, @NonNull View dividerFour, @NonNull LinearLayout sliderRow,
      @NonNull TextView sliderLabel, @NonNull SeekBar seekBar, @NonNull Switch switchOne,
      @NonNull Switch switchTwo, @NonNull Switch switchThree, @NonNull Switch switchFour,
      @NonNull TextView switchLabel, @NonNull LinearLayout footerRow,
      @NonNull TextView footerLabel, @NonNull View footerDivider) {
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.fifthPanel = fifthPanel;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowOneLabel = rowOneLabel;
    this.rowFive = rowFive;
    this.rowTwoLabel = rowTwoLabel;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowThreeLabel = rowThreeLabel;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.sliderRow = sliderRow;
    this.sliderLabel = sliderLabel;
    this.seekBar = seekBar;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.switchLabel = switchLabel;
    this.footerRow = footerRow;
    this.footerLabel = footerLabel;
    this.footerDivider = footerDivider;
  }
}
