/*
 * Reacts to the consent form on the drawer settings screen closing: only a dismissal that carries
 * a FormError opens the home page, while a normal dismissal with a null error does nothing.
 */
package app.listeners;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.zenrilio.securityphone.Activities.DrawerSettings;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final DrawerSettings activity;

    public ConsentDismissListener(DrawerSettings activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        DrawerSettings activity = this.activity;
        if (formError != null) {
            activity.openHomePage();
        }
    }
}
