package app.listeners;

import com.zenrilio.securityphone.Activities.BaseActivity;

public final class AppUpdateListener implements f4.a_2 {
    public final BaseActivity activity;

    public AppUpdateListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls b() on the activity's helper only when the install state's c() equals 11; every other
     * state is ignored.
     */
    @Override
    public final void a(d4.b_2 installState) {
        BaseActivity activity = this.activity;
        if (installState.c() == 11) {
            b4.b_2 updateManager = activity.helper;
            updateManager.b();
        }
    }
}
