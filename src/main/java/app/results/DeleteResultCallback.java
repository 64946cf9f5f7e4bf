package app.results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zenrilio.securityphone.Activities.ViewImageActivity;

/**
 * The answer to the media store's delete request. Kind 3: the selfie screen closes once the user
 * allowed the delete.
 */
public final class DeleteResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object host;

    public DeleteResultCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ((ViewImageActivity) host).finish();
        }
    }
}
