package runnables;

import com.zenrilio.securityphone.Activities.LanguageSelection;

/**
 * A step posted to a screen's view; kind picks the step and host is its screen.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object host;

    public ScrollRunnable(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
            case 5: {
                // The language list opens at the selected row.
                LanguageSelection selection = (LanguageSelection) host;
                selection.binding.itemList.scrollToPosition(selection.languagesAdapter.selectedPosition);
                return;
            }
        }
    }
}
