package app.ads2;

import D4.D_2;
import D4.x_2;

import com.zenrilio.securityphone.AppOpenAd.MyApplication;

import java.util.Collections;
import java.util.Map;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    // Hands the exception to Crashlytics, then ends the process
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        int marker = MyApplication.clinitMarker;
        z4.d_2 crashlytics = o4.d_2.c().b(z4.d_2.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        // A null throwable is not reported, but the process still exits.
        if (throwable != null) {
            Map<String, String> map = Collections.emptyMap();
            D_2 core = crashlytics.a;
            // Records the throwable with no custom keys.
            core.o.a.a(new x_2(core, throwable, map));
        }
        // Exit status is 0; the throw after it runs only if System.exit returns.
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
