/*
 * Contract for a SQLite-style connection that runs transactions, compiles statements, executes raw
 * SQL and returns Cursor queries, with an optional CancellationSignal variant; closing releases
 * the connection.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface DatabaseConnection extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    SqlStatement compileStatement(String s);

    void endTransaction();

    void execSQL(String s);

    boolean inTransaction();

    boolean isOpen();

    Cursor query(SqlQuery query);

    Cursor queryWithSignal(SqlQuery query, CancellationSignal signal);

    void setTransactionSuccessful();
}
