/*
 * Overwrites pageNumber on rows whose filePath matches; when no row matches nothing changes, and
 * no row is inserted.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class UpdatePageNumberStatement extends SharedSQLiteStatement {
    public UpdatePageNumberStatement(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE PageNumberFile SET pageNumber = (?) WHERE filePath IN (?)";
        return _query;
    }

}
