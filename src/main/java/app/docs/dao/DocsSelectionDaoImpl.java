/*
 * Serves the recent list in three ways: blocking reads that map each row's columns by name into
 * DocModel, LiveData reads whose pooled query goes to a callable that Room re-runs after each
 * DocsItem change, and writes that run one shared statement inside a transaction. Every blocking
 * call first asserts it is outside a suspending transaction. Each query or statement is released
 * either here in a finally block or by the callable that takes it. The four extension-based
 * methods always take six values, with null for unused slots.
 */
package app.docs.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.DocModel;
import arr.documentreadertwo.data.database.DocsDatabase;

import java.util.ArrayList;

/**
 * Data access for the DocsItem table. Every read here keeps only rows with isRecent = 1, ordered
 * by dateRecentSorting from largest to smallest. Each write runs one statement taken from an
 * updater that is built once in the constructor.
 */
public final class DocsSelectionDaoImpl implements DocsSelectionDao {
    /**
     * All queries, statements and the invalidation tracker come from this database, the
     * DocsDatabase given to the constructor.
     */
    public final RoomDatabase database;
    /**
     * Holds the statement for clearSelectedRecent; each of these four updaters lends out a
     * statement via acquire and takes it back via release.
     */
    public final DeselectRecentStatement deselectRecentStatement;
    /**
     * Used by resetSelection, with no parameters bound.
     */
    public final SelectRecentStatement selectRecentStatement;
    /**
     * Used by deselectRecentByExtensions; its statement takes six extension parameters.
     */
    public final DeselectRecentByExtensionStatement deselectRecentByExtensionStatement;
    /**
     * Used by selectRecentByExtensions with the same six parameters.
     */
    public final SelectRecentByExtensionStatement selectRecentByExtensionStatement;
    /**
     * All four updaters share this one database and are reused by every call of their methods.
     */
    public DocsSelectionDaoImpl(DocsDatabase docsDatabase) {
        this.database = docsDatabase;
        this.selectRecentStatement = new SelectRecentStatement(docsDatabase);
        this.deselectRecentStatement = new DeselectRecentStatement(docsDatabase);
        this.deselectRecentByExtensionStatement = new DeselectRecentByExtensionStatement(docsDatabase);
        this.selectRecentByExtensionStatement = new SelectRecentByExtensionStatement(docsDatabase);
    }

    /**
     * Blocking read of every recent row; Room throws if it runs on the main thread unless the
     * database allows main-thread queries.
     */
    @Override
    public final ArrayList getSelectedDocs() {
        // This query has no placeholders. It is used once and handed to release() in the finally block,
        // after the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem WHERE isRecent = 1 ORDER BY dateRecentSorting DESC", 0);
        // Checks that the caller is not inside a Room suspending transaction before the blocking
        // query runs.
        database.assertNotSuspendingTransaction();
        // False asks DBUtil for the live cursor rather than a copy, and null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Indices are looked up by column name, so table column order does not matter; a
            // missing column throws IllegalArgumentException before any row is read.
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int extensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int sizeSortingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sizeSorting");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dateSortingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateSorting");
            int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            int isRecentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecent");
            int dateRecentSortingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateRecentSorting");
            int dateFavouriteSortingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateFavouriteSorting");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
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
            // The cursor closes before query.release() is called. Both run even when reading a row
            // throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Blocking read of recent rows whose extension is one of the six values, largest
     * dateRecentSorting first.
     */
    @Override
    public final ArrayList getSelectedByExtensions(String extension1, String extension2, String extension3, String extension4, String extension5, 
                                                     String extension6) {
        // Exactly six placeholders, bound at 1-based positions 1 to 6. A caller with fewer
        // extensions still passes six values. Repeating one, e.g. ("pdf", "pdf", "doc", "doc",
        // "txt", "txt"), still returns each matching row once, because IN only tests membership.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem WHERE isRecent = 1 AND extension IN (?, ?, ?, ?, ?, ?) ORDER BY dateRecentSorting DESC", 6);
        // A null binds SQL NULL, which matches no row in the IN list; for example, ("pdf", null,
        // null, null, null, null) returns only recent pdf rows, and six nulls return an empty
        // list.
        if (extension1 == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, extension1);
        }
        if (extension2 == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, extension2);
        }
        if (extension3 == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, extension3);
        }
        if (extension4 == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, extension4);
        }
        if (extension5 == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, extension5);
        }
        if (extension6 == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, extension6);
        }
        // From here the read is the same as getSelectedDocs, including closing the cursor before
        // releasing the query.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int extensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int sizeSortingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sizeSorting");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dateSortingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateSorting");
            int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            int isRecentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecent");
            int dateRecentSortingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateRecentSorting");
            int dateFavouriteSortingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateFavouriteSorting");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // As in getSelectedDocs, no match gives an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Same positional DocModel construction as getSelectedDocs; a change to DocModel's
                // parameters must be made in both.
                DocModel doc = new DocModel(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(extensionIndex) ? null : cursor.getString(extensionIndex), cursor.isNull(sizeIndex) ? null : cursor.getString(sizeIndex), cursor.getLong(sizeSortingIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.getLong(dateSortingIndex), cursor.getInt(isFavouriteIndex), cursor.getInt(isRecentIndex), cursor.getLong(dateRecentSortingIndex), cursor.getLong(dateFavouriteSortingIndex), cursor.getInt(isSelectedIndex));

                arrayList.add(doc);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs deselectRecentStatement once with nothing bound, committing only if the update returns
     * normally.
     */
    @Override
    public final void clearSelectedRecent() {
        database.assertNotSuspendingTransaction();
        // The statement is fetched before beginTransaction(). release(statement) sits in finally after database.endTransaction(), so
        // it runs on success and on failure alike.
        SupportSQLiteStatement statement = deselectRecentStatement.acquire();
        database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only when statement.executeUpdateDelete() returns normally.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Commits if setTransactionSuccessful ran and otherwise rolls back, so a failed update
            // leaves no change behind.
            database.endTransaction();
            deselectRecentStatement.release(statement);
        }
    }

    /**
     * Runs deselectRecentByExtensionStatement for the given extensions; null slots bind NULL.
     */
    @Override
    public final void deselectRecentByExtensions(String extension1, String extension2, String extension3, String extension4, String extension5, 
                                                   String extension6) {
        database.assertNotSuspendingTransaction();
        // The updater's statement must take exactly six parameters, bound at positions 1 to 6 as
        // in getSelectedByExtensions. All binding is done before beginTransaction().
        SupportSQLiteStatement statement = deselectRecentByExtensionStatement.acquire();
        if (extension1 == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, extension1);
        }
        if (extension2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, extension2);
        }
        if (extension3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, extension3);
        }
        if (extension4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, extension4);
        }
        if (extension5 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, extension5);
        }
        if (extension6 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, extension6);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Commits or rolls back first, then the statement returns to its updater for the next
            // call.
            database.endTransaction();
            deselectRecentByExtensionStatement.release(statement);
        }
    }

    /**
     * LiveData over all recent rows; Room runs the query off the main thread when the LiveData
     * becomes active and again after each DocsItem change.
     */
    @Override
    public final LiveData getSelectedLiveData() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem WHERE isRecent = 1 ORDER BY dateRecentSorting DESC", 0);
        // release() is not called on this query here. RecentItemsCallable keeps it and calls release() only
        // from its finalize. The table array names DocsItem, the only table the query reads.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"DocsItem"}, new RecentItemsCallable(this, query));
    }

    /**
     * LiveData over recent rows with one of six extensions; each call makes a new LiveData with
     * its own bound query.
     */
    @Override
    public final LiveData getSelectedByExtensionsLiveData(String extension1, String extension2, String extension3, 
                                                      String extension4, 
                                                      String extension5, String extension6) {
        // The arguments are bound once, here. The callable reuses the same bound query on every
        // run, so later changes need a new call to this method.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem WHERE isRecent = 1 AND extension IN (?, ?, ?, ?, ?, ?) ORDER BY dateRecentSorting DESC", 6);
        // Null slots bind NULL, so unused positions match no row, as in getSelectedByExtensions.
        if (extension1 == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, extension1);
        }
        if (extension2 == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, extension2);
        }
        if (extension3 == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, extension3);
        }
        if (extension4 == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, extension4);
        }
        if (extension5 == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, extension5);
        }
        if (extension6 == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, extension6);
        }
        // Ownership of the bound query passes to RecentByExtensionsCallable, as in
        // getSelectedLiveData.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"DocsItem"}, new RecentByExtensionsCallable(this, query));
    }

    /**
     * Runs selectRecentStatement once with nothing bound, in its own transaction.
     */
    @Override
    public final void resetSelection() {
        database.assertNotSuspendingTransaction();
        // This follows the same order as clearSelectedRecent, but uses selectRecentStatement's
        // statement and binds no parameters.
        SupportSQLiteStatement statement = selectRecentStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // The statement returns to selectRecentStatement on commit and on rollback alike.
            database.endTransaction();
            selectRecentStatement.release(statement);
        }
    }

    /**
     * Runs selectRecentByExtensionStatement for the six given extensions; for example, ("doc",
     * "docx", null, null, null, null) binds two strings and four NULLs.
     */
    @Override
    public final void selectRecentByExtensions(String extension1, String extension2, String extension3, String extension4, String extension5, 
                                                 String extension6) {
        database.assertNotSuspendingTransaction();
        // The binding and transaction order match deselectRecentByExtensions, using
        // selectRecentByExtensionStatement's statement instead.
        SupportSQLiteStatement statement = selectRecentByExtensionStatement.acquire();
        if (extension1 == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, extension1);
        }
        if (extension2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, extension2);
        }
        if (extension3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, extension3);
        }
        if (extension4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, extension4);
        }
        if (extension5 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, extension5);
        }
        if (extension6 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, extension6);
        }
        database.beginTransaction();
        try {
            // The number of changed rows is not passed back to the caller.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Ends the transaction before handing the statement back, as every write in this class
            // does.
            database.endTransaction();
            selectRecentByExtensionStatement.release(statement);
        }
    }
}
