/*
 * Sends click tracking for a navigation URL, either through the optional Yj or, when there is
 * none, by filling each URL template from urlConfig and requesting it.
 */
package app.ads;

import ads.debug.UrlRequestTask;
import ads.debug.AdDebugManager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.Ji;
import com.google.android.gms.internal.ads.Yj;

import java.util.Collections;
import java.util.List;

public final class ClickUrlHandler {
    @Nullable
    public final Yj adConfig;
    public final Context context;
    public boolean forceTracking;
    public final Ji urlConfig;

    public ClickUrlHandler(Context context, @Nullable Yj yj) {
        this.context = context;
        this.adConfig = yj;
        this.urlConfig = new Ji(Collections.emptyList(), false);
    }

    /**
     * Returns at once unless yj.b().f is set or urlConfig.a is true. When a Yj is present, it
     * alone gets the URL and the template list is not used.
     */
    public final void sendClickUrls(@Nullable String str) {
        Ji ji = this.urlConfig;
        Yj yj = this.adConfig;
        if (yj == null || !yj.b().f) {
            if (!ji.a) {
                return;
            }
        }
        // A null URL becomes empty, so Uri.encode always gets a string.
        if (str == null) {
            str = "";
        }
        if (yj != null) {
            yj.a(str, null, 3);
            return;
        }
        if (!ji.a || ji.b == null) {
            return;
        }
        for (String str2 : (List<String>) ji.b) {
            if (!TextUtils.isEmpty(str2)) {
                // For example, a URL of "a b" fills the placeholder with "a%20b".
                String replace = str2.replace("{NAVIGATION_URL}", Uri.encode(str));
                AdDebugManager adDebugManager = AdServices.instance.debugManager;
                new UrlRequestTask(this.context, "", replace, null).send();
            }
        }
    }

    /**
     * True when neither the Yj flag nor urlConfig.a is set, or whenever forceTracking is set.
     */
    public final boolean isTrackingEnabled() {
        Yj yj = this.adConfig;
        return ((yj == null || !yj.b().f) && !this.urlConfig.a) || this.forceTracking;
    }
}
