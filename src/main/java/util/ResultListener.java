package util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zenrilio.securityphone.Activities.DrawerSettings;

/**
 * The answer to an update check; kind picks the screen, host is that screen.
 */
public final class ResultListener implements OnSuccessListener<AppUpdateInfo> {
    public final int kind;
    public final Object host;

    public ResultListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        switch (kind) {
            case 4: {
                // Settings offers an available update as a flexible download; AppUpdateListener
                // installs it once it is downloaded.
                DrawerSettings settings = (DrawerSettings) host;
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    settings.helper.startUpdateFlow(updateInfo, settings,
                            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
                }
                return;
            }
        }
    }
}
