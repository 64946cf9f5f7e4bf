/*
 * Wraps the preferences layout in a ConstraintLayout root with six rows, six switches and a title.
 * inflate runs twenty-one lookups in a fixed order inside a labelled block, storing each id before
 * its lookup. The first null breaks to one throw that names that id; otherwise thirteen views plus
 * the root reach the constructor. getRoot returns the stored root.
 */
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

public final class PreferencesBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from layoutExpand1, as adminRow is from layoutExpand2. No row field is named after its
   * id, so map fields to the layout through inflate.
   */
  @NonNull
  public final ConstraintLayout storageRow;

  @NonNull
  public final ConstraintLayout adminRow;

  @NonNull
  public final ConstraintLayout microphoneRow;

  @NonNull
  public final Switch storageSwitch;

  @NonNull
  public final Switch adminSwitch;

  @NonNull
  public final Switch microphoneSwitch;

  @NonNull
  public final Switch cameraSwitch;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final Switch overlaySwitch;

  @NonNull
  public final ConstraintLayout cameraRow;

  @NonNull
  public final ConstraintLayout notificationRow;

  @NonNull
  public final ConstraintLayout overlayRow;

  @NonNull
  public final TextView titleText;

  /**
   * Six ConstraintLayout rows and six Switch parameters are matched by position only, so swapping
   * two of the same type compiles and binds the wrong view.
   */
  public PreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout storageRow, @NonNull ConstraintLayout adminRow,
      @NonNull ConstraintLayout microphoneRow, @NonNull Switch storageSwitch,
      @NonNull Switch adminSwitch, @NonNull Switch microphoneSwitch, @NonNull Switch cameraSwitch,
      @NonNull Switch notificationSwitch, @NonNull Switch overlaySwitch,
      @NonNull ConstraintLayout cameraRow, @NonNull ConstraintLayout notificationRow,
      @NonNull ConstraintLayout overlayRow, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.storageRow = storageRow;
    this.adminRow = adminRow;
    this.microphoneRow = microphoneRow;
    this.storageSwitch = storageSwitch;
    this.adminSwitch = adminSwitch;
    this.microphoneSwitch = microphoneSwitch;
    this.cameraSwitch = cameraSwitch;
    this.notificationSwitch = notificationSwitch;
    this.overlaySwitch = overlaySwitch;
    this.cameraRow = cameraRow;
    this.notificationRow = notificationRow;
    this.overlayRow = overlayRow;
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
    View root = inflater.inflate(R.layout.preferences, null, false);
    // id starts at the first lookup's id so that a missing analyticsSettingsContainer is reported
    // under its own name; every later step overwrites id before its own lookup.
    int id = R.id.analyticsSettingsContainer;
    missingId: {
      LinearLayout analyticsSettingsContainer = ViewFinder.findChildViewById(root, R.id.analyticsSettingsContainer);
      if (analyticsSettingsContainer == null)                {
        break missingId;
      }

      id = R.id.layoutExpand1;
      // layoutExpand1 and layoutExpand2 fill storageRow and adminRow, in that order.
      ConstraintLayout storageRow = ViewFinder.findChildViewById(root, R.id.layoutExpand1);
      if (storageRow == null)                {
        break missingId;
      }

      id = R.id.layoutExpand2;
      ConstraintLayout adminRow = ViewFinder.findChildViewById(root, R.id.layoutExpand2);
      if (adminRow == null)                {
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
      // offlineDatabaseContainer fills microphoneRow, while the LinearLayout lookups before it are
      // not kept.
      ConstraintLayout microphoneRow = ViewFinder.findChildViewById(root, R.id.offlineDatabaseContainer);
      if (microphoneRow == null)                {
        break missingId;
      }

      // preferenceSwitch1 to preferenceSwitch6 fill storageSwitch, adminSwitch, microphoneSwitch,
      // cameraSwitch, notificationSwitch and overlaySwitch, in that order.
      id = R.id.preferenceSwitch1;
      Switch storageSwitch = ViewFinder.findChildViewById(root, R.id.preferenceSwitch1);
      if (storageSwitch == null)                {
        break missingId;
      }

      id = R.id.preferenceSwitch2;
      Switch adminSwitch = ViewFinder.findChildViewById(root, R.id.preferenceSwitch2);
      if (adminSwitch == null)                {
        break missingId;
      }

      id = R.id.preferenceSwitch3;
      Switch microphoneSwitch = ViewFinder.findChildViewById(root, R.id.preferenceSwitch3);
      if (microphoneSwitch == null)                {
        break missingId;
      }

      id = R.id.preferenceSwitch4;
      Switch cameraSwitch = ViewFinder.findChildViewById(root, R.id.preferenceSwitch4);
      if (cameraSwitch == null)                {
        break missingId;
      }

      id = R.id.preferenceSwitch5;
      Switch notificationSwitch = ViewFinder.findChildViewById(root, R.id.preferenceSwitch5);
      if (notificationSwitch == null)                {
        break missingId;
      }

      id = R.id.preferenceSwitch6;
      Switch overlaySwitch = ViewFinder.findChildViewById(root, R.id.preferenceSwitch6);
      if (overlaySwitch == null)                {
        break missingId;
      }

      id = R.id.profileDetectionContainer;
      // profileDetectionContainer fills cameraRow.
      ConstraintLayout cameraRow = ViewFinder.findChildViewById(root, R.id.profileDetectionContainer);
      if (cameraRow == null)                {
        break missingId;
      }

      // The order of these checks decides which view is reported when several are absent; for
      // example, if both synchronisation and settingsTitle are missing, only synchronisation is
      // named.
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

      // textExpand1 and textExpand2 are dropped after their checks, yet either one missing still
      // stops inflation.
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
      // userInterfaceContainer2 and userInterfaceContainer3 fill notificationRow and overlayRow;
      // userInterfaceContainer itself is only checked.
      ConstraintLayout notificationRow = ViewFinder.findChildViewById(root, R.id.userInterfaceContainer2);
      if (notificationRow == null)                {
        break missingId;
      }

      id = R.id.userInterfaceContainer3;
      ConstraintLayout overlayRow = ViewFinder.findChildViewById(root, R.id.userInterfaceContainer3);
      if (overlayRow == null)                {
        break missingId;
      }

      // settingsTitle is the last lookup, so the message names it only when all twenty earlier
      // views were found.
      id = R.id.settingsTitle;
      TextView titleText = ViewFinder.findChildViewById(root, R.id.settingsTitle);
      if (titleText == null)                {
        break missingId;
      }

      // The kept views are passed in the same order they were found. The cast of the root throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new PreferencesBinding((ConstraintLayout) root, storageRow, adminRow, microphoneRow,
          storageSwitch, adminSwitch, microphoneSwitch, cameraSwitch, notificationSwitch, overlaySwitch,
          cameraRow, notificationRow, overlayRow, titleText);
    }

    // getResourceName turns the failing id into its package:type/entry name. For example, a
    // missing preferenceSwitch4 leaves id at R.id.preferenceSwitch4, and no binding is built.
    throw new NullPointerException("Missing required view with ID: "      .concat(root.getResources().getResourceName(id)));
  }
}
