/*
 * Cursor factory that passes each query, wrapped in a FrameworkProgram, to the stored callback's b
 * method and then returns a standard SQLiteCursor.
 */
package app.sqlite;

import V5.i_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class TracingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final A0.e_2 callback;

    public TracingCursorFactory(A0.e_2 callback) {
        this.callback = callback;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String sql, SQLiteQuery query) {
        A0.e_2 traceCallback = callback;
        i_2.b(query);
        // Runs before the cursor exists, and the wrapper shares the query object the cursor will
        // execute.
        traceCallback.b(new FrameworkProgram(query));
        return new SQLiteCursor(driver, sql, query);
    }
}
