/*
 * A coroutine continuation that discards whatever result or failure it is resumed with and reports
 * the main dispatcher as its context, for callers that need a continuation but no outcome.
 */
package app.listeners;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class EmptyContinuation implements Continuation<Unit> {

    @Override
    public final void resumeWith(@NonNull Object result) {
        // The result is ignored.
    }

    @Override
    @NonNull
    public final CoroutineContext getContext() {
        return Dispatchers.getMain();
    }
}
