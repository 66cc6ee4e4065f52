/*
 * Clears isSelected on every recent DocsItem row currently marked '1'; it has no placeholders, so
 * callers acquire and execute it without binding anything.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class DeselectRecentStatement extends SharedSQLiteStatement {
    public DeselectRecentStatement(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE DocsItem SET isSelected = '0'  WHERE isSelected = '1' AND isRecent = 1";
        return _query;
    }

}
