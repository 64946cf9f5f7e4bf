/*
 * A compiled statement that takes bound parameters and runs as an insert or as an update/delete.
 */
package app.database;

public interface SqlStatement extends ParameterBinder {
    long executeInsert();

    int executeUpdateDelete();
}
