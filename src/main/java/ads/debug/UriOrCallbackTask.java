/*
 * Runs as a Callable in one of two modes chosen by constructor. Built with a Uri, call returns
 * AdDebugManager.queryParameters for it; built with no argument, call creates a Q5_2 named
 * "internal.registerCallback" whose c field is taken from the A_2 held in value.
 */
package ads.debug;

import android.net.Uri;

import com.google.android.gms.internal.measurement.Q5_2;

import adruntime.AppServices;

import java.util.concurrent.Callable;

public final class UriOrCallbackTask implements Callable {

    public final int kind;

    public Object value;

    public UriOrCallbackTask(Uri uri) {
        this.kind = 0;
        this.value = uri;
    }

    /**
     * value stays null here, so it must be set to an A_2 before call runs, or the cast-and-read in
     * the default case fails.
     */
    public UriOrCallbackTask() {
        this.kind = 1;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                DebugConfig debugConfig = AdDebugManager.config;
                AdDebugManager debugManager = AppServices.instance.debugManager;
                return AdDebugManager.queryParameters((Uri) value);
            default:
                com.google.android.gms.internal.measurement.a_2 callbackTarget = ((com.google.android.gms.internal.measurement.A_2) value).d;
                Q5_2 registration = new Q5_2("internal.registerCallback");
                registration.c = callbackTarget;
                return registration;
        }
    }
}
