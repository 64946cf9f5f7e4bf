package app.ui.textfield;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;

import com.zenrilio.securityphone.Activities.ViewImageActivity;
import com.zenrilio.securityphone.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Collections;

/**
 * One listener serves several screens; kind picks the action and what target is cast to.
 * 8: delete the selfie ViewImageActivity shows; 9: close a bottom sheet.
 */
public final class ClickHandlerFive implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandlerFive(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8 -> {
                ViewImageActivity activity = (ViewImageActivity) target;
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
            }
            default -> ((BottomSheetDialog) target).dismiss();
        }
    }
}
