/*
 * On a screen-on broadcast, starts MotionSensorService with a "screen_state" extra that holds the
 * screenOff flag; every other action is ignored. Any exception raised while doing this is caught
 * and not rethrown.
 */
package com.zenrilio.securityphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrilio.securityphone.Services.MotionSensorService;

public class BootReceiver extends BroadcastReceiver {
    public boolean screenOff;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {

                // This branch only runs on ACTION_SCREEN_ON, so the flag always ends up false
                // here.
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    screenOff = true;
                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    screenOff = false;
                }

                Intent i = new Intent(context, MotionSensorService.class);
                i.putExtra("screen_state", screenOff);
                context.startService(i);
            }

        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
}
