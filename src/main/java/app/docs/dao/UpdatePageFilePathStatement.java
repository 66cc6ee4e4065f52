/*
 * Renames PageNumberFile rows: index 1 takes the new filePath and index 2 the old one, matching
 * how PageNumberDaoImpl.updatePath binds them.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class UpdatePageFilePathStatement extends SharedSQLiteStatement {
    public UpdatePageFilePathStatement(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE PageNumberFile SET filePath = (?) WHERE filePath IN (?)";
        return _query;
    }

}
