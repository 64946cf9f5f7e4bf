package helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrilio.securityphone.service.AntiTheftService;

import app.service.ProtectionEvent;

/**
 * Kind 1: raises the headphone alert when a headset is unplugged (state 0). The sticky report
 * sent on registering only states the current plug.
 */
public final class HeadphoneReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object host;

    public HeadphoneReceiver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isInitialStickyBroadcast() && intent.getIntExtra("state", 1) == 0) {
            ((AntiTheftService) host).showTheftAlert(ProtectionEvent.HEADPHONE);
        }
    }
}
