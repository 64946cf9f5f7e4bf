package G1;

/**
 * Process-wide ad switches: adsEnabled lets the interstitial pacing show ads; interstitialReady
 * mirrors whether an interstitial is cached.
 */
public final class AdFlags {
    public static boolean adsEnabled = true;
    public static boolean interstitialReady;
}
