package app.binding;

import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds ten views with no root field and no inflate method, so whoever builds it supplies every
 * view.
 */
public final class SettingsListBinding {
  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final FrameLayout rightPanel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final FrameLayout topPanel;

  @NonNull
  public final FrameLayout middlePanel;

  @NonNull
  public final FrameLayout bottomPanel;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final Switch secondSwitch;

  @NonNull
  public final TextView footerText;

  /**
   * The six FrameLayout arguments are matched by position only, so swapping two still compiles and
   * binds the wrong panel.
   */
  public SettingsListBinding(@NonNull FrameLayout leftPanel, @NonNull FrameLayout rightPanel,
      @NonNull TextView headerText, @NonNull FrameLayout topPanel,
      @NonNull FrameLayout middlePanel, @NonNull FrameLayout bottomPanel,
      @NonNull RecyclerView itemList, @NonNull Switch firstSwitch, @NonNull Switch secondSwitch,
      @NonNull TextView footerText) {
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.headerText = headerText;
    this.topPanel = topPanel;
    this.middlePanel = middlePanel;
    this.bottomPanel = bottomPanel;
    this.itemList = itemList;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.footerText = footerText;
  }
}
