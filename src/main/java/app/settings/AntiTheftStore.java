/*
 * Reads and writes anti-theft settings in the app-private preferences file "AntiTheftCopyPrefs": a
 * stored password string and a session counter that can be rewritten.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A light storage wrapper for handling anti-theft feature SharedPreferences
 */
public final class AntiTheftStore {

    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public AntiTheftStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("AntiTheftCopyPrefs", Context.MODE_PRIVATE);
        // One editor serves every setSession call, and apply() persists each change
        // asynchronously.
        editor = prefs.edit();
    }


    public final String getUserPassword() {
        // Null when no password has been saved.
        return prefs.getString("userPassword", null);
    }

    public final int getSessionCount() {
        return prefs.getInt("session", 0);
    }

    public final void setSession(int value) {
        editor.putInt("session", value);
        editor.apply();
    }
}
