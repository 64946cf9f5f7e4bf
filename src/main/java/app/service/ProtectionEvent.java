package app.service;

import android.content.Intent;
import android.net.wifi.WifiManager;

/**
 * Events the anti-theft service can watch for.
 * <p>
 * Each event carries:
 * - {@code action}: the action string tied to the event.
 * - {@code labelResId}: the resource ID of the event's label.
 */
public enum ProtectionEvent {
    FULL_BATTERY(2131886322, Intent.ACTION_BATTERY_CHANGED),
    HEADPHONE(2131886339, Intent.ACTION_HEADSET_PLUG),
    MOTION(2131886461, "action_motion_detection"),
    POCKET(2131886602, "action_pocket_detection"),
    CHARGER_DISCONNECT(2131886195, Intent.ACTION_POWER_DISCONNECTED),
    /**
     * CHARGER_CONNECT and CHARGER_DISCONNECT share the same label resource.
     */
    CHARGER_CONNECT(2131886195, Intent.ACTION_POWER_CONNECTED),
    CLAP_DETECTION(2131886200, "clap_detect"),
    WHISTLE_DETECTION(2131886727, "whistle_detect"),
    WIFI_DISCONNECT(2131886732, WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION),
    INTRUDER_SELFIE(2131886361, "intruder_selfie");


    /**
     * A system broadcast action for some events, and a custom string for motion, pocket, clap,
     * whistle and intruder selfie.
     */
    public final String action;
    public final int labelResId;

    /**
     * The label comes first in the argument order, the reverse of the field order.
     */
    ProtectionEvent(int labelResId, String action) {
        this.action = action;
        this.labelResId = labelResId;
    }
}
