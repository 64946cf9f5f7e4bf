/*
 * Serves as a Kotlin coroutine continuation that runs on the main dispatcher and discards whatever
 * result or failure it is resumed with.
 */
package app.listeners;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class EmptyContinuationOne implements Continuation<Unit> {
    @Override
    public final void resumeWith(@NonNull Object obj) {}

    @NonNull
    @Override
    public final CoroutineContext getContext() {
        return Dispatchers.getMain();
    }
}
