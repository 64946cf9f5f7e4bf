/*
 * Turns a resource ID into its entry name and falls back to marker text instead of throwing.
 */
package app.resource;

import app.helpers.StringHelpers;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("LogConditional")
public final class ResourceNames {
    public static String getResourceName(Context context, int id) {
        // -1 gives "UNKNOWN". An ID the resources cannot resolve throws, and the catch returns
        // StringHelpers.concat of the ID and "?".
        try {
            return id != -1 ? context.getResources().getResourceEntryName(id) : "UNKNOWN";
        } catch (Exception e) {
            return StringHelpers.concat(id, "?");
        }
    }

}
