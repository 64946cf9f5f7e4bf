package app.listeners;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.zenrilio.securityphone.Activities.BaseActivity;

public final class AppUpdateListener implements InstallStateUpdatedListener {
    public final BaseActivity activity;

    public AppUpdateListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Completes the update on the activity's helper only when the install status is 11
     * (downloaded); every other state is ignored.
     */
    @Override
    public final void onStateUpdate(InstallState installState) {
        BaseActivity activity = this.activity;
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            AppUpdateManager updateManager = activity.helper;
            updateManager.completeUpdate();
        }
    }
}
