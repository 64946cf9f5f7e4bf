/*
 * Runnable whose type picks a background action for its target. Type 0 starts a ResetTimer for the
 * rating dialog. Type 3 closes the failed-password screen's task. Every other type submits a
 * SensorListenerTask of kind 4 for the target context.
 */
package app.ui;

import android.content.Context;

import app.service.SensorListenerTask;

import com.zenrilio.securityphone.Activities.FailedPasswordActivity;

import holder.PictureSaverHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    public final int type;
    public final Object target;

    public BackgroundTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                RateUsDialog dialog = (RateUsDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                new ResetTimer(dialog).start();
                return;
            }
            case 3:
                ((FailedPasswordActivity) ((PictureSaverHolder) target).pictureSaver.activity).finishAndRemoveTask();
                return;
            default:
                // A new executor is made on each run, with zero core threads and a maximum of one,
                // so its single thread is not kept once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new SensorListenerTask(4, (Context) target));
                return;
        }
    }
}
