/*
 * Deletes a DocsItem row by its path column, binding the path of a DocModel as the statement's
 * only parameter.
 */
package app.docs.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

import model.DocModel;

// Delete Query
public final class DocsItemDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public DocsItemDeleteAdapter(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `DocsItem` WHERE `path` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        DocModel entity = (DocModel) value;
        // A null path is bound as NULL, and since `path = NULL` is never true in SQL, such an
        // entity deletes no row.
        if (entity.path == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.path);
        }
    }

}
