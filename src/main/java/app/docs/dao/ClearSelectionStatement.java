/*
 * Shared Room update that sets isSelected to '0' on favourite DocsItem rows that are currently
 * '1'; nothing needs binding.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class ClearSelectionStatement extends SharedSQLiteStatement {
    public ClearSelectionStatement(DocsDatabase docsDatabase) {
        super(docsDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE DocsItem SET isSelected = '0'  WHERE isSelected = '1' AND isFavourite = 1";
    }

}
