package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrilio.securityphone.R;

import views.ViewFinder;

/**
 * View holder for the preferences layout; inflate makes 21 lookups and keeps 13 of them besides
 * the root.
 */
public final class PreferencesBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final Switch secondSwitch;

  @NonNull
  public final Switch thirdSwitch;

  @NonNull
  public final Switch fourthSwitch;

  @NonNull
  public final Switch fifthSwitch;

  @NonNull
  public final Switch sixthSwitch;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional: the six ConstraintLayouts and six Switches each share a type, so a
   * swap compiles and binds the wrong view.
   */
  public PreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull Switch firstSwitch,
      @NonNull Switch secondSwitch, @NonNull Switch thirdSwitch, @NonNull Switch fourthSwitch,
      @NonNull Switch fifthSwitch, @NonNull Switch sixthSwitch,
      @NonNull ConstraintLayout fourthLayout, @NonNull ConstraintLayout fifthLayout,
      @NonNull ConstraintLayout sixthLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.fifthSwitch = fifthSwitch;
    this.sixthSwitch = sixthSwitch;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Inflates the layout without a parent; a missing required view throws with its resource name.
  // The LinearLayout and TextView lookups that are not passed on only check for presence.
  @NonNull
  public static PreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root view is returned; it is
    // cast and kept below.
    View root = inflater.inflate(R.layout.preferences, null, false);
    // id is updated before each lookup, so a break leaves it naming the missing view; lookup order
    // decides which view is reported when several are missing.
    int id = R.id.analyticsSettingsContainer;
    missingId: {
      LinearLayout analyticsSettingsContainer = ViewFinder.findChildViewById(root, R.id.analyticsSettingsContainer);
      if (analyticsSettingsContainer == null)                {
        break missingId;
      }

      id = R.id.layoutExpand1;
      ConstraintLayout firstLayout = ViewFinder.findChildViewById(root, R.id.layoutExpand1);
      if (firstLayout == null)                {
        break missingId;
      }

      id = R.id.layoutExpand2;
      ConstraintLayout secondLayout = ViewFinder.findChildViewById(root, R.id.layoutExpand2);
      if (secondLayout == null)                {
        break missingId;
      }

      id = R.id.mediaSessions;
      LinearLayout mediaSessions = ViewFinder.findChildViewById(root, R.id.mediaSessions);
      if (mediaSessions == null)                {
        break missingId;
      }

      id = R.id.mediaSessionsContainer;
      LinearLayout mediaSessionsContainer = ViewFinder.findChildViewById(root, R.id.mediaSessionsContainer);
      if (mediaSessionsContainer == null)                {
        break missingId;
      }

      id = R.id.offlineDatabaseContainer;
      // offlineDatabaseContainer fills thirdLayout, while the LinearLayout lookups before it are
      // not kept.
      ConstraintLayout thirdLayout = ViewFinder.findChildViewById(root, R.id.offlineDatabaseContainer);
      if (thirdLayout == null)                {
        break missingId;
      }

      // preferenceSwitch1 to preferenceSwitch6 map in order to firstSwitch through sixthSwitch.
      id = R.id.preferenceSwitch1;
      Switch firstSwitch = ViewFinder.findChildViewById(root, R.id.preferenceSwitch1);
      if (firstSwitch == null)                {
        break missingId;
      }

      id = R.id.preferenceSwitch2;
      Switch secondSwitch = ViewFinder.findChildViewById(root, R.id.preferenceSwitch2);
      if (secondSwitch == null)                {
        break missingId;
      }

      id = R.id.preferenceSwitch3;
      Switch thirdSwitch = ViewFinder.findChildViewById(root, R.id.preferenceSwitch3);
      if (thirdSwitch == null)                {
        break missingId;
      }

      id = R.id.preferenceSwitch4;
      Switch fourthSwitch = ViewFinder.findChildViewById(root, R.id.preferenceSwitch4);
      if (fourthSwitch == null)                {
        break missingId;
      }

      id = R.id.preferenceSwitch5;
      Switch fifthSwitch = ViewFinder.findChildViewById(root, R.id.preferenceSwitch5);
      if (fifthSwitch == null)                {
        break missingId;
      }

      id = R.id.preferenceSwitch6;
      Switch sixthSwitch = ViewFinder.findChildViewById(root, R.id.preferenceSwitch6);
      if (sixthSwitch == null)                {
        break missingId;
      }

      id = R.id.profileDetectionContainer;
      // profileDetectionContainer fills fourthLayout.
      ConstraintLayout fourthLayout = ViewFinder.findChildViewById(root, R.id.profileDetectionContainer);
      if (fourthLayout == null)                {
        break missingId;
      }

      id = R.id.synchronisation;
      LinearLayout synchronisation = ViewFinder.findChildViewById(root, R.id.synchronisation);
      if (synchronisation == null)                {
        break missingId;
      }

      id = R.id.synchronisationContainer;
      LinearLayout synchronisationContainer = ViewFinder.findChildViewById(root, R.id.synchronisationContainer);
      if (synchronisationContainer == null)                {
        break missingId;
      }

      id = R.id.textExpand1;
      TextView textExpand1 = ViewFinder.findChildViewById(root, R.id.textExpand1);
      if (textExpand1 == null)                {
        break missingId;
      }

      id = R.id.textExpand2;
      TextView textExpand2 = ViewFinder.findChildViewById(root, R.id.textExpand2);
      if (textExpand2 == null)                {
        break missingId;
      }

      id = R.id.userInterfaceContainer;
      LinearLayout userInterfaceContainer = ViewFinder.findChildViewById(root, R.id.userInterfaceContainer);
      if (userInterfaceContainer == null)                {
        break missingId;
      }

      id = R.id.userInterfaceContainer2;
      // userInterfaceContainer2 and userInterfaceContainer3 fill fifthLayout and sixthLayout;
      // userInterfaceContainer itself is only checked.
      ConstraintLayout fifthLayout = ViewFinder.findChildViewById(root, R.id.userInterfaceContainer2);
      if (fifthLayout == null)                {
        break missingId;
      }

      id = R.id.userInterfaceContainer3;
      ConstraintLayout sixthLayout = ViewFinder.findChildViewById(root, R.id.userInterfaceContainer3);
      if (sixthLayout == null)                {
        break missingId;
      }

      id = R.id.settingsTitle;
      // settingsTitle is looked up last, so it is reported only when every earlier view exists.
      TextView titleText = ViewFinder.findChildViewById(root, R.id.settingsTitle);
      if (titleText == null)                {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PreferencesBinding((ConstraintLayout) root, firstLayout, secondLayout, thirdLayout,
          firstSwitch, secondSwitch, thirdSwitch, fourthSwitch, fifthSwitch, sixthSwitch,
          fourthLayout, fifthLayout, sixthLayout, titleText);
    }

    // Reached only by a break; the message ends in the missing view's resource name, for example
    // ":id/textExpand2" after the package.
    throw new NullPointerException("Missing required view with ID: "      .concat(root.getResources().getResourceName(id)));
  }
}
