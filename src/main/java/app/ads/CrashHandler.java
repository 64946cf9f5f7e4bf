/*
 * Uncaught-exception handler that reports the throwable to Crashlytics and then exits the process
 * with status 0.
 */
package app.ads;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    // Hands the exception to Crashlytics, then ends the process
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // A missing Crashlytics instance raises NullPointerException here, so nothing is recorded
        // and exit is not reached.
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        if (throwable != null) {
            crashlytics.recordException(throwable);
        }
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
