package holder;

import com.zenrilio.securityphone.Activities.FailedPasswordActivity;

/**
 * Carries the capture screen's picture callback to BackgroundTask 3, which closes the screen.
 */
public final class ActivityHolder {
    public final FailedPasswordActivity.PictureSaver wrapper;

    public ActivityHolder(FailedPasswordActivity.PictureSaver wrapper) {
        this.wrapper = wrapper;
    }
}
