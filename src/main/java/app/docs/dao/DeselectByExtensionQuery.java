/*
 * Holds a reusable Room statement that clears the selection flag on selected DocsItem rows whose
 * extension matches one of six bound values.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class DeselectByExtensionQuery extends SharedSQLiteStatement {
    public DeselectByExtensionQuery(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Callers bind one extension at each position from 1 to 6.
        return "UPDATE DocsItem SET isSelected = '0' WHERE extension IN (?, ?, ?, ?, ?, ?) AND  isSelected = '1'";
    }

}
