/*
 * Applies the gesture chosen in a single-choice dialog when its button is clicked, then closes the
 * DebugDialog. The choice is read from an AtomicInteger that SelectionListener updates; the
 * initial index and the shake and flick indexes are fixed at construction.
 */
package ads.debug;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.rx;
import com.google.android.gms.internal.ads.vx;

import java.util.concurrent.atomic.AtomicInteger;

public final class ShakeOptionListener implements DialogInterface.OnClickListener {

    public final int flickIndex;

    public final int shakeIndex;

    public final int initial;

    public final AtomicInteger selection;

    public final DebugDialog dialog;

    public ShakeOptionListener(DebugDialog dialog, AtomicInteger selection, int initial, int shakeIndex, int flickIndex) {
        this.dialog = dialog;
        this.selection = selection;
        this.initial = initial;
        this.shakeIndex = shakeIndex;
        this.flickIndex = flickIndex;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        vx config;
        rx gesture;
        DebugDialog debugDialog = this.dialog;
        debugDialog.getClass();
        // Nothing is written when the choice still equals the initial index; for example, initial
        // 0 and selection 0 only closes the dialog.
        if (this.selection.get() != this.initial) {
            // shakeIndex maps to SHAKE and flickIndex to FLICK; any other index maps to NONE, and
            // shake is tested first, so it wins if both indexes are equal.
            if (this.selection.get() == this.shakeIndex) {
                config = debugDialog.gestureConfig;
                gesture = rx.SHAKE;
                config.j(gesture, true);
            } else if (this.selection.get() == this.flickIndex) {
                config = debugDialog.gestureConfig;
                gesture = rx.FLICK;
                config.j(gesture, true);
            } else {
                config = debugDialog.gestureConfig;
                gesture = rx.NONE;
                config.j(gesture, true);
            }
        }
        // The dialog is closed on every click, whether or not a gesture was written.
        debugDialog.close();
    }
}
