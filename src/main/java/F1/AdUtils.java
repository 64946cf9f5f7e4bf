package F1;

import android.content.Context;

import com.zenrilio.securityphone.Activities.BaseActivity;

import app.monetization.AdManager;

/**
 * Whether an ad may load here: only for free users with a usable network.
 */
public final class AdUtils {
    public static boolean canLoadAds(Context context) {
        // The premium flag is read directly: an AdManager would open a billing connection per banner.
        return BaseActivity.isOnline(context) && !AdManager.premium;
    }
}
