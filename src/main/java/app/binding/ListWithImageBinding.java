/*
 * Wraps the activity_language_selection layout in a ConstraintLayout root plus a button, a frame,
 * two images and a RecyclerView. inflate casts the parentless root and fills each other field with
 * findViewById. It makes no null checks and throws nothing for a missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilio.securityphone.R;

/**
 * Views of the language screen, looked up once by inflate.
 */
public final class ListWithImageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton headerButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView primaryImage;

  /**
   * This is the only field whose annotation admits null; findViewById returns null when no view in
   * the tree has the requested id.
   */
  @Nullable
  public final ImageView secondaryImage;

  @NonNull
  public final RecyclerView itemList;

  public ListWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton headerButton, @NonNull FrameLayout contentFrame,
      @NonNull ImageView primaryImage, @Nullable ImageView secondaryImage,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.headerButton = headerButton;
    this.contentFrame = contentFrame;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.itemList = itemList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_language_selection, null, false);
    // Each findViewById result is inferred to its constructor parameter's type, so a view of the
    // wrong class throws ClassCastException here, while a missing id passes null into the
    // constructor.
    return new ListWithImageBinding(root, root.findViewById(R.id.headerButton),
        root.findViewById(R.id.contentFrame), root.findViewById(R.id.primaryImage),
        root.findViewById(R.id.secondaryImage), root.findViewById(R.id.itemList));
  }
}
