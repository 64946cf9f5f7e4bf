/*
 * Opens screens from two drawer entries, each logging its own analytics event first. Kind 0 opens
 * AllSelfieActivity with an intruder-selfie detection type, and every other kind opens
 * InAppActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.Activities.DrawerSettings;
import com.zenrilio.securityphone.Activities.InAppActivity;

import app.service.ProtectionEvent;

public final class DrawerClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 takes the InAppActivity branch.
     */
    public final int kind;
    public final DrawerSettings drawer;

    public DrawerClickListener(DrawerSettings drawerSettings, int kind) {
        this.kind = kind;
        this.drawer = drawerSettings;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DrawerSettings drawerSettings = this.drawer;
                drawerSettings.analytics.logEvent(null, "drawer_intruder_btn");
                Intent i = new Intent(drawerSettings, AllSelfieActivity.class);
                // Uses the same detection_type key that ActivationClickListener sends to
                // AntiTheftService, here carrying ProtectionEvent.INTRUDER_SELFIE.
                i.putExtra("detection_type", ProtectionEvent.INTRUDER_SELFIE);
                drawerSettings.startActivity(i);
                break;
            default:
                DrawerSettings settingsScreen = this.drawer;
                settingsScreen.analytics.logEvent(null, "drawer_setting_pro_btn");
                Intent intent = new Intent(settingsScreen, InAppActivity.class);
                settingsScreen.startActivity(intent);
        }
    }
}
