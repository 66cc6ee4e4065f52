package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class SelectRecentStatement extends g1.u_2 {
    public SelectRecentStatement(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        final String _query = "UPDATE DocsItem SET isSelected = '1'  WHERE isSelected = '0' AND isRecent = 1";
        return _query;
    }

}
