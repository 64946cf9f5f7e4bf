/*
 * Binds blob, double, long, null or string values to numbered parameters of a statement.
 */
package app.database;

import java.io.Closeable;

public interface ParameterBinder extends Closeable {
    void bindBlob(int i, byte[] value);

    void bindDouble(int i, double value);

    void bindLong(int i, long value);

    void bindNull(int i);

    void bindString(int i, String s);
}
