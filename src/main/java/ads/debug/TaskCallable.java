/*
 * Runs one of five jobs picked by kind, with the two Object fields cast to the types that job
 * needs. Kind 0 configures a WebView's WebSettings and returns true; kind 1 makes calls on an hx
 * and a wH and returns null; kind 2 starts a shared load once and waits for its result with a
 * flag-driven timeout; kind 3 returns the result of a lookup by string. Any other kind, as set by
 * the second constructor, fetches through a remote service for a package name.
 */
package ads.debug;

import android.content.Context;
import android.webkit.WebSettings;

import adconfig.AdSettingsHolder;

import com.google.android.gms.internal.ads.Cb;
import com.google.android.gms.internal.ads.Db;
import com.google.android.gms.internal.ads.Nb;
import com.google.android.gms.internal.ads.Px;
import com.google.android.gms.internal.ads.Qk;
import com.google.android.gms.internal.ads.Rk;
import com.google.android.gms.internal.ads.SH;
import com.google.android.gms.internal.ads.Yk;
import com.google.android.gms.internal.ads.bj;
import com.google.android.gms.internal.ads.cy;
import com.google.android.gms.internal.ads.gy;
import com.google.android.gms.internal.ads.hx;
import com.google.android.gms.internal.ads.py;
import com.google.android.gms.internal.ads.wH;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import remoteservice.ClientWrapper;
import remoteservice.RemoteApi;
import remoteservice.ServiceClient;

public final class TaskCallable implements Callable {

    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Argument order is first, kind, second; callers must pass objects matching what the chosen
     * kind casts them to, or call throws ClassCastException.
     */
    public TaskCallable(Object first,int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        switch (kind) {
            case 0:
                DebugConfig debugConfig = AdDebugManager.config;
                // The database path is taken from the app's own database directory under a fixed
                // name, so WebView storage lives beside the app's other databases.
                String path = ((Context) second).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings webSettings = (WebSettings) first;
                webSettings.setDatabasePath(path);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                // Pinch zoom stays available through built-in controls while the on-screen zoom
                // buttons are hidden.
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                Cb cb = Nb.M0;
                // Text zoom is pinned to 100 only when flag M0 is true; otherwise the WebView
                // default is left alone.
                if ((Boolean) AdSettingsHolder.instance.flagStore.a(cb)) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                return true;
            case 1:
                final hx holder = (hx) first;
                holder.e.c(Boolean.TRUE);
                wH value = (wH) second;
                value.l(true);
                holder.p.b(value.k());
                return null;
            case 2:
                Px px = (Px) first;
                bj request = (bj) second;
                cy state = px.c;
                Yk loaded;
                synchronized (state.b) {
                    // Under state.b, the first caller sets state.c and starts the work, while
                    // later callers only reuse state.a, so the start-up steps run at most once.
                    if (state.c) {
                        loaded = state.a;
                    } else {
                        state.c = true;
                        state.e = request;
                        state.f.q();
                        Yk pendingResult = state.a;
                        com.google.android.gms.internal.ads.x_2 callback = new com.google.android.gms.internal.ads.x_2(9, state);
                        Qk executor = Rk.g;
                        pendingResult.a.a(callback, executor);
                        gy.b(state.g, state.a, state.h);
                        loaded = state.a;
                    }
                }
                Db timeoutFlag = Nb.m5;
                // The wait is bounded by flag m5 in seconds; with m5 = 5, get throws
                // TimeoutException after 5 seconds without a result, and that exception propagates
                // out of call.
                long timeout = ((Integer) AdSettingsHolder.instance.flagStore.a(timeoutFlag)).intValue();
                return (py) loaded.a.get(timeout, TimeUnit.SECONDS);
            case 3:
                return ((SH) first).b.j((String) second);
            default:
                // checkReady and requireInitialized run before fetch, so an unready or
                // uninitialized service stops here rather than at the remote call.
                ServiceClient service = ((ClientWrapper) second).client;
                service.checkReady();
                RemoteApi remoteApi = service.api;
                ServiceClient.requireInitialized(remoteApi);
                return remoteApi.fetch((String) first);
        }
    }

    /**
     * Sets kind 4, which falls through to the default case, with the package name as first and the
     * wrapper as second.
     */
    public TaskCallable(ClientWrapper clientWrapper, String fromPackageName) {
        this.kind = 4;
        this.first = fromPackageName;
        this.second = clientWrapper;
    }
}
