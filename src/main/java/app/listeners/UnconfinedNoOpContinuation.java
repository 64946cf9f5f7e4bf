package app.listeners;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class UnconfinedNoOpContinuation implements Continuation<Unit> {
    @Override
    @NonNull
    public final CoroutineContext getContext() {
        l6.c_2 dispatcher = e6.M.a;
        return j6.r_2.a;
    }

    @Override
    public final void resumeWith(@NonNull Object result) {
    }
}
