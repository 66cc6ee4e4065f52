package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class DeselectRecentByExtensionStatement extends g1.u_2 {
    public DeselectRecentByExtensionStatement(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Applies to recent rows only, with six extension slots. A NULL slot matches no row.
        final String _query = "UPDATE DocsItem SET isSelected = '0' WHERE isRecent = 1 AND extension IN (?, ?, ?, ?, ?, ?)";
        return _query;
    }

}
