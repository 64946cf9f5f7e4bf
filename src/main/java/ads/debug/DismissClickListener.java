/*
 * Closes the owning DebugDialog on a click, whichever button index is passed; the index is
 * ignored.
 */
package ads.debug;

import android.content.DialogInterface;

public final class DismissClickListener implements  DialogInterface.OnClickListener {

    public final DebugDialog dialog;

    public DismissClickListener(DebugDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.close();
    }
}
