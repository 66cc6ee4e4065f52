/*
 * Shared Room update that sets dateFavouriteSorting to '1' on RecentFavouriteItem rows whose
 * filePath equals the value bound at position 1.
 */
package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class FavouriteSortingStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE RecentFavouriteItem SET dateFavouriteSorting = '1' WHERE filePath IN (?)";
    }

    public FavouriteSortingStatement(DocsDatabase docsDatabase) {
        super(docsDatabase);
    }

}
