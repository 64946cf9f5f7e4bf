/*
 * A CountDownTimer whose tick and finish callbacks do nothing; TimerHolder holds the shared
 * ten-second instance.
 */
package app.ads;

import android.os.CountDownTimer;

public final class AppTimer extends CountDownTimer {

    public AppTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
