/*
 * Writes a DocModel into the DocsItem table. createQuery supplies a twelve-column insert, and bind
 * copies the entity's fields into its placeholders; the Room insertion adapter drives the two.
 */
package app.docs.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;

import model.DocModel;

// Insert Query
public final class DocsItemInsertAdapter extends EntityInsertionAdapter {
    public DocsItemInsertAdapter(DocsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint of the table removes the
        // conflicting row and takes its place instead of failing the insert.
        return "INSERT OR REPLACE INTO `DocsItem` (`path`,`title`,`extension`,`size`,`sizeSorting`,`date`,`dateSorting`,`isFavourite`,`isRecent`,`dateRecentSorting`,`dateFavouriteSorting`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds in the column order of createQuery(), so positions 1 to 12 must stay aligned with that list.
     * Null strings go through bindNull, others through bindString.
     */
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        // The cast throws ClassCastException if the adapter is given anything other than a
        // DocModel.
        DocModel value = (DocModel) entity;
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
        // Numeric fields get no null branch and are always bound as integers, with the int flags
        // widened to long.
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
    }

}
