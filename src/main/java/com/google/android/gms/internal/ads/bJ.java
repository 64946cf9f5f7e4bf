package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.zenrilio.securityphone.service.AntiTheftService;

import app.service.ProtectionEvent;

/**
 * The app's full-battery receiver, merged under this package name. Kind 1 (the only kind the app
 * constructs) raises the alert once the battery reports full.
 */
public final class bJ extends BroadcastReceiver {
    public final int kind;
    public final Object host;

    public bJ(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level >= scale) {
            ((AntiTheftService) host).showTheftAlert(ProtectionEvent.FULL_BATTERY);
        }
    }
}
