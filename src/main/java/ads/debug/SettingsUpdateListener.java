/*
 * When a result arrives, passes its value string and the stored context to SettingsApplier.apply
 * with both boolean flags true.
 */
package ads.debug;

import adconfig.ListenerBase;
import adconfig.ResultInfo;

import android.content.Context;

import androidx.annotation.Nullable;

public final class SettingsUpdateListener extends ListenerBase {

    public final Context context;

    public final SettingsApplier settings;

    public SettingsUpdateListener(SettingsApplier settings, Context context) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final void onResult(@Nullable ResultInfo resultInfo) {

        // A null result means nothing to apply, so the call is skipped.
        if (resultInfo == null) {
            return;
        }

        Context context = this.context;
        String resultValue = resultInfo.value;
        SettingsApplier.apply(context, resultValue, true,true);
    }
}
