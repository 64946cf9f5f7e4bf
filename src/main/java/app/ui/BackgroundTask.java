package app.ui;

/* The other branches come into the build with issues 5 and 7 (1 and 2 are androidx internals).
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.service.SensorListenerTask;
*/

import com.zenrilio.securityphone.Activities.FailedPasswordActivity;

import holder.ActivityHolder;

/*
import V5.i_2;
*/

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runnable whose type picks the action; target must be the object that type expects.
 */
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
            /* The other branches come into the build with issues 5 and 7 (1 and 2 are androidx internals).
            case 0: {
                RateUsDialog dialog = (RateUsDialog) target;
                i_2.e(dialog, "this$0");
                // Each run starts a new timer.
                new RateUsDialog.ResetTimer(dialog).start();
                return;
            }
            case 1:
                androidx.activity.m_2.b((androidx.activity.m_2) target);
                return;
            case 2: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                i_2.e(owner, "this$0");
                int count = owner.b;
                LifecycleRegistry registry = owner.f;
                // Pause is dispatched only when b is 0, and c is set so the stop check below can
                // see it.
                if (count == 0) {
                    owner.c = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // Stop needs a to be 0 and c set, whether by this run or an earlier one. d is set
                // after ON_STOP is dispatched.
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.d = true;
                    return;
                }
                return;
            }
            */
            case 3:
                ((FailedPasswordActivity) ((ActivityHolder) target).wrapper.activity).finishAndRemoveTask();
                return;
            /*
            default:
                // Each run builds its own executor with no core threads and at most one worker,
                // and the keep-alive of 0 lets that worker end as soon as it is idle.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new SensorListenerTask(4, (Context) target));
                return;
            */
        }
    }
}
