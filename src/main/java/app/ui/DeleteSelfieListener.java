/*
 * Handles the delete button of a selfie's options sheet: it deletes the file at the captured
 * position and updates the adapter's list and the screen, or shows a failure toast, then closes
 * the sheet.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenrilio.securityphone.Activities.AllSelfieActivity;
import com.zenrilio.securityphone.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

public final class DeleteSelfieListener implements View.OnClickListener {
    public final SelfieAdapter adapter;
    /**
     * Row position captured when the row was bound, not re-read at click time.
     */
    public final int position;
    public final BottomSheetDialog dialog;

    public DeleteSelfieListener(SelfieAdapter selfieAdapter, int i, BottomSheetDialog dialog) {
        this.adapter = selfieAdapter;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        SelfieAdapter selfieAdapter = this.adapter;
        ArrayList<String> arrayList = selfieAdapter.paths;
        AllSelfieActivity activity = selfieAdapter.activity;
        try {
            // The list entry and row are removed only after the file deletion succeeds; the
            // activity then reloads its selfies.
            if (new File(arrayList.get(i)).delete()) {
                arrayList.remove(i);
                selfieAdapter.notifyItemRemoved(i);
                activity.loadSelfies();
            } else {
                Toast.makeText(activity, activity.getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception, such as a position past the end of the list, shows the same failure
            // message.
            Toast.makeText(activity, activity.getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
        }
        this.dialog.dismiss();
    }
}
