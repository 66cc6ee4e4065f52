/*
 * Overwrites every column of a DocsItem row from a DocModel and finds the row by its path.
 * createQuery gives the update, and bind fills its thirteen placeholders in order.
 */
package app.docs.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

import model.DocModel;

// Update Query
public final class DocsItemUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public DocsItemUpdateAdapter(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes. The
        // WHERE path receives the same value written to path, so this form can never move a row to
        // a new path.
        return "UPDATE OR ABORT `DocsItem` SET `path` = ?,`title` = ?,`extension` = ?,`size` = ?,`sizeSorting` = ?,`date` = ?,`dateSorting` = ?,`isFavourite` = ?,`isRecent` = ?,`dateRecentSorting` = ?,`dateFavouriteSorting` = ?,`isSelected` = ? WHERE `path` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        DocModel value = (DocModel) entity;
        // Positions 1 to 12 follow the SET list, and null strings are bound as NULL.
        if (value.path == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.path);
        }
        if (value.title == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.title);
        }
        if (value.extension == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.extension);
        }
        if (value.size == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.size);
        }
        stmt.bindLong(5, value.sizeSorting);
        if (value.date == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.date);
        }
        stmt.bindLong(7, value.dateSorting);
        stmt.bindLong(8, value.isFavourite);
        stmt.bindLong(9, value.isRecent);
        stmt.bindLong(10, value.dateRecentSorting);
        stmt.bindLong(11, value.dateFavouriteSorting);
        stmt.bindLong(12, value.isSelected);
        // Position 13 feeds the WHERE clause with the same path as position 1. A null path matches
        // no row, because path = NULL is never true.
        if (value.path == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.path);
        }
    }

}
