/*
 * Forwards a scheduled broadcast to AntiTheftService, copying its action and its "detection_type"
 * extra. A null intent is ignored, and failures to start the service are swallowed, such as
 * IllegalStateException when background starts are disallowed.
 */
package com.zenrilio.securityphone.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrilio.securityphone.service.AntiTheftService;

public class DetectionScheduleReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null)
            return;

        try{
            Intent serviceIntent = new Intent(context, AntiTheftService.class);
            serviceIntent.setAction(intent.getAction());
            serviceIntent.putExtra("detection_type", intent.getSerializableExtra("detection_type"));
            context.startService(serviceIntent);
        }catch (Exception ignored){}
    }
}
