// Stand-in for Google Mobile Ads (not served here): names the network of request extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
