/*
 * On any broadcast, clears both the verified and enabled flags of the ad debug log state while
 * holding DebugLogState.lock, then asks AppHelpers to update debug logging for the context once
 * the lock is released.
 */
package ads.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import adclient.AdLog;
import adclient.DebugLogState;
import app.helpers.AppHelpers;

public final class DebugLogResetReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (DebugLogState.lock) {
            DebugLogState.verified = false;
            DebugLogState.enabled = false;
            AdLog.info("Ad debug logging enablement is out of date.");
        }
        AppHelpers.updateAdDebugLogging(context);
    }
}
