package app.service;

import android.content.Intent;
import android.net.wifi.WifiManager;
import com.zenrilio.securityphone.R;

/**
 * Events the anti-theft service can watch for.
 * <p>
 * Each event carries:
 * - {@code action}: the action string tied to the event.
 * - {@code labelResId}: the resource ID of the event's label.
 */
public enum ProtectionEvent {
    FULL_BATTERY(R.string.full_battery_detection, Intent.ACTION_BATTERY_CHANGED),
    HEADPHONE(R.string.headphone_detection, Intent.ACTION_HEADSET_PLUG),
    MOTION(R.string.motion_detection, "action_motion_detection"),
    POCKET(R.string.pocket_detection, "action_pocket_detection"),
    CHARGER_DISCONNECT(R.string.charger_detection, Intent.ACTION_POWER_DISCONNECTED),
    /**
     * CHARGER_CONNECT and CHARGER_DISCONNECT share the same label resource.
     */
    CHARGER_CONNECT(R.string.charger_detection, Intent.ACTION_POWER_CONNECTED),
    CLAP_DETECTION(R.string.clap_detection, "clap_detect"),
    WHISTLE_DETECTION(R.string.whistle_detection, "whistle_detect"),
    WIFI_DISCONNECT(R.string.wifi_detection, WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION),
    INTRUDER_SELFIE(R.string.intruder_selfie, "intruder_selfie");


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
