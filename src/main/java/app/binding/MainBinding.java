package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the lock screen (activity_main): the forgot-PIN link, the four PIN dots, the ten digit
 * keys and the backspace key.
 */
public final class MainBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final TextView navButton;
  @NonNull public final ImageView pinDot1;
  @NonNull public final ImageView pinDot2;
  @NonNull public final ImageView pinDot3;
  @NonNull public final ImageView pinDot4;
  @NonNull public final TextView delegateView;
  @NonNull public final TextView optionsView;
  @NonNull public final TextView pinPadView;
  @NonNull public final ImageView menuView;
  @NonNull public final TextView actionView;
  @NonNull public final TextView secondaryActionView;
  @NonNull public final TextView handlerView;
  @NonNull public final TextView dispatcherView;
  @NonNull public final TextView multiClickView;
  @NonNull public final TextView activityActionView;
  @NonNull public final TextView dismissView;

  public MainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView navButton,
      @NonNull ImageView pinDot1, @NonNull ImageView pinDot2, @NonNull ImageView pinDot3,
      @NonNull ImageView pinDot4, @NonNull TextView delegateView, @NonNull TextView optionsView,
      @NonNull TextView pinPadView, @NonNull ImageView menuView, @NonNull TextView actionView,
      @NonNull TextView secondaryActionView, @NonNull TextView handlerView,
      @NonNull TextView dispatcherView, @NonNull TextView multiClickView,
      @NonNull TextView activityActionView, @NonNull TextView dismissView) {
    this.rootView = rootView;
    this.navButton = navButton;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.delegateView = delegateView;
    this.optionsView = optionsView;
    this.pinPadView = pinPadView;
    this.menuView = menuView;
    this.actionView = actionView;
    this.secondaryActionView = secondaryActionView;
    this.handlerView = handlerView;
    this.dispatcherView = dispatcherView;
    this.multiClickView = multiClickView;
    this.activityActionView = activityActionView;
    this.dismissView = dismissView;
  }
}
