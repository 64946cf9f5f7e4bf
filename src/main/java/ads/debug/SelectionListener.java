/*
 * Records the index of the last clicked dialog item in a shared AtomicInteger, which
 * ShakeOptionListener later reads to decide which gesture to apply.
 */
package ads.debug;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class SelectionListener implements DialogInterface.OnClickListener {

    public final AtomicInteger selection;

    public SelectionListener(AtomicInteger selection) {
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.selection.set(which);
    }
}
