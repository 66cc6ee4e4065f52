/*
 * Holds a reusable Room statement that deletes the DocsItem row whose path equals the value bound
 * at position 1.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

// Delete Query
public final class DocsItemDeleteQuery extends SharedSQLiteStatement {
    public DocsItemDeleteQuery(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // IN with a single placeholder matches like equality, so one path is bound per execution.
        return "DELETE FROM  DocsItem WHERE  path IN (?)";
    }

}
