/*
 * Reacts to a corrupted SQLite database by collecting its file paths and passing each to
 * A0.c_2.a_2.a. The framework database is first wrapped through B0.d_2.b_2.c_2.a with the stored
 * config. A closed database passes only its own path. An open one reads its attached databases,
 * closes the wrapper, then passes every attached path, or the main path when that list could not
 * be read.
 */
package app.sqlite;

import V5.i_2;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final A0.c_2.a_2 callback;
    public final B0.d_2.a_2 config;

    public CorruptionHandler(A0.c_2.a_2 callback, B0.d_2.a_2 config) {
        this.callback = callback;
        this.config = config;
    }

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        i_2.e(callback, "$callback");
        B0.d_2.a_2 holder = this.config;
        int companionValue = B0.d_2.b_2.h;
        i_2.d(database, "dbObj");
        B0.c_2 wrapper = B0.d_2.b_2.c_2.a(holder, database);
        // Every later check and path lookup uses this underlying database, not the parameter.
        SQLiteDatabase sqliteDb = wrapper.a;
        // Delete the corrupted database file, or every attached one when the database is still open
        if (!sqliteDb.isOpen()) {
            String path = sqliteDb.getPath();
            if (path != null) {
                A0.c_2.a_2.a(path);
            }
        } else {
            // Stays null when getAttachedDbs throws, so the finally block falls back to the main
            // path.
            List<Pair<String, String>> list = null;
            try {
                try {
                    // Read before the close below, while the connection is still open; each pair
                    // holds a database name and its file path.
                    list = sqliteDb.getAttachedDbs();
                } catch (SQLiteException e) {
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // A failed close is swallowed, so the paths are still handled in the finally
                    // block.
                    wrapper.close();
                } catch (IOException e) {
                }
            } finally {
                if (list != null) {
                    for (Pair pair : list) {
                        Object second = pair.second;
                        i_2.d(second, "p.second");
                        A0.c_2.a_2.a((String) second);
                    }
                } else {
                    String path = sqliteDb.getPath();
                    if (path != null) {
                        A0.c_2.a_2.a(path);
                    }
                }
            }
        }
    }
}
