/*
 * Shared Room delete of PageNumberFile rows whose filePath equals the one value bound at position
 * 1; the one-entry IN list acts as equality.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class DeletePageNumberStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM PageNumberFile WHERE filePath IN (?)";
    }

    public DeletePageNumberStatement(DocsDatabase docsDatabase) {
        super(docsDatabase);
    }

}
