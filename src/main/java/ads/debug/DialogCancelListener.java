/*
 * Closes the owning DebugDialog when the Android dialog is cancelled, such as by the back key.
 */
package ads.debug;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final DebugDialog dialog;

    public DialogCancelListener(DebugDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.dialog.close();
    }
}
