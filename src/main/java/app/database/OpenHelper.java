/*
 * Sets out how a database helper is built and opened. A Factory turns a Configuration (context,
 * file name, Callback and storage flags) into an OpenHelper, which hands out a writable
 * DatabaseConnection. The Callback carries the target schema version and receives the configure,
 * create, open, upgrade and downgrade hooks with the framework database. Callback also offers a
 * static helper that removes a database file by name.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.sqlite.FrameworkDatabase;

import java.io.Closeable;
import java.io.File;

public interface OpenHelper extends Closeable {
    DatabaseConnection getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean b);

    abstract class Callback {
        public final int version;

        /**
         * The version is stored as given; nothing here checks its range.
         */
        public Callback(int i) {
            this.version = i;
        }

        /**
         * Returns without deleting for ":memory:" in any letter case, and for a name that is empty
         * or only blank characters. Otherwise it passes the name to SQLiteDatabase.deleteDatabase
         * and ignores any exception from it.
         */
        public static void deleteDatabase(String string) {
            if (string.equalsIgnoreCase(":memory:")) {
                return;
            }
            // Trim characters up to ' ' from both ends; a blank name has no file to delete.
            int end = string.length() - 1;
            int start = 0;
            // Zero while skipping blanks at the front, one once a non-blank is found and the scan
            // moves to the back.
            int startFound = 0;
            while (start <= end) {
                // Reads from the front until a non-blank char appears, then from the back.
                int index = startFound == 0 ? start : end;
                boolean isBlank = Intrinsics.compare(string.charAt(index), 32) <= 0;
                if (startFound == 0) {
                    if (isBlank) {
                        ++start;
                        continue;
                    }
                    startFound = 1;
                    continue;
                }
                // The back scan stops at the last non-blank char, so only trailing blanks are
                // dropped.
                if (!isBlank) break;
                --end;
            }
            // For "  " the front scan moves start past end (2 > 1), so subSequence(2, 2) is empty
            // and nothing is deleted. The trimmed text is used only for this check; the original
            // string builds the File.
            if (string.subSequence(start, end + 1).toString().length() == 0) {
                return;
            }
            try {
                SQLiteDatabase.deleteDatabase(new File(string));
            } catch (Exception e) {}
        }

        public abstract void onConfigure(FrameworkDatabase db);

        public abstract void onCreate(FrameworkDatabase db);

        public abstract void onDowngrade(FrameworkDatabase db, int oldVersion, int newVersion);

        public abstract void onOpen(FrameworkDatabase db);

        public abstract void onUpgrade(FrameworkDatabase db, int oldVersion, int newVersion);
    }

    final class Configuration {
        public final Context context;
        public final Callback callback;
        public final boolean useNoBackupDirectory;
        public final boolean allowDataLoss;
        public final String name;

        public Configuration(Context context, String name, Callback callback, boolean useNoBackupDirectory, boolean allowDataLoss) {
            // Only callback is checked, and a null one throws here; context and name may be null.
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
            this.allowDataLoss = allowDataLoss;
        }
    }

    interface Factory {
        OpenHelper create(Configuration configuration);
    }
}
