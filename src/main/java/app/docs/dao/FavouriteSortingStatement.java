package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class FavouriteSortingStatement extends g1.u_2 {
    @Override
    public final String c() {
        // Sets dateFavouriteSorting to the constant '1' for the single filePath bound to IN (?).
        return "UPDATE RecentFavouriteItem SET dateFavouriteSorting = '1' WHERE filePath IN (?)";
    }

    public FavouriteSortingStatement(DocsDatabase docsDatabase) {
        super(docsDatabase);
    }

}
