/*
 * On any change to the watched SharedPreferences, whatever key changed, reloads the value for the
 * key fixed at construction through ChangePinBinding.load and stores it in the owner's prefValue.
 */
package ads.debug;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final AdDebugManager owner;

    public final Context context;

    public final String key;

    public PrefChangeListener(AdDebugManager owner, Context context, String key) {
        this.owner = owner;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {

        this.owner.prefValue.set(ChangePinBinding.load(this.context, this.key));
    }
}
