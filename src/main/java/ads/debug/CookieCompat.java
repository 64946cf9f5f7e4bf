/*
 * Returns the process-wide WebView CookieManager, or null in two cases: the process runs as root
 * (uid 0) or as the system uid, or getInstance throws.
 */
package ads.debug;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Process;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import adclient.AdLog;
import adruntime.AppServices;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CookieCompat extends BaseUtil {

    @Nullable
    public final CookieManager getCookieManager() {
        AdDebugManager debugManager = AppServices.instance.debugManager;
        int uid = Process.myUid();
        boolean isRootOrSystem;
        if ((uid != 0) && (uid != Process.SYSTEM_UID)) {
            isRootOrSystem = false;
        } else {
            isRootOrSystem = true;
        }

        if (isRootOrSystem) {
            return null;
        }
        // Any Throwable from getInstance is caught, counted through AdLog and reported under a
        // fixed tag, so callers only ever get a manager or null.
        try {
            return CookieManager.getInstance();
        } catch (Throwable throwable) {
            AdLog.noteError();
            AppServices.instance.errorReporter.g("ApiLevelUtil.getCookieManager", throwable);
            return null;
        }
    }
}
