/*
 * Sets isSelected to '0' on favourite DocsItem rows whose extension equals any of six bound
 * values; SharedSQLiteStatement lets callers reuse one compiled copy.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class DeselectFavouritesByExtensionStatement extends SharedSQLiteStatement {
    public DeselectFavouritesByExtensionStatement(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE DocsItem SET isSelected = '0' WHERE isFavourite = 1 AND extension IN (?, ?, ?, ?, ?, ?)";
        return _query;
    }

}
