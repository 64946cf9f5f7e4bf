/*
 * Attached to the cancel button of the delete-all sheet, together with the selfie screen and the
 * sheet. A click logs delete_all_selfies_cancel through the screen's analytics and then dismisses
 * the sheet, leaving the selfie folder and the list untouched.
 */
package app.listeners;

import android.view.View;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The cancel button of the delete-all sheet: closes the sheet and deletes nothing.
 */
public final class DeleteSheetCancelListener implements View.OnClickListener {
    public final AllSelfieActivity activity;
    public final BottomSheetDialog sheet;
    public final int kind;

    public DeleteSheetCancelListener(AllSelfieActivity activity, BottomSheetDialog sheet, int kind) {
        this.activity = activity;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // With null params, the event is logged by name alone.
        activity.analytics.logEvent(null, "delete_all_selfies_cancel");
        sheet.dismiss();
    }
}
