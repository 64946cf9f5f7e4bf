package app.listeners;

import com.zenrilio.securityphone.Activities.DrawerSettings;

public final class ConsentDismissListener implements j4.b_2.a_2 {
    public final DrawerSettings activity;

    public ConsentDismissListener(DrawerSettings activity) {
        this.activity = activity;
    }

    /**
     * Opens the home page only when formError is non-null; a null error leaves the activity
     * untouched.
     */
    @Override
    public final void a(j4.f_2 formError) {
        DrawerSettings activity = this.activity;
        if (formError != null) {
            activity.openHomePage();
        }
    }
}
