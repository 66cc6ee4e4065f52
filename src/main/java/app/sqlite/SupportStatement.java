/*
 * Adds insert and update-or-delete execution to a bindable program.
 */
package app.sqlite;

public interface SupportStatement extends SupportSQLiteProgram {
    long executeInsert();

    int executeUpdateDelete();
}
