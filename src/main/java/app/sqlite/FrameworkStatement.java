/*
 * Extends the program adapter for SQLiteStatement and keeps a typed reference for the execute
 * calls.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

public final class FrameworkStatement extends FrameworkProgram implements A0.f_2 {
    public final SQLiteStatement statement;

    public FrameworkStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final long W() {
        // Returns the new row id, or -1 when the insert fails.
        return statement.executeInsert();
    }

    @Override
    public final int j() {
        // Returns the number of rows the update or delete changed.
        return statement.executeUpdateDelete();
    }
}
