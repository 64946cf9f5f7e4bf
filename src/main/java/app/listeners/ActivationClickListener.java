/*
 * Handles three buttons on the activation screen: kind 0 starts headphone detection, the default
 * starts motion detection, and kind 1 stops whichever detection the screen tracks in
 * detectionType. Stopping logs an analytics event, shows the tracking layout, clears
 * detectionActive, ends the detection through either preferences or the service, and then
 * refreshes the service buttons.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.R;
import com.zenrilio.securityphone.service.AntiTheftService;

import app.service.ProtectionEvent;

public final class ActivationClickListener implements View.OnClickListener {
    public final ActivationActivity activity;
    /**
     * Fixed at construction; any value other than 0 or 1 starts motion detection.
     */
    public final int kind;

    public ActivationClickListener(ActivationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.startDetection(ProtectionEvent.HEADPHONE);
                break;
            case 1:
                activity.analytics.logEvent(null, "event_activation_stop_button");
                activity.findViewById(R.id.layoutTracking).setVisibility(View.VISIBLE);
                activity.detectionActive = false;
                // Intruder selfie detection is stopped by clearing its preference flags; every
                // other type is stopped by sending action_stop_detection with the same detection
                // type to AntiTheftService.
                if (activity.detectionType == ProtectionEvent.INTRUDER_SELFIE) {
                    activity.prefs.editor.putBoolean("intruderSelfie", false).putBoolean("intruderLockSelfie", false).apply();
                }
                else
                    activity.startService(new Intent(activity, AntiTheftService.class).setAction("action_stop_detection").putExtra("detection_type", activity.detectionType));
                // Runs after detectionActive is cleared and the stop is issued, so the refresh
                // happens with detectionActive already false.
                activity.updateServiceButtons();
                break;
            default:
                activity.startDetection(ProtectionEvent.MOTION);
                break;
        }
    }
}
