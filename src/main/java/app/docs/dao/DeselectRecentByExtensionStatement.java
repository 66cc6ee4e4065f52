/*
 * Sets isSelected to '0' on recent DocsItem rows whose extension equals any of six bound values;
 * each execution needs all six placeholders bound.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class DeselectRecentByExtensionStatement extends SharedSQLiteStatement {
    public DeselectRecentByExtensionStatement(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE DocsItem SET isSelected = '0' WHERE isRecent = 1 AND extension IN (?, ?, ?, ?, ?, ?)";
        return _query;
    }

}
