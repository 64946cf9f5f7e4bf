/*
 * Holds one shared AppTimer counting down 10 seconds in 1-second ticks, created once when the
 * class loads; InterstitialCallback starts it.
 */
package app.ads;

import android.os.CountDownTimer;

public final class TimerHolder {

    public static final AppTimer timer;

    static {
        new CountDownTimer(10000L, 1000L) {
            @Override
            public final void onFinish() {
            }

            @Override
            public final void onTick(long millisUntilFinished) {
            }
        };
        timer = new AppTimer(10000L, 1000L);
    }
}
