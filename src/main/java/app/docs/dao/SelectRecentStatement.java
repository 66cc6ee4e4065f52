/*
 * Marks every recent DocsItem row that is currently '0' as selected; no placeholders, so it runs
 * without binding.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class SelectRecentStatement extends SharedSQLiteStatement {
    public SelectRecentStatement(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE DocsItem SET isSelected = '1'  WHERE isSelected = '0' AND isRecent = 1";
        return _query;
    }

}
