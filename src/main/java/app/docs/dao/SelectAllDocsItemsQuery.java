/*
 * Holds a reusable Room statement that marks unselected DocsItem rows as selected. Rows with other
 * isSelected values stay unchanged.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

// Select Query
public final class SelectAllDocsItemsQuery extends SharedSQLiteStatement {
    public SelectAllDocsItemsQuery(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE DocsItem SET isSelected = '1'  WHERE isSelected = '0'";
    }

}
