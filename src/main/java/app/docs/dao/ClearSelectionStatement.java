package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class ClearSelectionStatement extends g1.u_2 {
    public ClearSelectionStatement(DocsDatabase docsDatabase) {
        super(docsDatabase);
    }

    @Override
    public final String c() {
        // Only rows that are both selected and favourite change; all other rows are left
        // untouched.
        return "UPDATE DocsItem SET isSelected = '0'  WHERE isSelected = '1' AND isFavourite = 1";
    }

}
