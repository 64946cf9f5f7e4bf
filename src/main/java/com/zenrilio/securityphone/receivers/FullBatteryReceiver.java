/*
 * Receives battery-change broadcasts and, when the reported level reaches the scale, raises the
 * full-battery alert on the AntiTheftService it was given.
 */
package com.zenrilio.securityphone.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.zenrilio.securityphone.service.AntiTheftService;

import app.service.ProtectionEvent;

/**
 * Raises the full-battery alert on AntiTheftService, the host, once the battery reports full.
 */
public final class FullBatteryReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object host;

    public FullBatteryReceiver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing level defaults to -1, below any scale, so it never counts as full; for example
        // level 100 with scale 100 raises the alert, level 99 does not.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level >= scale) {
            ((AntiTheftService) host).showTheftAlert(ProtectionEvent.FULL_BATTERY);
        }
    }
}
