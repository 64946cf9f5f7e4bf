/*
 * Bound to a permission sheet's allow button with a permission name and a kind. A click first
 * dismisses the sheet that the kind selects, then starts the request that matches the name. Names
 * other than overlay, notification, storage, admin and camera close the sheet and request nothing.
 */
package app.listeners;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;

/**
 * The allow button of the intruder selfie screen's permission sheets: closes the sheet (kind 0 the
 * explanation sheet, any other kind the allow sheet) and asks for the permission.
 */
public final class PermissionActionListener implements View.OnClickListener {
    public final AllSelfieActivity activity;
    public final String permission;
    public final int kind;

    public PermissionActionListener(AllSelfieActivity activity, String permission, int kind) {
        this.activity = activity;
        this.permission = permission;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AllSelfieActivity activity = this.activity;
        if (kind == 0) {
            activity.settingsDialog.dismiss();
        } else {
            activity.allowPermissionDialog.dismiss();
        }
        // Storage maps to WRITE_EXTERNAL_STORAGE below API 33 and to READ_MEDIA_IMAGES from API 33
        // on. For example, API 32 asks for write access and API 34 asks for images.
        String storage = Build.VERSION.SDK_INT < 33 ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES;
        switch (permission) {
            case "overlay" -> activity.requestOverlayPermission(activity);
            case "notification" -> activity.notificationPermissionLauncher.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});
            case "storage" -> activity.storagePermissionLauncher.launch(storage);
            case "admin" -> activity.requestDeviceAdmin();
            // Camera is requested together with storage, through the same multi-permission
            // launcher that handles notifications.
            case "camera" -> activity.notificationPermissionLauncher.launch(new String[]{Manifest.permission.CAMERA, storage});
            default -> {
            }
        }
    }
}
