package holder;

import com.zenrilio.securityphone.Activities.FailedPasswordActivity;

/**
 * Carries the capture screen's picture callback to BackgroundTask 3, which closes the screen.
 */
public final class PictureSaverHolder {
    public final FailedPasswordActivity.PictureSaver pictureSaver;

    public PictureSaverHolder(FailedPasswordActivity.PictureSaver pictureSaver) {
        this.pictureSaver = pictureSaver;
    }
}
