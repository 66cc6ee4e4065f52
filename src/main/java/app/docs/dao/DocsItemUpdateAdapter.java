package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

import model.DocModel;

// Update Query
public final class DocsItemUpdateAdapter extends g1.d_2 {
    public DocsItemUpdateAdapter(DocsDatabase database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        // Twelve SET placeholders plus one in WHERE. OR ABORT stops the statement and undoes its
        // changes on a constraint violation.
        return "UPDATE OR ABORT `DocsItem` SET `path` = ?,`title` = ?,`extension` = ?,`size` = ?,`sizeSorting` = ?,`date` = ?,`dateSorting` = ?,`isFavourite` = ?,`isRecent` = ?,`dateRecentSorting` = ?,`dateFavouriteSorting` = ?,`isSelected` = ? WHERE `path` = ?";
    }

    public final void e(k1.f_2 stmt, Object entity) {
        DocModel value = (DocModel) entity;
        if (value.path == null) {
            stmt.I(1);
        } else {
            stmt.i(1, value.path);
        }
        if (value.title == null) {
            stmt.I(2);
        } else {
            stmt.i(2, value.title);
        }
        if (value.extension == null) {
            stmt.I(3);
        } else {
            stmt.i(3, value.extension);
        }
        if (value.size == null) {
            stmt.I(4);
        } else {
            stmt.i(4, value.size);
        }
        stmt.q(5, value.sizeSorting);
        if (value.date == null) {
            stmt.I(6);
        } else {
            stmt.i(6, value.date);
        }
        stmt.q(7, value.dateSorting);
        stmt.q(8, value.isFavourite);
        stmt.q(9, value.isRecent);
        stmt.q(10, value.dateRecentSorting);
        stmt.q(11, value.dateFavouriteSorting);
        stmt.q(12, value.isSelected);
        // Position 13 reuses the path from position 1, so this update never changes a row's path.
        // DocsItemRenameQuery is the query that sets a new one.
        if (value.path == null) {
            stmt.I(13);
        } else {
            stmt.i(13, value.path);
        }
    }

}
