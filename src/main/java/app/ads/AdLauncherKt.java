/*
 * Runs a native ad load on the main dispatcher: the arguments go into a BannerLoadTask, which
 * withContext runs as its block, and the suspend result is adapted for a Java caller.
 */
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
     * Arguments reach BannerLoadTask as screen, adType, adUnitId, buttonColor, buttonTextColor, not in
     * parameter order.
     */
    public static final Object loadNativeAd(Continuation<? super Unit> continuation, Function1<? super NativeAd, Unit> callback, FrameLayout frameLayout, String adUnitId, String adType, String buttonColor, String buttonTextColor, String screen, boolean rounded) {
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new BannerLoadTask(null, callback, frameLayout, screen, adType, adUnitId, buttonColor, buttonTextColor, rounded), continuation);
        // If withContext suspended, its marker is passed back so the caller suspends too;
        // otherwise the block's result is discarded and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
