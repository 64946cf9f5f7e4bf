/*
 * Two small platform calls: one clears a BitmapFactory output field and one registers a receiver
 * on the anti-theft service.
 */
package app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;

import com.zenrilio.securityphone.service.AntiTheftService;

public final class ReceiverCompat {

    public static void clearOutConfig(BitmapFactory.Options options) {
        // Resets the decoded-config output so stale values are not read from reused Options.
        options.outConfig = null;
    }

    public static void registerReceiverCompat(AntiTheftService service, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
