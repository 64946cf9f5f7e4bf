/*
 * Stops one monitoring service chosen by the broadcast's action name: motion, proximity,
 * headphone, charger, battery, camera or Wi-Fi. A null or unrecognised action returns without
 * stopping anything. Both arms of each SDK version check build the same explicit intent, so the
 * result does not depend on the Android version.
 */
package com.zenrilio.securityphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenrilio.securityphone.Services.CameraCaptureService;
import com.zenrilio.securityphone.Services.FullBatteryService;
import com.zenrilio.securityphone.Services.HeadphoneService;
import com.zenrilio.securityphone.Services.MotionSensorService;
import com.zenrilio.securityphone.Services.PocketSensorService;
import com.zenrilio.securityphone.Services.PowerDetectService;
import com.zenrilio.securityphone.Services.WifiDetectionService;

public class StopReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent;
        int sdkInt = Build.VERSION.SDK_INT;
        String action = intent.getAction();
        // A broadcast with no action is ignored.
        if (action != null) {
            switch (action) {
                case "StopMotion": {
                    // StopMotion maps to MotionSensorService and StopProximity to
                    // PocketSensorService; the other actions name their own services.
                    serviceIntent = sdkInt >= Build.VERSION_CODES.O ? new Intent(context, MotionSensorService.class) : new Intent(context, MotionSensorService.class);
                    break;
                }
                case "StopProximity": {
                    serviceIntent = sdkInt >= Build.VERSION_CODES.O ? new Intent(context, PocketSensorService.class) : new Intent(context, PocketSensorService.class);
                    break;
                }
                case "StopHeadphone": {
                    serviceIntent = sdkInt >= Build.VERSION_CODES.O ? new Intent(context, HeadphoneService.class) : new Intent(context, HeadphoneService.class);
                    break;
                }
                case "StopCharger": {
                    serviceIntent = sdkInt >= Build.VERSION_CODES.O ? new Intent(context, PowerDetectService.class) : new Intent(context, PowerDetectService.class);
                    break;
                }
                case "StopBattery": {
                    serviceIntent = sdkInt >= Build.VERSION_CODES.O ? new Intent(context, FullBatteryService.class) : new Intent(context, FullBatteryService.class);
                    break;
                }
                case "StopCamera": {
                    serviceIntent = sdkInt >= Build.VERSION_CODES.O ? new Intent(context, CameraCaptureService.class) : new Intent(context, CameraCaptureService.class);
                    break;
                }
                case "StopWifi": {
                    serviceIntent = sdkInt >= Build.VERSION_CODES.O ? new Intent(context, WifiDetectionService.class) : new Intent(context, WifiDetectionService.class);
                    break;
                }
                // Returning here means serviceIntent is always assigned by the time stopService is
                // called.
                default: {
                    return;
                }
            }
            // Calling stopService for a service that is not running does nothing and returns
            // false.
            context.stopService(serviceIntent);
        }
    }
}
