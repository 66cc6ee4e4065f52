package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

// Select Query
public final class SelectAllDocsItemsQuery extends g1.u_2 {
    public SelectAllDocsItemsQuery(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Despite the comment above, this is an UPDATE. It flags every unselected row and leaves
        // selected rows untouched.
        return "UPDATE DocsItem SET isSelected = '1'  WHERE isSelected = '0'";
    }

}
