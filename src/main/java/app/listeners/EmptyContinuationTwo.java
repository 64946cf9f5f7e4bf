package app.listeners;

import androidx.annotation.NonNull;

public final class EmptyContinuationTwo implements L5.d_2<I5.r_2> {
    /**
     * Any result passed in is discarded.
     */
    @Override
    public final void e(@NonNull Object obj) {}

    @NonNull
    @Override
    public final L5.f_2 getContext() {
        l6.c_2 m = e6.M.a;
        return j6.r_2.a;
    }
}
