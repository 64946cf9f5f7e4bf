/*
 * Raises the Wi-Fi disconnect alert through the service passed in by its creator, and only when
 * the supplicant broadcast says the link is down.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.zenrilio.securityphone.service.AntiTheftService;

import app.service.ProtectionEvent;

/** Raises the Wi-Fi alert when the supplicant reports the connection lost. */
public final class WifiDisconnectReceiver extends BroadcastReceiver {
    public final AntiTheftService service;

    public WifiDisconnectReceiver(AntiTheftService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra defaults to true, so a broadcast that lacks it counts as still connected and
        // raises nothing.
        if (!intent.getBooleanExtra(WifiManager.EXTRA_SUPPLICANT_CONNECTED, true)) {
            service.showTheftAlert(ProtectionEvent.WIFI_DISCONNECT);
        }
    }
}
