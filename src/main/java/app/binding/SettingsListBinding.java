/*
 * Wraps the activity_all_selfie layout in a LinearLayout root with two side panels, a header text,
 * three frames, a RecyclerView, two switches and a footer text. inflate builds the layout with no
 * parent and passes each findViewById result into the constructor in order. getRoot returns the
 * stored root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilio.securityphone.R;

/**
 * Views of the intruder selfie screen, looked up once by inflate.
 */
public final class SettingsListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final FrameLayout rightPanel;

  @NonNull
  public final TextView headerText;

  /**
   * Filled from addBannerTop; middleAdFrame comes from addBannerMiddle and bottomAdFrame from
   * bannerContainer, so the bottom frame's id breaks the pattern of the other two.
   */
  @NonNull
  public final FrameLayout topAdFrame;

  @NonNull
  public final FrameLayout middleAdFrame;

  @NonNull
  public final FrameLayout bottomAdFrame;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final Switch secondSwitch;

  @NonNull
  public final TextView footerText;

  /**
   * The five FrameLayout arguments are matched by position only, so swapping two still compiles and
   * binds the wrong panel.
   */
  public SettingsListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout leftPanel, @NonNull FrameLayout rightPanel,
      @NonNull TextView headerText, @NonNull FrameLayout topAdFrame,
      @NonNull FrameLayout middleAdFrame, @NonNull FrameLayout bottomAdFrame,
      @NonNull RecyclerView itemList, @NonNull Switch firstSwitch, @NonNull Switch secondSwitch,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.headerText = headerText;
    this.topAdFrame = topAdFrame;
    this.middleAdFrame = middleAdFrame;
    this.bottomAdFrame = bottomAdFrame;
    this.itemList = itemList;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.footerText = footerText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_all_selfie, null, false);
    // No result is null-checked, so an id missing from the layout reaches the constructor as null,
    // while a view of another class throws ClassCastException at the inferred cast for its
    // parameter.
    return new SettingsListBinding(root, root.findViewById(R.id.leftPanel),
        root.findViewById(R.id.rightPanel), root.findViewById(R.id.headerText),
        root.findViewById(R.id.addBannerTop), root.findViewById(R.id.addBannerMiddle),
        root.findViewById(R.id.bannerContainer), root.findViewById(R.id.itemList),
        root.findViewById(R.id.firstSwitch), root.findViewById(R.id.secondSwitch),
        root.findViewById(R.id.footerText));
  }
}
