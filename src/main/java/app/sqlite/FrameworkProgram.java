/*
 * Adapts an Android SQLiteProgram to A0.d_2, forwarding every bind and close to the same delegate.
 * Indexes are passed through unchanged, so they follow SQLite's 1-based parameter numbering.
 */
package app.sqlite;

import V5.i_2;

import android.database.sqlite.SQLiteProgram;

public class FrameworkProgram implements A0.d_2 {
    public final SQLiteProgram delegate;

    public FrameworkProgram(SQLiteProgram delegate) {
        i_2.e(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void y(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public final void l(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public final void t(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public final void I(int index) {
        // Null values must come through this method, because the delegate's bindString rejects a
        // null string.
        delegate.bindNull(index);
    }

    @Override
    public final void h(int index, String value) {
        i_2.e(value, "value");
        delegate.bindString(index, value);
    }

    @Override
    public final void close() {
        delegate.close();
    }
}
