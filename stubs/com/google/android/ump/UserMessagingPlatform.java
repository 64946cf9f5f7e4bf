// Stand-in for Google's User Messaging Platform (consent; not served here): one consent state
// for the process; a form loads at once. The privacy-options form exists once consent was
// obtained: showing it logs "privacy options form shown" (Logcat tag UserMessagingPlatform) and
// dismisses it; without consent the listener gets an error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation();

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        onSuccess.onConsentFormLoadSuccess(new ConsentForm());
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        if (INFORMATION.status != ConsentInformation.OBTAINED) {
            listener.onConsentFormDismissed(new FormError("No available form can be built."));
            return;
        }
        Log.i("UserMessagingPlatform", "privacy options form shown");
        listener.onConsentFormDismissed(null);
    }
}
