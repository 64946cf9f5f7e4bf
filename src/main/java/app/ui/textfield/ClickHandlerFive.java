package app.ui.textfield;

import android.content.Intent;
import android.view.View;
import com.zenrilio.securityphone.Activities.ChangePinActivity;
import com.zenrilio.securityphone.Activities.MainActivity;
import com.zenrilio.securityphone.Activities.MobileTipsActivity;
import com.zenrilio.securityphone.Activities.SecurityQuestionActivity;
import com.zenrilio.securityphone.Activities.TheftDetectedActivity;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;
import androidx.activity.result.IntentSenderRequest;
import com.zenrilio.securityphone.Activities.ViewImageActivity;
import com.zenrilio.securityphone.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.Collections;

/**
 * Shared click listener; kind picks the screen's action and host is the screen.
 */
public final class ClickHandlerFive implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public ClickHandlerFive(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // The lock screen's backspace removes the last digit.
                MainActivity activity = (MainActivity) host;
                if (activity.currentPin.length() > 0) {
                    activity.currentPin.deleteCharAt(activity.currentPin.length() - 1);
                    activity.updatePinDisplay();
                }
                return;
            }
            case 5: {
                // "Forgot PIN" on the security screen goes to the security-question check.
                SecurityQuestionActivity activity = (SecurityQuestionActivity) host;
                activity.startActivity(new Intent(activity, ChangePinActivity.class));
                return;
            }
            case 4:
                // The tips screen's back arrow does what Back does.
                ((MobileTipsActivity) host).handleBackPress();
                return;
            case 7:
                // The alarm screen's inactive animation offers re-activation.
                ((TheftDetectedActivity) host).showDetectionDialog();
                return;
            case 8: {
                ViewImageActivity activity = (ViewImageActivity) host;
                Uri uri = activity.findMediaUri(activity.imageFile);
                // From Android 11 the media store asks the user before it deletes a file it lists; a
                // file it does not list is deleted directly.
                if (uri != null && Build.VERSION.SDK_INT >= 30) {
                    PendingIntent request = MediaStore.createDeleteRequest(activity.getContentResolver(), Collections.singletonList(uri));
                    activity.deleteLauncher.launch(new IntentSenderRequest.Builder(request.getIntentSender()).build());
                } else if (activity.imageFile.delete()) {
                    activity.finish();
                } else {
                    Toast.makeText(activity, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 9:
                ((BottomSheetDialog) host).dismiss();
                return;
        }
    }
}
