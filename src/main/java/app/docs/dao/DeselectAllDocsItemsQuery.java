package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class DeselectAllDocsItemsQuery extends g1.u_2 {
    public DeselectAllDocsItemsQuery(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Only selected rows are touched, so rows that are already cleared count as unchanged.
        return "UPDATE DocsItem SET isSelected = '0'  WHERE isSelected = '1'";
    }

}
