/*
 * Adapts the platform MeasurementManager to Kotlin suspend-style methods. ManagerMeasurementApi
 * gets the manager from the Context as a system service. Its status and registration calls wrap
 * the caller's continuation with F1.a_2.c into an e6.h_2 and call u on it. They then hand the
 * manager a new MeasurementExecutor and an N.d_2 built on that object, and return the result of t.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public abstract class MeasurementApi {

    /**
     * Lint checks for newer APIs are suppressed here, so callers must create this class only on
     * platforms that provide MeasurementManager.
     */
    @SuppressLint({"NewApi", "ClassVerificationFailure"})
    public static final class ManagerMeasurementApi extends MeasurementApi {
        public final MeasurementManager manager;

        public ManagerMeasurementApi(Context context) {
            MeasurementManager measurementManager;
            Intrinsics.checkNotNullParameter(context, "context");
            Object systemService = context.getSystemService(MeasurementManager.class);
            // If the service is missing, getSystemService returns null and this check throws
            // NullPointerException before the field is set.
            Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…:class.java\n            )");
            measurementManager = (MeasurementManager) systemService;
            this.manager = measurementManager;
        }

        public Object deleteRegistrations(DeletionRequest request, Continuation<? super Unit> continuation) {
            e6.h_2 cancellable = new e6.h_2<>(1, F1.a_2.c(continuation));
            cancellable.u();
            DeletionSupport.check();
            throw null;
        }

        public Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
            e6.h_2 cancellable = new e6.h_2<>(1, F1.a_2.c(continuation));
            cancellable.u();
            this.manager.getMeasurementApiStatus(new MeasurementExecutor(), new N.d_2(cancellable));
            Object result = cancellable.t();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Returned as it is, so the caller sees either COROUTINE_SUSPENDED or the status value
            // itself.
            return result;
        }

        public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
            e6.h_2 cancellable = new e6.h_2<>(1, F1.a_2.c(continuation));
            cancellable.u();
            this.manager.registerSource(uri, inputEvent, new MeasurementExecutor(), new N.d_2(cancellable));
            Object result = cancellable.t();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // COROUTINE_SUSPENDED is passed up so the caller suspends. Any other value means the
            // call finished at once, and Unit is returned in its place.
            if (result == suspended) {
                return result;
            }
            return Unit.INSTANCE;
        }

        public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
            e6.h_2 cancellable = new e6.h_2<>(1, F1.a_2.c(continuation));
            cancellable.u();
            this.manager.registerTrigger(uri, new MeasurementExecutor(), new N.d_2(cancellable));
            Object result = cancellable.t();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result == suspended) {
                return result;
            }
            return Unit.INSTANCE;
        }

        public Object registerWebSource(WebSourceRegistrationRequest request, Continuation<? super Unit> continuation) {
            new e6.h_2<>(1, F1.a_2.c(continuation)).u();
            UnsupportedApiKt.throwUnsupported();
            throw null;
        }

        public Object registerWebTrigger(WebTriggerRegistrationRequest request, Continuation<? super Unit> continuation) {
            new e6.h_2<>(1, F1.a_2.c(continuation)).u();
            WebTriggerSupport.check();
            throw null;
        }
    }
}
