package app.ads;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import android.widget.FrameLayout;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLauncherKt {
    /**
     * Arguments reach BannerLoadTask as id, tag, name, label, key, not in parameter order.
     */
    public static final Object loadBanner(Continuation<? super Unit> continuation, Function1<? super NativeAd, Unit> callback, FrameLayout frameLayout, String name, String tag, String label, String key, String id, boolean collapsible) {
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new BannerLoadTask(null, callback, frameLayout, id, tag, name, label, key, collapsible), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
