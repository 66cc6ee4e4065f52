package app.docs.dao;

import androidx.room.SharedSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

// Rename Query
public final class DocsItemRenameQuery extends SharedSQLiteStatement {
    public DocsItemRenameQuery(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Bind order is new path, then new title, then the current path to match.
        return "UPDATE DocsItem SET path = (?) , title = (?) WHERE path IN (?)";
    }

}
