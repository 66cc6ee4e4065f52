package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

import model.DocModel;

// Delete Query
public final class DocsItemDeleteAdapter extends g1.d_2 {
    public DocsItemDeleteAdapter(DocsDatabase database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `DocsItem` WHERE `path` = ?";
    }

    /**
     * Only path is bound, so the row removed depends on path alone. The other fields are ignored.
     */
    public final void e(k1.f_2 statement, Object value) {
        DocModel entity = (DocModel) value;
        if (entity.path == null) {
            statement.I(1);
        } else {
            statement.i(1, entity.path);
        }
    }

}
