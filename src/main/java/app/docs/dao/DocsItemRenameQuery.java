package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

// Rename Query
public final class DocsItemRenameQuery extends g1.u_2 {
    public DocsItemRenameQuery(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Bind order is new path, then new title, then the current path to match.
        return "UPDATE DocsItem SET path = (?) , title = (?) WHERE path IN (?)";
    }

}
