package app.docs.dao;

import android.database.Cursor;
import g1.o_2;
import g1.q_2;
import g1.s_2;
import g1.u_2;

import model.DocModel;
import arr.documentreadertwo.data.database.DocsDatabase;

import java.util.ArrayList;

/**
 * Data access for the DocsItem table. Every read here keeps only rows with isRecent = 1, ordered
 * by dateRecentSorting from largest to smallest. Each write runs one statement taken from an
 * updater that is built once in the constructor.
 */
public final class DocsItemDao2 implements DocsSelectionDao {
    public final o_2 database;
    public final DeselectRecentStatement clearFavouritesUpdater;
    public final SelectRecentStatement clearSelectionUpdater;
    public final DeselectRecentByExtensionStatement deleteUpdater;
    public final SelectRecentByExtensionStatement updateUpdater;
    /**
     * All four updaters share this one database and are reused by every call of their methods.
     */
    public DocsItemDao2(DocsDatabase docsDatabase) {
        this.database = docsDatabase;
        this.clearSelectionUpdater = new SelectRecentStatement(docsDatabase);
        this.clearFavouritesUpdater = new DeselectRecentStatement(docsDatabase);
        this.deleteUpdater = new DeselectRecentByExtensionStatement(docsDatabase);
        this.updateUpdater = new SelectRecentByExtensionStatement(docsDatabase);
    }

    @Override
    public final ArrayList getSelectedDocs() {
        // This query has no placeholders. It is used once and handed to l() in the finally block,
        // after the cursor is closed.
        q_2 query = q_2.e(0, "SELECT * FROM DocsItem WHERE isRecent = 1 ORDER BY dateRecentSorting DESC");
        o_2 database;
        database = this.database;
        database.b();
        Cursor cursor = w5.a_2.R(database, query);
        try {
            int pathIndex = q7.b_2.w(cursor, "path");
            int titleIndex = q7.b_2.w(cursor, "title");
            int extensionIndex = q7.b_2.w(cursor, "extension");
            int sizeIndex = q7.b_2.w(cursor, "size");
            int sizeSortingIndex = q7.b_2.w(cursor, "sizeSorting");
            int dateIndex = q7.b_2.w(cursor, "date");
            int dateSortingIndex = q7.b_2.w(cursor, "dateSorting");
            int isFavouriteIndex = q7.b_2.w(cursor, "isFavourite");
            int isRecentIndex = q7.b_2.w(cursor, "isRecent");
            int dateRecentSortingIndex = q7.b_2.w(cursor, "dateRecentSorting");
            int dateFavouriteSortingIndex = q7.b_2.w(cursor, "dateFavouriteSorting");
            int isSelectedIndex = q7.b_2.w(cursor, "isSelected");
            // With no rows the loop is skipped and the method returns an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments are positional and must follow DocModel's parameter order. Text
                // columns may be null, while numeric columns are read with no null check.
                DocModel doc = new DocModel(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(extensionIndex) ? null : cursor.getString(extensionIndex), cursor.isNull(sizeIndex) ? null : cursor.getString(sizeIndex), cursor.getLong(sizeSortingIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.getLong(dateSortingIndex), cursor.getInt(isFavouriteIndex), cursor.getInt(isRecentIndex), cursor.getLong(dateRecentSortingIndex), cursor.getLong(dateFavouriteSortingIndex), cursor.getInt(isSelectedIndex));

                arrayList.add(doc);
            }
            return arrayList;
        } finally {
            // The cursor closes before query.l() is called. Both run even when reading a row
            // throws.
            cursor.close();
            query.l();
        }
    }

    @Override
    public final ArrayList getSelectedByExtensions(String extension1, String extension2, String extension3, String extension4, String extension5, 
                                                     String extension6) {
        // Exactly six placeholders, bound at 1-based positions 1 to 6. A caller with fewer
        // extensions still passes six values. Repeating one, e.g. ("pdf", "pdf", "doc", "doc",
        // "txt", "txt"), still returns each matching row once, because IN only tests membership.
        q_2 query = q_2.e(6, "SELECT * FROM DocsItem WHERE isRecent = 1 AND extension IN (?, ?, ?, ?, ?, ?) ORDER BY dateRecentSorting DESC");
        if (extension1 == null) {
            query.I(1);
        } else {
            query.i(1, extension1);
        }
        if (extension2 == null) {
            query.I(2);
        } else {
            query.i(2, extension2);
        }
        if (extension3 == null) {
            query.I(3);
        } else {
            query.i(3, extension3);
        }
        if (extension4 == null) {
            query.I(4);
        } else {
            query.i(4, extension4);
        }
        if (extension5 == null) {
            query.I(5);
        } else {
            query.i(5, extension5);
        }
        if (extension6 == null) {
            query.I(6);
        } else {
            query.i(6, extension6);
        }
        o_2 database;
        database = this.database;
        database.b();
        Cursor cursor = w5.a_2.R(database, query);
        try {
            int pathIndex = q7.b_2.w(cursor, "path");
            int titleIndex = q7.b_2.w(cursor, "title");
            int extensionIndex = q7.b_2.w(cursor, "extension");
            int sizeIndex = q7.b_2.w(cursor, "size");
            int sizeSortingIndex = q7.b_2.w(cursor, "sizeSorting");
            int dateIndex = q7.b_2.w(cursor, "date");
            int dateSortingIndex = q7.b_2.w(cursor, "dateSorting");
            int isFavouriteIndex = q7.b_2.w(cursor, "isFavourite");
            int isRecentIndex = q7.b_2.w(cursor, "isRecent");
            int dateRecentSortingIndex = q7.b_2.w(cursor, "dateRecentSorting");
            int dateFavouriteSortingIndex = q7.b_2.w(cursor, "dateFavouriteSorting");
            int isSelectedIndex = q7.b_2.w(cursor, "isSelected");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DocModel doc = new DocModel(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(extensionIndex) ? null : cursor.getString(extensionIndex), cursor.isNull(sizeIndex) ? null : cursor.getString(sizeIndex), cursor.getLong(sizeSortingIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.getLong(dateSortingIndex), cursor.getInt(isFavouriteIndex), cursor.getInt(isRecentIndex), cursor.getLong(dateRecentSortingIndex), cursor.getLong(dateFavouriteSortingIndex), cursor.getInt(isSelectedIndex));

                arrayList.add(doc);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public final void clearSelectedRecent() {
        o_2 database;
        database = this.database;
        database.b();
        u_2 clearFavouritesUpdater = this.clearFavouritesUpdater;
        // The statement is fetched before c(). d(statement) sits in finally after database.j(), so
        // it runs on success and on failure alike.
        k1.f_2 statement = clearFavouritesUpdater.a();
        database.c();
        try {
            // m() is reached only when statement.j() returns normally.
            statement.j();
            database.m();
        } finally {
            database.j();
            clearFavouritesUpdater.d(statement);
        }
    }

    @Override
    public final void deselectRecentByExtensions(String extension1, String extension2, String extension3, String extension4, String extension5, 
                                                   String extension6) {
        o_2 database;
        database = this.database;
        database.b();
        u_2 deleteUpdater = this.deleteUpdater;
        // The updater's statement must take exactly six parameters, bound at positions 1 to 6 as
        // in getSelectedByExtensions. All binding is done before c().
        k1.f_2 statement = deleteUpdater.a();
        if (extension1 == null) {
            statement.I(1);
        } else {
            statement.i(1, extension1);
        }
        if (extension2 == null) {
            statement.I(2);
        } else {
            statement.i(2, extension2);
        }
        if (extension3 == null) {
            statement.I(3);
        } else {
            statement.i(3, extension3);
        }
        if (extension4 == null) {
            statement.I(4);
        } else {
            statement.i(4, extension4);
        }
        if (extension5 == null) {
            statement.I(5);
        } else {
            statement.i(5, extension5);
        }
        if (extension6 == null) {
            statement.I(6);
        } else {
            statement.i(6, extension6);
        }
        database.c();
        try {
            statement.j();
            database.m();
        } finally {
            database.j();
            deleteUpdater.d(statement);
        }
    }

    @Override
    public final s_2 getSelectedLiveData() {
        q_2 query = q_2.e(0, "SELECT * FROM DocsItem WHERE isRecent = 1 ORDER BY dateRecentSorting DESC");
        // l() is not called on this query here. RecentItemsCallable keeps it and calls l() only
        // from its finalize. The table array names DocsItem, the only table the query reads.
        return this.database.e.b(new String[]{"DocsItem"}, new RecentItemsCallable(this, query));
    }

    @Override
    public final s_2 getSelectedByExtensionsLiveData(String extension1, String extension2, String extension3, 
                                                      String extension4, 
                                                      String extension5, String extension6) {
        // The arguments are bound once, here. The callable reuses the same bound query on every
        // run, so later changes need a new call to this method.
        q_2 query = q_2.e(6, "SELECT * FROM DocsItem WHERE isRecent = 1 AND extension IN (?, ?, ?, ?, ?, ?) ORDER BY dateRecentSorting DESC");
        if (extension1 == null) {
            query.I(1);
        } else {
            query.i(1, extension1);
        }
        if (extension2 == null) {
            query.I(2);
        } else {
            query.i(2, extension2);
        }
        if (extension3 == null) {
            query.I(3);
        } else {
            query.i(3, extension3);
        }
        if (extension4 == null) {
            query.I(4);
        } else {
            query.i(4, extension4);
        }
        if (extension5 == null) {
            query.I(5);
        } else {
            query.i(5, extension5);
        }
        if (extension6 == null) {
            query.I(6);
        } else {
            query.i(6, extension6);
        }
        // Ownership of the bound query passes to RecentByExtensionsCallable, as in
        // getSelectedLiveData.
        return this.database.e.b(new String[]{"DocsItem"}, new RecentByExtensionsCallable(this, query));
    }

    @Override
    public final void resetSelection() {
        o_2 database;
        database = this.database;
        database.b();
        u_2 clearSelectionUpdater = this.clearSelectionUpdater;
        // This follows the same order as clearSelectedRecent, but uses clearSelectionUpdater's
        // statement and binds no parameters.
        k1.f_2 statement = clearSelectionUpdater.a();
        database.c();
        try {
            statement.j();
            database.m();
        } finally {
            database.j();
            clearSelectionUpdater.d(statement);
        }
    }

    @Override
    public final void selectRecentByExtensions(String extension1, String extension2, String extension3, String extension4, String extension5, 
                                                 String extension6) {
        o_2 database;
        database = this.database;
        database.b();
        u_2 updateUpdater = this.updateUpdater;
        // The binding and transaction order match deselectRecentByExtensions, using
        // updateUpdater's statement instead.
        k1.f_2 statement = updateUpdater.a();
        if (extension1 == null) {
            statement.I(1);
        } else {
            statement.i(1, extension1);
        }
        if (extension2 == null) {
            statement.I(2);
        } else {
            statement.i(2, extension2);
        }
        if (extension3 == null) {
            statement.I(3);
        } else {
            statement.i(3, extension3);
        }
        if (extension4 == null) {
            statement.I(4);
        } else {
            statement.i(4, extension4);
        }
        if (extension5 == null) {
            statement.I(5);
        } else {
            statement.i(5, extension5);
        }
        if (extension6 == null) {
            statement.I(6);
        } else {
            statement.i(6, extension6);
        }
        database.c();
        try {
            statement.j();
            database.m();
        } finally {
            database.j();
            updateUpdater.d(statement);
        }
    }
}
