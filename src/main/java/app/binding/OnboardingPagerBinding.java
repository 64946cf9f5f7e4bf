/*
 * Wraps the activity_intro_screen layout in a ConstraintLayout root holding a card, a dots
 * indicator, a frame, a divider, a ViewPager2 and a title text. inflate builds the layout with no
 * parent, looks up each child with findViewById and passes the results in constructor order.
 * getRoot returns the stored root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zenrilio.securityphone.R;

public final class OnboardingPagerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView pageCard;

  @NonNull
  public final DotsIndicator pageIndicator;

  @NonNull
  public final FrameLayout pageFrame;

  @NonNull
  public final View pageDivider;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView titleText;

  /**
   * All seven arguments are stored as given without null checks.
   */
  public OnboardingPagerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView pageCard,
      @NonNull DotsIndicator pageIndicator, @NonNull FrameLayout pageFrame,
      @NonNull View pageDivider, @NonNull ViewPager2 viewPager, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.pageCard = pageCard;
    this.pageIndicator = pageIndicator;
    this.pageFrame = pageFrame;
    this.pageDivider = pageDivider;
    this.viewPager = viewPager;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPagerBinding inflate(@NonNull LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_intro_screen, null, false);
    // Each findViewById result is inferred to the matching parameter type, so a view of another
    // class throws ClassCastException. An id absent from the layout reaches the constructor as
    // null, and a later call on that field would throw instead.
    return new OnboardingPagerBinding(root, root.findViewById(R.id.pageCard),
        root.findViewById(R.id.pageIndicator), root.findViewById(R.id.pageFrame),
        root.findViewById(R.id.pageDivider), root.findViewById(R.id.viewPager),
        root.findViewById(R.id.titleText));
  }
}
