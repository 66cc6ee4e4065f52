/*
 * Implements DocsItemDao over the DocsItem table with Room. Writes use statement holders built
 * once in the constructor, and reads use RoomSQLiteQuery objects acquired per call. Most writes
 * acquire and bind a statement, execute it between beginTransaction() and endTransaction(), mark
 * success only after execution returns, and release the statement on every exit path. Blocking row
 * reads look up twelve columns by name, build DocModel objects, then close the cursor and release
 * the query. LiveData reads hand the bound query to a callable that Room reruns when DocsItem
 * changes. List writes run chunks through nested transactions inside one outer transaction.
 */
package app.docs.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;
import kotlin.collections.CollectionsKt;
import model.DocModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DocsItemDaoImpl implements DocsItemDao {
    /**
     * The one database behind every statement and query here; it also supplies the transaction
     * calls and the invalidation tracker used by the LiveData methods.
     */
    public final RoomDatabase database;
    /**
     * These nine holders are created once in the constructor and reused by every call, and the SQL
     * each runs comes from its own class.
     */
    public final DocsItemInsertAdapter docsItemInsertAdapter;
    public final DocsItemDeleteAdapter docsItemDeleteAdapter;
    public final DocsItemUpdateAdapter docsItemUpdateAdapter;
    public final DocsItemDeleteQuery deleteByPathStatement;
    public final DocsItemRenameQuery renameStatement;
    public final DeselectAllDocsItemsQuery clearSelectedStatement;
    public final SelectAllDocsItemsQuery selectAllStatement;
    public final SelectByExtensionQuery selectByExtensionStatement;
    public final DeselectByExtensionQuery deselectByExtensionStatement;

    /**
     * Each statement object is shared by every call to its method; acquire() is always paired with a
     * later release() on the same object.
     */
    public DocsItemDaoImpl(DocsDatabase database) {
        this.database = database;
        docsItemInsertAdapter = new DocsItemInsertAdapter(database);
        docsItemDeleteAdapter = new DocsItemDeleteAdapter(database);
        docsItemUpdateAdapter = new DocsItemUpdateAdapter(database);
        deleteByPathStatement = new DocsItemDeleteQuery(database);
        renameStatement = new DocsItemRenameQuery(database);
        clearSelectedStatement = new DeselectAllDocsItemsQuery(database);
        selectAllStatement = new SelectAllDocsItemsQuery(database);
        selectByExtensionStatement = new SelectByExtensionQuery(database);
        deselectByExtensionStatement = new DeselectByExtensionQuery(database);
    }

    /**
     * Runs clearSelectedStatement once with nothing bound, inside its own transaction;
     * clearFavouriteSelection runs the same holder with the same steps.
     */
    @Override
    public final void clearFavourites() {
        // Room throws here if this thread is inside a coroutine-based transaction, where a
        // blocking call is not allowed; the list writes insertFavourites and updateDocs leave this
        // check to the chunk methods they call.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = clearSelectedStatement.acquire();
        // The try opens right after beginTransaction(), so endTransaction() in finally pairs with every beginTransaction() that returned.
        database.beginTransaction();
        try {
            // The affected-row count returned by executeUpdateDelete() is discarded.
            statement.executeUpdateDelete();
            // setTransactionSuccessful() is reached only when statement.executeUpdateDelete() returned normally; an exception skips it and
            // still runs the finally block.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // release() runs on every exit path, success or exception, and always after endTransaction() on the
            // database.
            clearSelectedStatement.release(statement);
        }
    }

    /**
     * Observes rows whose isSelected equals '1'. The callable gets this DAO and the bound query,
     * and Room reruns it when DocsItem changes, as it does for every LiveData method here.
     */
    @Override
    public final LiveData getFavouritesLiveData() {
        // Across this class the second argument to acquire equals the number of ? in the SQL, here 0.
        // isSelected is compared with the text '1'.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem WHERE isSelected = '1' ", 0);
        // The query is not released in this method; it goes to the callable along with this DAO.
        return database.getInvalidationTracker().createLiveData(new String[]{"DocsItem"}, new DocsItemsFetcherAlt(this, query));
    }

    /**
     * A single sortOrder value drives the CASE below, and the results reach DocItemRowsCallable.
     */
    @Override
    public final LiveData getFavouriteByIdLiveData(int sortOrder) {
        // Example: sortOrder 1 makes only the second WHEN true, so rows sort by UPPER(title)
        // descending. A value of 0 sorts by dateSorting and 2 by sizeSorting, both descending. Any
        // other value makes the CASE NULL for every row, leaving the order unspecified. COLLATE
        // NOCASE affects only text comparisons, not the numeric columns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem ORDER BY CASE WHEN ? = 0 THEN dateSorting WHEN ? = 1 THEN UPPER(title) WHEN ? = 2 THEN sizeSorting END COLLATE NOCASE DESC", 3);
        // The same value goes to all three ?, one for each WHEN.
        query.bindLong(1, sortOrder);
        query.bindLong(2, sortOrder);
        query.bindLong(3, sortOrder);
        return database.getInvalidationTracker().createLiveData(new String[]{"DocsItem"}, new DocItemRowsCallable(this, query));
    }

    /**
     * Has no suspending-transaction check of its own; insertItemsReplace makes that check for each
     * chunk.
     */
    @Override
    public final void insertFavourites(List<DocModel> docsList) {
        // The whole chunk loop sits inside one beginTransaction()/endTransaction() pair, so an exception from any chunk skips
        // setTransactionSuccessful() for all of them. insertItemsReplace opens its own nested pair per chunk.
        database.beginTransaction();
        try {
            // split into chunks of 100 items
            Iterator iterator = CollectionsKt.chunked(docsList, 100).iterator();
            // Example: 250 models give chunks of 100, 100 and 50, passed to insertItemsReplace in
            // that order. An empty list yields no chunks, and the outer transaction commits with
            // no writes.
            while (iterator.hasNext()) {
                insertItemsReplace((List) iterator.next());
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds the six arguments to positions 1 to 6 of selectByExtensionStatement in argument order
     * and runs it once in its own transaction; updateRecentSelection does the same with
     * deselectByExtensionStatement.
     */
    @Override
    public final void updateFavouriteSelection(String ext1, String ext2, String ext3, String ext4, String ext5, String ext6) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = selectByExtensionStatement.acquire();
        // A null argument is bound as SQL NULL rather than skipped, so every one of the six
        // positions gets a value.
        if (ext1 == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, ext1);
        }
        if (ext2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, ext2);
        }
        if (ext3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, ext3);
        }
        if (ext4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, ext4);
        }
        if (ext5 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, ext5);
        }
        if (ext6 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, ext6);
        }
        // Binding happens before beginTransaction(). Execution and setTransactionSuccessful() sit inside the try, so endTransaction() always follows
        // beginTransaction().
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            selectByExtensionStatement.release(statement);
        }
    }

    /**
     * True when DocsItem has at least one row, whatever its columns hold; EXISTS yields exactly
     * one row whose single value is 1 or 0.
     */
    @Override
    public final boolean hasFavourites() {
        boolean exists = false;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM DocsItem)", 0);
        database.assertNotSuspendingTransaction();
        // The false argument asks for no in-memory copy of the cursor, and null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    exists = true;
                }
            }
            return exists;
        } finally {
            // The cursor is closed before release() on the query, on every exit path including the
            // return inside the try.
            cursor.close();
            query.release();
        }
    }

    /**
     * Uses the same holder and the same steps as clearFavourites.
     */
    @Override
    public final void clearFavouriteSelection() {
        database.assertNotSuspendingTransaction();
        // The local copy serves both acquire() and release(), so the statement goes back to the
        // holder it came from.
        DeselectAllDocsItemsQuery deselectAllDocsItemsQuery = this.clearSelectedStatement;
        SupportSQLiteStatement statement = deselectAllDocsItemsQuery.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deselectAllDocsItemsQuery.release(statement);
        }
    }

    /**
     * The one-value IN list acts as equality on path. A null path binds NULL, which matches no
     * row, so the method returns null. If several rows match, only the first is read.
     */
    @Override
    public final DocModel getDocByPath(String path) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem WHERE path IN (?)", 1);
        if (path == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, path);
        }
        database.assertNotSuspendingTransaction();
        DocModel docModel = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column positions are looked up by name before reading, so the column order of SELECT
            // * does not matter; a missing column makes getColumnIndexOrThrow throw rather than
            // read a wrong index.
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
            // moveToFirst() is false on an empty result, which leaves docModel null.
            if (cursor.moveToFirst()) {
                // Text columns go through isNull so SQL NULL becomes Java null, while the long and
                // int columns are read directly. The twelve values are passed in a fixed
                // positional order to DocModel's constructor, the same order in every reader here.
                docModel = new DocModel(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(extensionIndex) ? null : cursor.getString(extensionIndex), cursor.isNull(sizeIndex) ? null : cursor.getString(sizeIndex), cursor.getLong(sizeSortingIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.getLong(dateSortingIndex), cursor.getInt(isFavouriteIndex), cursor.getInt(isRecentIndex), cursor.getLong(dateRecentSortingIndex), cursor.getLong(dateFavouriteSortingIndex), cursor.getInt(isSelectedIndex));
            }
            return docModel;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Binds the one model with docsItemDeleteAdapter and runs executeUpdateDelete() once in its
     * own transaction; updateDoc and deleteDoc follow this shape with the other two adapters.
     */
    @Override
    public final void insertDoc(DocModel docModel) {
        database.assertNotSuspendingTransaction();
        // release() is called on both the success path and in the catch, so the statement is released
        // exactly once. The catch rethrows, so endTransaction() in finally still runs.
        database.beginTransaction();
        try {
            DocsItemDeleteAdapter docsItemDeleteAdapter = this.docsItemDeleteAdapter;
            // acquire() sits inside the outer try, so endTransaction() still runs if acquiring or
            // binding throws.
            SupportSQLiteStatement statement = docsItemDeleteAdapter.acquire();
            try {
                docsItemDeleteAdapter.bind(statement, docModel);
                statement.executeUpdateDelete();
                docsItemDeleteAdapter.release(statement);
                // setTransactionSuccessful() comes after release(), so it is skipped whenever bind() or statement.executeUpdateDelete() throws.
                database.setTransactionSuccessful();
            } catch (Throwable error) {
                docsItemDeleteAdapter.release(statement);
                throw error;
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs renameStatement once in its own transaction, with path bound last at position 3.
     */
    @Override
    public final void updateSizeAndDate(String path, String size, String date) {
        database.assertNotSuspendingTransaction();
        DocsItemRenameQuery docsItemRenameQuery = this.renameStatement;
        SupportSQLiteStatement statement = docsItemRenameQuery.acquire();
        // Binding order size, date, path must match the placeholder order of
        // renameStatement's SQL.
        if (size == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, size);
        }
        // Only size gets a null check; date and path go straight to bindString.
        statement.bindString(2, date);
        statement.bindString(3, path);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            docsItemRenameQuery.release(statement);
        }
    }

    /**
     * Substring search: title 'rep' builds the pattern '%rep%', which matches 'Report.pdf' because
     * SQLite's LIKE ignores ASCII case by default. A % or _ inside the title acts as a wildcard. A
     * null title makes the pattern NULL, which matches nothing. Rows come highest dateSorting
     * first.
     */
    @Override
    public final LiveData getDocLiveData(String title) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem WHERE title LIKE '%' || ? || '%' ORDER BY dateSorting DESC", 1);
        if (title == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, title);
        }
        // Observed through DocsItemsFetcher; the bound query is handed over, not released here.
        return database.getInvalidationTracker().createLiveData(new String[]{"DocsItem"}, new DocsItemsFetcher(this, query));
    }

    /**
     * Blocking read on the calling thread that returns the first row whose path equals the
     * argument once both are upper-cased, e.g. '/Docs/A.PDF' finds '/docs/a.pdf'. A null path
     * compares as NULL and gives null, the same result as when nothing matches.
     */
    @Override
    public final DocModel getDocLiveDataByPath(String path) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem WHERE UPPER(path) = UPPER(?)", 1);
        if (path == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, path);
        }
        database.assertNotSuspendingTransaction();
        DocModel docModel = null;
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
            if (cursor.moveToFirst()) {
                docModel = new DocModel(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(extensionIndex) ? null : cursor.getString(extensionIndex), cursor.isNull(sizeIndex) ? null : cursor.getString(sizeIndex), cursor.getLong(sizeSortingIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.getLong(dateSortingIndex), cursor.getInt(isFavouriteIndex), cursor.getInt(isRecentIndex), cursor.getLong(dateRecentSortingIndex), cursor.getLong(dateFavouriteSortingIndex), cursor.getInt(isSelectedIndex));
            }
            return docModel;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads every DocsItem row with no ORDER BY, so the row order is whatever SQLite returns.
     */
    @Override
    public final ArrayList getAllDocs() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem", 0);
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
            // Sized from getCount() so the list does not grow while filling; an empty table
            // returns an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext() visits each row exactly
            // once.
            while (cursor.moveToNext()) {
                arrayList.add(new DocModel(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(extensionIndex) ? null : cursor.getString(extensionIndex), cursor.isNull(sizeIndex) ? null : cursor.getString(sizeIndex), cursor.getLong(sizeSortingIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.getLong(dateSortingIndex), cursor.getInt(isFavouriteIndex), cursor.getInt(isRecentIndex), cursor.getLong(dateRecentSortingIndex), cursor.getLong(dateFavouriteSortingIndex), cursor.getInt(isSelectedIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Nine placeholders: 1 to 6 form the extension list, and 7 to 9 carry sortOrder for the three
     * WHEN tests. Example: sortOrder 2 with ext1 'pdf' and the rest null returns 'pdf' rows by
     * sizeSorting ascending, since a NULL in an IN list never matches. Title sorting uses the
     * stored text in ascending order. Results go to FavouriteItemRowsCallable.
     */
    @Override
    public final LiveData getDocsPageLiveData(int sortOrder, String ext1, String ext2, String ext3, String ext4, String ext5, String ext6) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem WHERE extension IN (?, ?, ?, ?, ?, ?)ORDER BY CASE WHEN ? = 0 THEN dateSorting WHEN ? = 1 THEN title WHEN ? = 2 THEN sizeSorting END COLLATE NOCASE ASC", 9);
        // Each extension is bound in argument order, and null becomes SQL NULL so all six list
        // positions are set.
        if (ext1 == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, ext1);
        }
        if (ext2 == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, ext2);
        }
        if (ext3 == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, ext3);
        }
        if (ext4 == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, ext4);
        }
        if (ext5 == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, ext5);
        }
        if (ext6 == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, ext6);
        }
        // Widened to long once, then bound at positions 7, 8 and 9.
        long order = sortOrder;
        query.bindLong(7, order);
        query.bindLong(8, order);
        query.bindLong(9, order);
        return database.getInvalidationTracker().createLiveData(new String[]{"DocsItem"}, new FavouriteItemRowsCallable(this, query));
    }

    /**
     * Uses the same nine bindings as getDocsPageLiveData, but the CASE sorts by UPPER(title) for
     * sortOrder 1 and the direction is DESC; results go to SelectedItemRowsCallable.
     */
    @Override
    public final LiveData getDocsPageByExtensionLiveData(int sortOrder, String ext1, String ext2, String ext3, String ext4, String ext5, String ext6) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem WHERE extension IN (?, ?, ?, ?, ?, ?)ORDER BY CASE WHEN ? = 0 THEN dateSorting WHEN ? = 1 THEN UPPER(title) WHEN ? = 2 THEN sizeSorting END COLLATE NOCASE DESC", 9);
        if (ext1 == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, ext1);
        }
        if (ext2 == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, ext2);
        }
        if (ext3 == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, ext3);
        }
        if (ext4 == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, ext4);
        }
        if (ext5 == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, ext5);
        }
        if (ext6 == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, ext6);
        }
        long order = sortOrder;
        query.bindLong(7, order);
        query.bindLong(8, order);
        query.bindLong(9, order);
        return database.getInvalidationTracker().createLiveData(new String[]{"DocsItem"}, new SelectedItemRowsCallable(this, query));
    }

    /**
     * Same chunk-in-outer-transaction shape as insertFavourites, but chunks of 900 go to
     * insertItemsIgnore.
     */
    @Override
    public final void updateDocs(List<DocModel> list) {
        database.beginTransaction();
        try {
            // split into chunks of 900 items
            Iterator iterator = CollectionsKt.chunked(list, 900).iterator();
            // Example: 2000 models give chunks of 900, 900 and 200. An exception in any chunk
            // skips setTransactionSuccessful(), so the outer transaction ends without committing
            // any of them.
            while (iterator.hasNext()) {
                insertItemsIgnore((List) iterator.next());
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs selectAllStatement once with nothing bound, in its own transaction.
     */
    @Override
    public final void deleteAllDocs() {
        database.assertNotSuspendingTransaction();
        SelectAllDocsItemsQuery selectAllDocsItemsQuery = this.selectAllStatement;
        // No arguments, so nothing is bound between acquire() and beginTransaction().
        SupportSQLiteStatement statement = selectAllDocsItemsQuery.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            selectAllDocsItemsQuery.release(statement);
        }
    }

    /**
     * Binds path to position 1 of deleteByPathStatement with no null check and runs it once in its
     * own transaction.
     */
    @Override
    public final void deleteDocByPath(String path) {
        database.assertNotSuspendingTransaction();
        DocsItemDeleteQuery docsItemDeleteQuery = this.deleteByPathStatement;
        SupportSQLiteStatement statement = docsItemDeleteQuery.acquire();
        statement.bindString(1, path);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            docsItemDeleteQuery.release(statement);
        }
    }

    /**
     * Same shape as insertDoc, but through docsItemInsertAdapter: one bind, one execution, and
     * release() exactly once on either path, followed by endTransaction().
     */
    @Override
    public final void updateDoc(DocModel docModel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Acquired inside the outer try, so a failure here still reaches endTransaction()
            // without setTransactionSuccessful(), which rolls the transaction back.
            SupportSQLiteStatement statement = docsItemInsertAdapter.acquire();
            try {
                docsItemInsertAdapter.bind(statement, docModel);
                // This path executes with executeInsert(), as insertItemsIgnore does. The paths that use
                // DocsItemDeleteAdapter and DocsItemUpdateAdapter call executeUpdateDelete() instead.
                statement.executeInsert();
                docsItemInsertAdapter.release(statement);
                database.setTransactionSuccessful();
            } catch (Throwable error) {
                docsItemInsertAdapter.release(statement);
                throw error;
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds one model with docsItemUpdateAdapter and runs executeUpdateDelete() once. On failure
     * it releases the statement, rethrows, and ends the transaction without marking it successful,
     * so nothing is committed.
     */
    @Override
    public final void deleteDoc(DocModel docModel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            SupportSQLiteStatement statement = docsItemUpdateAdapter.acquire();
            try {
                docsItemUpdateAdapter.bind(statement, docModel);
                statement.executeUpdateDelete();
                docsItemUpdateAdapter.release(statement);
                database.setTransactionSuccessful();
            } catch (Throwable error) {
                docsItemUpdateAdapter.release(statement);
                throw error;
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Orders every row by one column chosen by sortOrder, ascending: 0 for dateSorting, 1 for
     * title as stored, 2 for sizeSorting; any other value leaves the order unspecified.
     * getFavouriteByIdLiveData binds the same way but sorts by UPPER(title) in descending order.
     */
    @Override
    public final LiveData getDocByIdLiveData(int sortOrder) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem ORDER BY CASE WHEN ? = 0 THEN dateSorting WHEN ? = 1 THEN title WHEN ? = 2 THEN sizeSorting END COLLATE NOCASE ASC", 3);
        // Widened to long once and bound to all three WHEN tests.
        long order = sortOrder;
        query.bindLong(1, order);
        query.bindLong(2, order);
        query.bindLong(3, order);
        return database.getInvalidationTracker().createLiveData(new String[]{"DocsItem"}, new RecentItemRowsCallable(this, query));
    }

    /**
     * Selects only the extension column of every row, duplicates and NULLs included, and observes
     * it through StringColumnCallable.
     */
    @Override
    public final LiveData getRecentLiveData() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT extension FROM DocsItem", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"DocsItem"}, new StringColumnCallable(this, query));
    }

    /**
     * Uses the same six-position binding as updateFavouriteSelection but runs
     * deselectByExtensionStatement, once, in its own transaction.
     */
    @Override
    public final void updateRecentSelection(String ext1, String ext2, String ext3, String ext4, String ext5, String ext6) {
        database.assertNotSuspendingTransaction();
        DeselectByExtensionQuery deselectByExtensionQuery = this.deselectByExtensionStatement;
        SupportSQLiteStatement statement = deselectByExtensionQuery.acquire();
        if (ext1 == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, ext1);
        }
        if (ext2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, ext2);
        }
        if (ext3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, ext3);
        }
        if (ext4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, ext4);
        }
        if (ext5 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, ext5);
        }
        if (ext6 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, ext6);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deselectByExtensionQuery.release(statement);
        }
    }

    /**
     * Blocking read of rows whose extension equals any non-null argument, with no ORDER BY.
     * Example: 'pdf' with five nulls returns only 'pdf' rows, and six nulls return an empty list.
     */
    @Override
    public final ArrayList getRecentByExtensions(String ext1, String ext2, String ext3, String ext4, String ext5, String ext6) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocsItem WHERE extension IN (?, ?, ?, ?, ?, ?)", 6);
        if (ext1 == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, ext1);
        }
        if (ext2 == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, ext2);
        }
        if (ext3 == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, ext3);
        }
        if (ext4 == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, ext4);
        }
        if (ext5 == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, ext5);
        }
        if (ext6 == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, ext6);
        }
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
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Each column goes into a local first, then the DocModel is built with the same
            // twelve-value order as the other readers.
            while (cursor.moveToNext()) {
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String extension = cursor.isNull(extensionIndex) ? null : cursor.getString(extensionIndex);
                String size = cursor.isNull(sizeIndex) ? null : cursor.getString(sizeIndex);
                long sizeSorting = cursor.getLong(sizeSortingIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                long dateSorting = cursor.getLong(dateSortingIndex);
                int isFavourite = cursor.getInt(isFavouriteIndex);
                int isRecent = cursor.getInt(isRecentIndex);
                long dateRecentSorting = cursor.getLong(dateRecentSortingIndex);
                long dateFavouriteSorting = cursor.getLong(dateFavouriteSortingIndex);
                arrayList.add(new DocModel(path, title, extension, size, sizeSorting, date, dateSorting, isFavourite, isRecent, dateRecentSorting, dateFavouriteSorting, cursor.getInt(isSelectedIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }


    /**
     * Runs its own beginTransaction()/endTransaction() pair, which nests inside the outer pair when called from
     * insertFavourites. One statement is rebound with bind() for each item and executed before the
     * next item is bound.
     */
    public final void insertItemsReplace(List<DocModel> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            DocsItemDeleteAdapter docsItemDeleteAdapter = this.docsItemDeleteAdapter;
            SupportSQLiteStatement statement = docsItemDeleteAdapter.acquire();
            try {
                // Example: a chunk of 100 models runs bind() and executeUpdateDelete() 100 times
                // on the one statement.
                Iterator<DocModel> it = list.iterator();
                while (it.hasNext()) {
                    docsItemDeleteAdapter.bind(statement, it.next());
                    // An exception here stops the loop at that item, skips setTransactionSuccessful(), and is rethrown
                    // after release().
                    statement.executeUpdateDelete();
                }
                // An empty list executes nothing but still reaches setTransactionSuccessful().
                docsItemDeleteAdapter.release(statement);
                database.setTransactionSuccessful();
            } catch (Throwable error) {
                docsItemDeleteAdapter.release(statement);
                throw error;
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same shape as insertItemsReplace, but goes through docsItemInsertAdapter and executes with
     * executeInsert().
     */
    public final void insertItemsIgnore(List<DocModel> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            SupportSQLiteStatement statement = docsItemInsertAdapter.acquire();
            try {
                Iterator<DocModel> it = list.iterator();
                while (it.hasNext()) {
                    docsItemInsertAdapter.bind(statement, it.next());
                    // executeInsert() returns the new row id, which this loop discards.
                    statement.executeInsert();
                }
                docsItemInsertAdapter.release(statement);
                database.setTransactionSuccessful();
            } catch (Throwable error) {
                docsItemInsertAdapter.release(statement);
                throw error;
            }
        } finally {
            database.endTransaction();
        }
    }
}
