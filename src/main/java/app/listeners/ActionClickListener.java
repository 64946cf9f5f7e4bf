/*
 * Routes clicks from several screens through one listener class. The constructor fixes a kind code
 * and a screen, and onClick switches on the kind, casts the screen to the concrete activity that
 * kind expects and calls into it. Depending on the kind, it requests camera and image permissions,
 * feeds one PIN digit to a PIN screen, or shows an interstitial ad. The caller must pair kind and
 * activity correctly, because a mismatch throws ClassCastException on click.
 */
package app.listeners;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.zenrilio.securityphone.Activities.ActivationActivity;
import com.zenrilio.securityphone.Activities.AdCallback;
import com.zenrilio.securityphone.Activities.BaseActivity;
import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.InAppActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.SetPinActivity;
/* SoundSettingActivity is not in this version of the app
import com.zenrilio.securityphone.Activities.SoundSettingActivity;
*/
import com.zenrilio.securityphone.AppOpenAd.MyApplication;
import com.zenrilio.securityphone.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0 to 4 match no case, so the click does
     * nothing.
     */
    public final int kind;
    public final BaseActivity activity;

    public ActionClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 1, 3 and 4 enter digits 0, 9 and 1.
        switch (kind) {
            case 0:
                ActivationActivity activationActivity = (ActivationActivity) activity;
                try {
                    // The storage permission asked for depends on the API level: below 33 it is
                    // WRITE_EXTERNAL_STORAGE, and from 33 on it is READ_MEDIA_IMAGES. CAMERA is
                    // asked for in both cases.
                    if (Build.VERSION.SDK_INT < 33) {
                        activationActivity.permissionLauncher.launch(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    } else {
                        activationActivity.permissionLauncher.launch(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES});
                    }
                } catch (Exception e2) {
                    // Any exception from launching the request is caught and reported only with a
                    // short toast, instead of propagating out of the click.
                    Toast.makeText(activationActivity, activationActivity.getString(R.string.cameraPermissonMssg), Toast.LENGTH_SHORT).show();
                }


                break;
            case 1:
                ChangePinActivity changePinActivity = (ChangePinActivity) activity;
                changePinActivity.appendDigit(0);
                break;
            case 2:
                InAppActivity inAppActivity = (InAppActivity) activity;
                MyApplication.InterstitialAds.showInterstitial(inAppActivity, new AdCallback(inAppActivity), false);
                break;
            case 3:
                SecurityQuestionActivity securityQuestionActivity = (SecurityQuestionActivity) activity;
                securityQuestionActivity.appendPinDigit(9);
                break;
            case 4:
                SetPinActivity setPinActivity = (SetPinActivity) activity;
                setPinActivity.appendDigit(1);
                break;
            /* SoundSettingActivity is not in this version of the app
            default:
                ((SoundSettingActivity) activity).w();
            */
        }
    }
}
