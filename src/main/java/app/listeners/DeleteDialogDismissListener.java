/*
 * Dismiss callback for the delete-all-selfies bottom sheet: when the sheet goes away it logs a
 * dismiss analytics event on the owning activity and then calls dismiss on that same sheet.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DeleteDialogDismissListener implements DialogInterface.OnDismissListener {

    public final AllSelfieActivity activity;
    public final BottomSheetDialog sheet;

    public DeleteDialogDismissListener(AllSelfieActivity activity, BottomSheetDialog sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.analytics.logEvent(null, "delete_all_selfies_dialog_dismiss");
        sheet.dismiss();
    }
}
