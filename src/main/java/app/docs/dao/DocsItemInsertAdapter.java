package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

import model.DocModel;

// Insert Query
public final class DocsItemInsertAdapter extends g1.d_2 {
    public DocsItemInsertAdapter(DocsDatabase database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // With OR REPLACE, a row that clashes with an existing one on a unique constraint replaces
        // it instead of failing the insert.
        return "INSERT OR REPLACE INTO `DocsItem` (`path`,`title`,`extension`,`size`,`sizeSorting`,`date`,`dateSorting`,`isFavourite`,`isRecent`,`dateRecentSorting`,`dateFavouriteSorting`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds in the column order of c(), so positions 1 to 12 must stay aligned with that list.
     * Null strings go through I, others through i.
     */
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
    }

}
