/*
 * Replaces the first permission prompt with an explanatory bottom sheet. On click it closes the
 * allow-permission dialog, builds a new sheet into the activity's settingsDialog field and fills
 * its title and HTML statement from the permission key. It then wires the allow and cancel buttons
 * and shows the sheet expanded. The key chosen at construction, one of overlay, notification,
 * storage, admin or camera, picks the texts, and PermissionActionListener receives the same key.
 */
package app.listeners;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.ItemSimpleActionBinding;

public final class PermissionSheetClickListener implements View.OnClickListener {

    public final AllSelfieActivity activity;
    public final String permission;

    public PermissionSheetClickListener(AllSelfieActivity activity, String permission) {
        this.activity  = activity;
        this.permission = permission;
    }

    @Override
    public final void onClick(View view) {
        AllSelfieActivity activity = this.activity;
        activity.allowPermissionDialog.dismiss();
        activity.analytics.logEvent(null, "activate_deny_permission_dialog");
        // Overwrites settingsDialog, so a sheet created by an earlier click is no longer the one
        // PermissionClickListener's cancel mode dismisses.
        activity.settingsDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogStyle);

        ItemSimpleActionBinding binding = ItemSimpleActionBinding.inflate(LayoutInflater.from(activity));
        activity.settingsDialog.setContentView(binding.rootView);

        String permission = this.permission;
        TextView secondText = binding.secondText;
        TextView firstText = binding.firstText;
        ImageView iconImage = binding.iconImage;

        // A key matching none of the cases leaves the inflated layout's texts and icon untouched,
        // yet the sheet is still shown.
        switch (permission) {
            case "overlay" -> {
                iconImage.setImageResource(R.drawable.iv_permission_dialog);
                firstText.setText(activity.getString(R.string.overlay_permission));
                // Flag 0 parses the statement resource as HTML in legacy mode, so markup in the
                // string is rendered rather than shown as tags.
                secondText.setText(Html.fromHtml(activity.getString(R.string.overlay_permission_stmt), 0));
            }
            case "notification" -> {
                iconImage.setImageResource(R.drawable.iv_permission_dialog);
                firstText.setText(activity.getString(R.string.show_notification));
                secondText.setText(Html.fromHtml(activity.getString(R.string.notification_permission_stmt), 0));
            }
            case "storage" -> {
                iconImage.setImageResource(R.drawable.iv_permission_dialog);
                firstText.setText(activity.getString(R.string.storage_used_to_save_selfie));
                secondText.setText(Html.fromHtml(activity.getString(R.string.storage_permission_stmt), 0));
            }
            case "admin" -> {
                iconImage.setImageResource(R.drawable.iv_permission_dialog);
                firstText.setText(activity.getString(R.string.device_admin_permission_dialog_title));
                secondText.setText(Html.fromHtml(activity.getString(R.string.device_admin_permission_stmt), 0));
            }
            case "camera" -> {
                iconImage.setImageResource(R.drawable.iv_permission_dialog);
                firstText.setText(activity.getString(R.string.camera_used_to_capture_photos));
                secondText.setText(Html.fromHtml(activity.getString(R.string.camera_permission_stmt), 0));
            }
        }

        PermissionActionListener actionListener = new PermissionActionListener(activity, permission, 0);
        binding.allowButton.setOnClickListener(actionListener);
        // Action 1 makes the cancel button close both this sheet and the activity's event
        // permission dialog.
        PermissionClickListener clickListener = new PermissionClickListener(activity, 1);
        binding.cancelButton.setOnClickListener(clickListener);
        // Open the sheet fully expanded.
        activity.settingsDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        activity.settingsDialog.show();
    }
}
