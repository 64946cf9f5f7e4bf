/*
 * Holds the premium screen's views as final fields filled by the constructor. Unlike the
 * inflate-based bindings, it looks nothing up itself, so the caller must find each view and pass
 * it in. Nothing checks the @NonNull marks at run time.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The premium screen's views: the skip text, banner, close cross, scrolling
 * content, the buy text (actionButton) and the price line.
 */
public final class InAppActivityBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView priceText;

  /**
   * Stores each argument as given, in the same order as the fields.
   */
  public InAppActivityBinding(@NonNull ConstraintLayout root, @NonNull TextView skipButton,
      @NonNull ImageView bannerImage, @NonNull ImageView closeButton,
      @NonNull ScrollView contentView, @NonNull TextView actionButton,
      @NonNull TextView priceText) {
    this.root = root;
    this.skipButton = skipButton;
    this.bannerImage = bannerImage;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.actionButton = actionButton;
    this.priceText = priceText;
  }
}
