/*
 * Marks recent DocsItem rows whose extension equals any of six bound values by setting isSelected
 * to '1'; all six placeholders need binding.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class SelectRecentByExtensionStatement extends SharedSQLiteStatement {
    public SelectRecentByExtensionStatement(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE DocsItem SET isSelected = '1' WHERE isRecent = 1 AND extension IN (?, ?, ?, ?, ?, ?)";
        return _query;
    }

}
