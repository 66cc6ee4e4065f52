package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class DeselectByExtensionQuery extends g1.u_2 {
    public DeselectByExtensionQuery(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Mirror of SelectByExtensionQuery. It takes six extension values and clears only rows
        // that are currently selected.
        return "UPDATE DocsItem SET isSelected = '0' WHERE extension IN (?, ?, ?, ?, ?, ?) AND  isSelected = '1'";
    }

}
