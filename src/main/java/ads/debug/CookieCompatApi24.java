/*
 * Adds nothing to CookieCompat; it only carries a TargetApi 24 marker.
 */
package ads.debug;

import android.annotation.TargetApi;

@TargetApi(24)
public class CookieCompatApi24 extends CookieCompat {}
