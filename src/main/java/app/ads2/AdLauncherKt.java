package app.ads2;

import U5.l_2;

import android.widget.FrameLayout;

import e6.M;
import e6.k0_2;

import j6.r_2;

public final class AdLauncherKt {
    /**
     * Arguments reach BannerLoadTask as id, tag, name, label, key, not in parameter order.
     */
    public static final Object loadBanner(L5.d_2 continuation, l_2 callback, FrameLayout frameLayout, String name, String tag, String label, String key, String id, boolean collapsible) {
        l6.c_2 defaultDispatcher = M.a;
        Object result = k0_2.d(r_2.a, new BannerLoadTask(null, callback, frameLayout, id, tag, name, label, key, collapsible), continuation);
        return result == M5.a_2.COROUTINE_SUSPENDED ? result : I5.r_2.a;
    }
}
