/*
 * Holds a reusable Room statement that clears the selection flag on DocsItem rows marked selected.
 * Rows already cleared are not rewritten.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class DeselectAllDocsItemsQuery extends SharedSQLiteStatement {
    public DeselectAllDocsItemsQuery(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE DocsItem SET isSelected = '0'  WHERE isSelected = '1'";
    }

}
