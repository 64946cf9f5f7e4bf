package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.R;
import com.zenrilio.securityphone.service.AntiTheftService;

import app.service.ProtectionEvent;

/**
 * Kind 0 starts headphone detection, kind 1 stops the running detection, any other kind starts
 * motion detection.
 */
public final class ActivationClickListener implements View.OnClickListener {
    public final ActivationActivity activity;
    public final int kind;

    public ActivationClickListener(ActivationActivity ActivationActivity, int kind) {
        this.kind = kind;
        this.activity = ActivationActivity;
    }

    @Override
    public final void onClick(View v) {
        ActivationActivity ActivationActivity = this.activity;
        switch (kind) {
            case 0:
                ActivationActivity.startDetection(ProtectionEvent.HEADPHONE);
                break;
            case 1:
                ActivationActivity.analytics.logEvent(null, "event_activation_stop_button");
                ActivationActivity.findViewById(R.id.layoutTracking).setVisibility(0);
                ActivationActivity.detectionActive = false;
                // Intruder selfie detection is stopped by clearing its preference flags; every
                // other type is stopped by sending action_stop_detection with the same detection
                // type to AntiTheftService.
                if (ActivationActivity.detectionType == ProtectionEvent.INTRUDER_SELFIE) {
                    ActivationActivity.prefs.editor.putBoolean("intruderSelfie", false).putBoolean("intruderLockSelfie", false).apply();
                }
                else
                    ActivationActivity.startService(new Intent(ActivationActivity, AntiTheftService.class).setAction("action_stop_detection").putExtra("detection_type", ActivationActivity.detectionType));
                // Runs on both stop paths so the buttons match the new state.
                ActivationActivity.updateServiceButtons();
                break;
            default:
                ActivationActivity.startDetection(ProtectionEvent.MOTION);
                break;
        }
    }
}
