package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class SelectFavouritesByExtensionStatement extends g1.u_2 {
    public SelectFavouritesByExtensionStatement(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // There are exactly six placeholders, so callers must bind all six; a NULL slot matches no
        // row.
        final String _query = "UPDATE DocsItem SET isSelected = '1' WHERE isFavourite = 1 AND extension IN (?, ?, ?, ?, ?, ?)";
        return _query;
    }

}
