/*
 * Holds a reusable Room statement that sets the selection flag on unselected DocsItem rows whose
 * extension equals one of six bound values.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

// Select By Extensions
public final class SelectByExtensionQuery extends SharedSQLiteStatement {
    public SelectByExtensionQuery(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Binding positions run from 1 to 6, one extension each.
        return "UPDATE DocsItem SET isSelected = '1' WHERE extension IN (?, ?, ?, ?, ?, ?) AND  isSelected = '0'";
    }

}
