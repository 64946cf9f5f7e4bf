/*
 * Handles clicks for two settings-drawer actions. Action 0 calls handleBackPress; any other action
 * logs the share event and starts a chooser for a plain-text share message.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrilio.securityphone.Activities.DrawerSettings;
import com.zenrilio.securityphone.R;

public final class ShareAppClickListener implements View.OnClickListener {
    public final int action;
    public final DrawerSettings settings;

    public ShareAppClickListener(DrawerSettings drawerSettings, int action) {
        this.action = action;
        this.settings = drawerSettings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DrawerSettings drawerSettings = this.settings;
                drawerSettings.handleBackPress();
                break;
            default:
                DrawerSettings settingsScreen = this.settings;
                settingsScreen.analytics.logEvent(null, "drawer_setting_share_btn");
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", settingsScreen.getString(R.string.share_subject));
                    // The store link is built from getPackageName at click time rather than from a
                    // fixed id.
                    intent.putExtra("android.intent.extra.TEXT", "\nHi, check out this app\n\nhttps://play.google.com/store/apps/details?id=" + settingsScreen.getPackageName() + "\n\n");
                    settingsScreen.startActivity(Intent.createChooser(intent, "choose one"));
                    break;
                } catch (Exception ignored) {
                    // Any exception while building or starting the share is ignored, so the click
                    // then has no visible effect.
                    break;
                }
        }
    }
}
