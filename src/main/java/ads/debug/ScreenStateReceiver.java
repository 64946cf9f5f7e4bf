/*
 * Tracks on the owning AdDebugManager whether the user is present: USER_PRESENT sets userPresent
 * true, SCREEN_OFF sets it false, and any other action leaves it unchanged.
 */
package ads.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class ScreenStateReceiver extends BroadcastReceiver {

    public final AdDebugManager owner;

    public ScreenStateReceiver(AdDebugManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Both checks are written to be null-safe, so an intent with no action matches neither
        // branch.
        if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
            this.owner.userPresent = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            this.owner.userPresent = false;
        }
    }
}
