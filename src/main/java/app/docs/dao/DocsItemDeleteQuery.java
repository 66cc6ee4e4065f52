package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

// Delete Query
public final class DocsItemDeleteQuery extends g1.u_2 {
    public DocsItemDeleteQuery(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // The single placeholder inside IN matches one path per execution, not a list.
        return "DELETE FROM  DocsItem WHERE  path IN (?)";
    }

}
