/*
 * Shared Room update that mirrors ClearSelectionStatement: it sets isSelected to '1' on favourite
 * DocsItem rows that are currently '0', with nothing to bind.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class SelectFavouritesStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE DocsItem SET isSelected = '1'  WHERE isSelected = '0' AND isFavourite = 1";
    }

    public SelectFavouritesStatement(DocsDatabase docsDatabase) {
        super(docsDatabase);
    }

}
