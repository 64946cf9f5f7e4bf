package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Built only through its constructor; no view is looked up here.
 */
public final class ListWithImageBinding {
  @NonNull
  public final AppCompatButton headerButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView primaryImage;

  /**
   * The only nullable field in this binding; callers must check it before use.
   */
  @Nullable
  public final ImageView secondaryImage;

  @NonNull
  public final RecyclerView itemList;

  // The root layout is accepted but not kept.
  public ListWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton headerButton, @NonNull FrameLayout contentFrame,
      @NonNull ImageView primaryImage, @Nullable ImageView secondaryImage,
      @NonNull RecyclerView itemList) {
    this.headerButton = headerButton;
    this.contentFrame = contentFrame;
    this.primaryImage = primaryImage;
    // Stored as passed, possibly null.
    this.secondaryImage = secondaryImage;
    this.itemList = itemList;
  }
}
