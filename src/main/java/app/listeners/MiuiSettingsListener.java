package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The Xiaomi guide sheet's settings button: closes the guide and opens MIUI's permission editor
 * for this app, where "display pop-up windows" is allowed; the overlay settings where it is missing.
 */
public final class MiuiSettingsListener implements View.OnClickListener {
    public final AllSelfieActivity activity;
    public final BottomSheetDialog dialog;
    public final int kind;

    public MiuiSettingsListener(AllSelfieActivity activity, BottomSheetDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR")
                .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                .putExtra("extra_pkgname", activity.getPackageName());
        try {
            activity.overlayLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            activity.overlayLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
