// Stand-in for Google's User Messaging Platform (consent; not served here): showing the form
// records consent as obtained and dismisses it.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.getConsentInformation(activity).status = ConsentInformation.OBTAINED;
        listener.onConsentFormDismissed(null);
    }
}
