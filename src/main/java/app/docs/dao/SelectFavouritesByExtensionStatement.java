/*
 * Marks favourite DocsItem rows whose extension equals any of six bound values by setting
 * isSelected to '1'; other rows keep their selection.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class SelectFavouritesByExtensionStatement extends SharedSQLiteStatement {
    public SelectFavouritesByExtensionStatement(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE DocsItem SET isSelected = '1' WHERE isFavourite = 1 AND extension IN (?, ?, ?, ?, ?, ?)";
        return _query;
    }

}
