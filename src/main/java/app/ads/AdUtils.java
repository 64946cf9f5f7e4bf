package app.ads;

import android.content.Context;

import com.zenrilio.securityphone.Activities.BaseActivity;

import app.monetization.AdManager;

/**
 * Whether an ad may load here: only for free users with a usable network.
 */
public final class AdUtils {
    public static boolean canLoadAds(Context context) {
        return BaseActivity.isOnline(context) && !AdManager.premium;
    }
}
