/*
 * Each row's listener carries a kind and starts the matching request through launchers owned by
 * the alarm screen. Camera and photos share one launcher, so both answers reach the same callback.
 * Any kind other than 0, 1 or 2 opens the overlay settings.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.zenrilio.securityphone.Activities.TheftDetectedActivity;

/**
 * Rows of the alarm screen's permission sheet: kind 0 camera (fourth row), kind 1 microphone
 * (third row), kind 2 photos (first row), kind 3 display over other apps (sixth row).
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final TheftDetectedActivity activity;
    public final int kind;

    public ToggleClickListener(TheftDetectedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.cameraOrPhotosLauncher.launch(new String[]{Manifest.permission.CAMERA});
                break;
            case 1:
                activity.microphonePermissionLauncher.launch(new String[]{Manifest.permission.RECORD_AUDIO});
                break;
            case 2:
                // Photos maps to WRITE_EXTERNAL_STORAGE below API 33 and to READ_MEDIA_IMAGES from
                // API 33, the level at which Android gave image access its own permission.
                activity.cameraOrPhotosLauncher.launch(new String[]{Build.VERSION.SDK_INT < 33
                        ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES});
                break;
            default:
                // The package: URI names this app to the overlay settings screen.
                activity.overlaySettingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
