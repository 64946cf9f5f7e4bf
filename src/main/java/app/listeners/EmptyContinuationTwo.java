/*
 * Completes a coroutine call with nothing to do afterwards: its context is the main dispatcher,
 * and resumeWith ignores both success and exception.
 */
package app.listeners;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class EmptyContinuationTwo implements Continuation<Unit> {
    @Override
    public final void resumeWith(@NonNull Object obj) {}

    @NonNull
    @Override
    public final CoroutineContext getContext() {
        return Dispatchers.getMain();
    }
}
