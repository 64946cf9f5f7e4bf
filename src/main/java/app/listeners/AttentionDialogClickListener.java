/*
 * Holds the selfie screen and the dialog it opened. onClick only dismisses that dialog, so the
 * screen underneath stays as it was.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenrilio.securityphone.Activities.ViewImageActivity;

/**
 * The "got it" button of the selfie info dialog: closes it.
 */
public final class AttentionDialogClickListener implements View.OnClickListener {
    public final ViewImageActivity activity;
    public final AlertDialog dialog;

    public AttentionDialogClickListener(ViewImageActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Calling dismiss on a dialog that is already closed does nothing.
        dialog.dismiss();
    }
}
