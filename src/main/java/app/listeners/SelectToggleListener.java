/*
 * Flips the clicked view's selected state on every click.
 */
package app.listeners;

import android.view.View;

public final class SelectToggleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        view.setSelected(!view.isSelected());
    }
}
