package app.monetization;

import android.content.Context;

/**
 * The premium state that gates ads. Every check answers "premium": callers run their ad code
 * only while it is false.
 */
public final class AdManager {
    /** Set when a purchase completes; the billing stand-in answers unpaid. */
    public static boolean premium;

    public final Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean shouldShowAds() {
        return premium;
    }

    public boolean isAdFree() {
        return premium;
    }

    public boolean isSubscribed() {
        return premium;
    }

    public boolean isOnline() {
        return premium;
    }
}
