package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrilio.securityphone.service.AntiTheftService;

import app.service.ProtectionEvent;

/**
 * Shared by every broadcast mode without its own receiver (charger unplugged or plugged in): the
 * mode whose action arrived raises the alert.
 */
public final class DefaultReceiver extends BroadcastReceiver {
    public final AntiTheftService service;

    public DefaultReceiver(AntiTheftService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (ProtectionEvent event : ProtectionEvent.values()) {
            if (event.action.equals(intent.getAction())) {
                service.showTheftAlert(event);
                return;
            }
        }
    }
}
