/*
 * Cursor factory that wraps each query in a FrameworkProgram and hands it to holder.val$b.b before
 * building a plain SQLiteCursor.
 */
package app.sqlite;

import V5.i_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class DelegatingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final B0.c_2$a holder;

    public DelegatingCursorFactory(B0.c_2$a holder) {
        this.holder = holder;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String sql, SQLiteQuery query) {
        B0.c_2$a callback = holder;
        callback.getClass();
        SQLiteCursorDriver cursorDriver = (SQLiteCursorDriver) driver;
        i_2.b(query);
        // The wrapper shares the same query object, so anything applied through it affects the
        // query this cursor will run.
        FrameworkProgram frameworkStatement = new FrameworkProgram(query);
        callback.val$b.b(frameworkStatement);
        return (Cursor) new SQLiteCursor(cursorDriver, sql, query);
    }
}
