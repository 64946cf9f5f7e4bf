/*
 * A Continuation that ignores every result and uses EmptyCoroutineContext, which has no
 * dispatcher, so it adds no thread switch or job to the coroutine it completes.
 */
package app.listeners;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UnconfinedNoOpContinuation implements Continuation<Unit> {
    @Override
    @NonNull
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(@NonNull Object result) {
    }
}
