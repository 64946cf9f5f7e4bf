/*
 * Animates the rate dialog's rating bar: over a 2000 ms countdown it adds one star every 300 ms,
 * and when the countdown ends it sets the rating back to 0.
 */
package app.ui;

import android.os.CountDownTimer;

public final class ResetTimer extends CountDownTimer {
    public final RateUsDialog dialog;

    public ResetTimer(RateUsDialog rateUsDialog) {
        super(2000L, 300L);
        this.dialog = rateUsDialog;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.dialog.binding.ratingBar.setRating(0.0f);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        this.dialog.binding.ratingBar.setRating(this.dialog.binding.ratingBar.getRating() + 1);
    }
}
