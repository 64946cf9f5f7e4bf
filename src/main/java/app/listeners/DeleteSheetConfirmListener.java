/*
 * On the delete-all sheet's confirm button, logs delete_all_selfies and removes the folder's
 * entries one by one. It then dismisses the sheet and has the screen reload, so the list it
 * rebuilds reflects the deletions.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

/**
 * The delete button of the delete-all sheet: deletes every file in Pictures/Anti-Theft-Alarm,
 * closes the sheet and reloads the list.
 */
public final class DeleteSheetConfirmListener implements View.OnClickListener {
    public final AllSelfieActivity activity;
    public final BottomSheetDialog sheet;
    public final int kind;

    public DeleteSheetConfirmListener(AllSelfieActivity activity, BottomSheetDialog sheet, int kind) {
        this.activity = activity;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.analytics.logEvent(null, "delete_all_selfies");
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Anti-Theft-Alarm").listFiles();
        // listFiles returns null when the folder does not exist or cannot be read, so a missing
        // folder skips straight to closing the sheet and reloading.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        sheet.dismiss();
        // The reload comes after the deletions so that the screen's list matches the folder's new
        // contents.
        activity.loadSelfies();
    }
}
