package app.docs.dao;

import android.database.Cursor;

import arr.documentreadertwo.data.database.DocsDatabase;
import model.DocModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Data access for the DocsItem table. All statement and adapter objects are built once in the
 * constructor and reused, so every call rebinds each placeholder before executing.
 */
public final class DocsItemDaoImpl implements DocsItemDao {
    public final g1.o_2 database;
    public final DocsItemInsertAdapter docsItemInsertAdapter;
    public final DocsItemDeleteAdapter docsItemReplaceAdapter;
    public final DocsItemUpdateAdapter docsItemUpdateAdapter;
    public final DocsItemDeleteQuery deleteByPathStatement;
    public final DocsItemRenameQuery markSelectedStatement;
    public final DeselectAllDocsItemsQuery clearSelectedStatement;
    public final SelectAllDocsItemsQuery deleteAllStatement;
    public final SelectByExtensionQuery updateItemFieldsStatement;
    public final DeselectByExtensionQuery updateExtensionStatement;

    /**
     * Each statement object is shared by every call to its method; a() is always paired with a
     * later d() on the same object.
     */
    public DocsItemDaoImpl(DocsDatabase database) {
        this.database = database;
        docsItemInsertAdapter = new DocsItemInsertAdapter(database);
        docsItemReplaceAdapter = new DocsItemDeleteAdapter(database);
        docsItemUpdateAdapter = new DocsItemUpdateAdapter(database);
        deleteByPathStatement = new DocsItemDeleteQuery(database);
        markSelectedStatement = new DocsItemRenameQuery(database);
        clearSelectedStatement = new DeselectAllDocsItemsQuery(database);
        deleteAllStatement = new SelectAllDocsItemsQuery(database);
        updateItemFieldsStatement = new SelectByExtensionQuery(database);
        updateExtensionStatement = new DeselectByExtensionQuery(database);
    }

    /**
     * Runs the same clearSelectedStatement as clearFavouriteSelection, so the two methods have
     * identical effect.
     */
    @Override
    public final void clearFavourites() {
        g1.o_2 database = this.database;
        database.b();
        g1.u_2 clearSelectedStatement = this.clearSelectedStatement;
        k1.f_2 statement = clearSelectedStatement.a();
        // The try opens right after c(), so j() in finally pairs with every c() that returned.
        database.c();
        try {
            statement.j();
            // m() is reached only when statement.j() returned normally; an exception skips it and
            // still runs the finally block.
            database.m();
        } finally {
            database.j();
            // d() runs on every exit path, success or exception, and always after j() on the
            // database.
            clearSelectedStatement.d(statement);
        }
    }

    @Override
    public final g1.s_2 getFavouritesLiveData() {
        // Across this class the first argument to e equals the number of ? in the SQL, here 0.
        // isSelected is compared with the text '1'.
        g1.q_2 query = g1.q_2.e(0, "SELECT * FROM DocsItem WHERE isSelected = '1' ");
        return database.e.b(new String[]{"DocsItem"}, new DocsItemsFetcherAlt(this, query));
    }

    @Override
    public final g1.s_2 getFavouriteByIdLiveData(int sortOrder) {
        // One sortOrder fills all three placeholders: 0 orders by dateSorting, 1 by UPPER(title),
        // 2 by sizeSorting, highest first. Any other value makes the CASE NULL for every row,
        // leaving the order undefined.
        g1.q_2 query = g1.q_2.e(3, "SELECT * FROM DocsItem ORDER BY CASE WHEN ? = 0 THEN dateSorting WHEN ? = 1 THEN UPPER(title) WHEN ? = 2 THEN sizeSorting END COLLATE NOCASE DESC");
        // Placeholders are 1-based; indices 1 to 3 match the three ? in the CASE, in order.
        query.q(1, sortOrder);
        query.q(2, sortOrder);
        query.q(3, sortOrder);
        return database.e.b(new String[]{"DocsItem"}, new DocItemRowsCallable(this, query));
    }

    @Override
    public final void insertFavourites(List<DocModel> docsList) {
        g1.o_2 database = this.database;
        // The whole chunk loop sits inside one c()/j() pair, so an exception from any chunk skips
        // m() for all of them. insertItemsReplace opens its own nested pair per chunk.
        database.c();
        try {
            // split into chunks of 100 items
            Iterator iterator = vb.k_2.x(docsList, 100).iterator();
            while (iterator.hasNext()) {
                insertItemsReplace((List) iterator.next());
            }
            database.m();
        } finally {
            database.j();
        }
    }

    @Override
    public final void updateFavouriteSelection(String ext1, String ext2, String ext3, String ext4, String ext5, String ext6) {
        g1.o_2 database = this.database;
        database.b();
        SelectByExtensionQuery updateItemFieldsStatement = this.updateItemFieldsStatement;
        k1.f_2 statement = updateItemFieldsStatement.a();
        if (ext1 == null) {
            statement.I(1);
        } else {
            statement.i(1, ext1);
        }
        if (ext2 == null) {
            statement.I(2);
        } else {
            statement.i(2, ext2);
        }
        if (ext3 == null) {
            statement.I(3);
        } else {
            statement.i(3, ext3);
        }
        if (ext4 == null) {
            statement.I(4);
        } else {
            statement.i(4, ext4);
        }
        if (ext5 == null) {
            statement.I(5);
        } else {
            statement.i(5, ext5);
        }
        if (ext6 == null) {
            statement.I(6);
        } else {
            statement.i(6, ext6);
        }
        // Binding happens before c(). Execution and m() sit inside the try, so j() always follows
        // c().
        database.c();
        try {
            statement.j();
            database.m();
        } finally {
            database.j();
            updateItemFieldsStatement.d(statement);
        }
    }

    @Override
    public final boolean hasFavourites() {
        // Stays false when the cursor has no first row. EXISTS itself yields only 0 or 1.
        boolean exists = false;
        // True when DocsItem holds any row at all; no column is filtered.
        g1.q_2 query = g1.q_2.e(0, "SELECT EXISTS(SELECT 1 FROM DocsItem)");
        g1.o_2 database = this.database;
        database.b();
        Cursor cursor = w5.a_2.R(database, query);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    exists = true;
                }
            }
            return exists;
        } finally {
            // The cursor is closed before l() on the query, on every exit path including the
            // return inside the try.
            cursor.close();
            query.l();
        }
    }

    @Override
    public final void clearFavouriteSelection() {
        g1.o_2 database = this.database;
        database.b();
        DeselectAllDocsItemsQuery deselectAllDocsItemsQuery = this.clearSelectedStatement;
        k1.f_2 statement = deselectAllDocsItemsQuery.a();
        database.c();
        try {
            statement.j();
            database.m();
        } finally {
            database.j();
            deselectAllDocsItemsQuery.d(statement);
        }
    }

    @Override
    public final DocModel getDocByPath(String path) {
        // With one placeholder, IN (?) behaves like path = ?.
        g1.q_2 query = g1.q_2.e(1, "SELECT * FROM DocsItem WHERE path IN (?)");
        if (path == null) {
            query.I(1);
        } else {
            query.i(1, path);
        }
        g1.o_2 database = this.database;
        database.b();
        // Stays null when no row matches. Only the first row is read if several rows share the
        // path.
        DocModel docModel = null;
        Cursor cursor = w5.a_2.R(database, query);
        try {
            // Each index is computed once from its column name before any row is read, so the
            // column order of SELECT * does not matter.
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
            if (cursor.moveToFirst()) {
                // Only the string fields can come back null. The numeric fields always get a value
                // from getLong or getInt.
                docModel = new DocModel(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(extensionIndex) ? null : cursor.getString(extensionIndex), cursor.isNull(sizeIndex) ? null : cursor.getString(sizeIndex), cursor.getLong(sizeSortingIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.getLong(dateSortingIndex), cursor.getInt(isFavouriteIndex), cursor.getInt(isRecentIndex), cursor.getLong(dateRecentSortingIndex), cursor.getLong(dateFavouriteSortingIndex), cursor.getInt(isSelectedIndex));
            }
            return docModel;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public final void insertDoc(DocModel docModel) {
        g1.o_2 database = this.database;
        database.b();
        // d() is called on both the success path and in the catch, so the statement is released
        // exactly once. The catch rethrows, so j() in finally still runs.
        database.c();
        try {
            DocsItemDeleteAdapter docsItemDeleteAdapter = this.docsItemReplaceAdapter;
            k1.f_2 statement = docsItemDeleteAdapter.a();
            try {
                docsItemDeleteAdapter.e(statement, docModel);
                statement.j();
                docsItemDeleteAdapter.d(statement);
                // m() comes after d(), so it is skipped whenever e() or statement.j() throws.
                database.m();
            } catch (Throwable error) {
                docsItemDeleteAdapter.d(statement);
                throw error;
            }
        } finally {
            database.j();
        }
    }

    @Override
    public final void updateSizeAndDate(String path, String size, String date) {
        g1.o_2 database = this.database;
        database.b();
        DocsItemRenameQuery docsItemRenameQuery = this.markSelectedStatement;
        k1.f_2 statement = docsItemRenameQuery.a();
        // Binding order size, date, path must match the placeholder order of
        // markSelectedStatement's SQL.
        if (size == null) {
            statement.I(1);
        } else {
            statement.i(1, size);
        }
        statement.i(2, date);
        statement.i(3, path);
        database.c();
        try {
            statement.j();
            database.m();
        } finally {
            database.j();
            docsItemRenameQuery.d(statement);
        }
    }

    @Override
    public final g1.s_2 getDocLiveData(String title) {
        // Substring match: the bound title is wrapped in % on both sides, so any % or _ inside it
        // also acts as a wildcard. Rows come back highest dateSorting first.
        g1.q_2 query = g1.q_2.e(1, "SELECT * FROM DocsItem WHERE title LIKE '%' || ? || '%' ORDER BY dateSorting DESC");
        if (title == null) {
            query.I(1);
        } else {
            query.i(1, title);
        }
        return database.e.b(new String[]{"DocsItem"}, new DocsItemsFetcher(this, query));
    }

    @Override
    public final DocModel getDocLiveDataByPath(String path) {
        // UPPER on both sides makes the path comparison case-insensitive, but SQLite's built-in
        // UPPER folds only ASCII letters. Wrapping the column in a function also keeps SQLite from
        // using a plain index on path.
        g1.q_2 query = g1.q_2.e(1, "SELECT * FROM DocsItem WHERE UPPER(path) = UPPER(?)");
        if (path == null) {
            query.I(1);
        } else {
            query.i(1, path);
        }
        g1.o_2 database = this.database;
        database.b();
        DocModel docModel = null;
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
            if (cursor.moveToFirst()) {
                docModel = new DocModel(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(extensionIndex) ? null : cursor.getString(extensionIndex), cursor.isNull(sizeIndex) ? null : cursor.getString(sizeIndex), cursor.getLong(sizeSortingIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.getLong(dateSortingIndex), cursor.getInt(isFavouriteIndex), cursor.getInt(isRecentIndex), cursor.getLong(dateRecentSortingIndex), cursor.getLong(dateFavouriteSortingIndex), cursor.getInt(isSelectedIndex));
            }
            return docModel;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public final ArrayList getAllDocs() {
        g1.q_2 query = g1.q_2.e(0, "SELECT * FROM DocsItem");
        g1.o_2 database = this.database;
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
            // Presized to the row count. An empty table gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Starting from the cursor's initial position, moveToNext visits every row, the first
            // included.
            while (cursor.moveToNext()) {
                arrayList.add(new DocModel(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(extensionIndex) ? null : cursor.getString(extensionIndex), cursor.isNull(sizeIndex) ? null : cursor.getString(sizeIndex), cursor.getLong(sizeSortingIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.getLong(dateSortingIndex), cursor.getInt(isFavouriteIndex), cursor.getInt(isRecentIndex), cursor.getLong(dateRecentSortingIndex), cursor.getLong(dateFavouriteSortingIndex), cursor.getInt(isSelectedIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public final g1.s_2 getDocsPageLiveData(int sortOrder, String ext1, String ext2, String ext3, String ext4, String ext5, String ext6) {
        // Nine placeholders: 1 to 6 are extensions and 7 to 9 repeat sortOrder. This variant sorts
        // ascending on plain title, while getDocsPageByExtensionLiveData sorts descending on
        // UPPER(title).
        g1.q_2 query = g1.q_2.e(9, "SELECT * FROM DocsItem WHERE extension IN (?, ?, ?, ?, ?, ?)ORDER BY CASE WHEN ? = 0 THEN dateSorting WHEN ? = 1 THEN title WHEN ? = 2 THEN sizeSorting END COLLATE NOCASE ASC");
        if (ext1 == null) {
            query.I(1);
        } else {
            query.i(1, ext1);
        }
        if (ext2 == null) {
            query.I(2);
        } else {
            query.i(2, ext2);
        }
        if (ext3 == null) {
            query.I(3);
        } else {
            query.i(3, ext3);
        }
        if (ext4 == null) {
            query.I(4);
        } else {
            query.i(4, ext4);
        }
        if (ext5 == null) {
            query.I(5);
        } else {
            query.i(5, ext5);
        }
        if (ext6 == null) {
            query.I(6);
        } else {
            query.i(6, ext6);
        }
        // The same value must go to all three CASE placeholders. Otherwise the WHEN branches would
        // test different numbers.
        long order = sortOrder;
        query.q(7, order);
        query.q(8, order);
        query.q(9, order);
        return database.e.b(new String[]{"DocsItem"}, new FavouriteItemRowsCallable(this, query));
    }

    @Override
    public final g1.s_2 getDocsPageByExtensionLiveData(int sortOrder, String ext1, String ext2, String ext3, String ext4, String ext5, String ext6) {
        // Same bindings as getDocsPageLiveData, but descending, and title is wrapped in UPPER.
        g1.q_2 query = g1.q_2.e(9, "SELECT * FROM DocsItem WHERE extension IN (?, ?, ?, ?, ?, ?)ORDER BY CASE WHEN ? = 0 THEN dateSorting WHEN ? = 1 THEN UPPER(title) WHEN ? = 2 THEN sizeSorting END COLLATE NOCASE DESC");
        if (ext1 == null) {
            query.I(1);
        } else {
            query.i(1, ext1);
        }
        if (ext2 == null) {
            query.I(2);
        } else {
            query.i(2, ext2);
        }
        if (ext3 == null) {
            query.I(3);
        } else {
            query.i(3, ext3);
        }
        if (ext4 == null) {
            query.I(4);
        } else {
            query.i(4, ext4);
        }
        if (ext5 == null) {
            query.I(5);
        } else {
            query.i(5, ext5);
        }
        if (ext6 == null) {
            query.I(6);
        } else {
            query.i(6, ext6);
        }
        long order = sortOrder;
        query.q(7, order);
        query.q(8, order);
        query.q(9, order);
        return database.e.b(new String[]{"DocsItem"}, new SelectedItemRowsCallable(this, query));
    }

    @Override
    public final void updateDocs(List<DocModel> list) {
        g1.o_2 database = this.database;
        // updateDocs goes through insertItemsIgnore in chunks of 900, and insertFavourites through
        // insertItemsReplace in chunks of 100. The two use different adapters and are not
        // interchangeable.
        database.c();
        try {
            // split into chunks of 900 items
            Iterator iterator = vb.k_2.x(list, 900).iterator();
            while (iterator.hasNext()) {
                insertItemsIgnore((List) iterator.next());
            }
            database.m();
        } finally {
            database.j();
        }
    }

    @Override
    public final void deleteAllDocs() {
        g1.o_2 database = this.database;
        database.b();
        SelectAllDocsItemsQuery selectAllDocsItemsQuery = this.deleteAllStatement;
        // No arguments, so nothing is bound between a() and c().
        k1.f_2 statement = selectAllDocsItemsQuery.a();
        database.c();
        try {
            statement.j();
            database.m();
        } finally {
            database.j();
            selectAllDocsItemsQuery.d(statement);
        }
    }

    @Override
    public final void deleteDocByPath(String path) {
        g1.o_2 database = this.database;
        database.b();
        DocsItemDeleteQuery docsItemDeleteQuery = this.deleteByPathStatement;
        k1.f_2 statement = docsItemDeleteQuery.a();
        statement.i(1, path);
        database.c();
        try {
            statement.j();
            database.m();
        } finally {
            database.j();
            docsItemDeleteQuery.d(statement);
        }
    }

    @Override
    public final void updateDoc(DocModel docModel) {
        g1.o_2 database = this.database;
        database.b();
        database.c();
        try {
            DocsItemInsertAdapter docsItemInsertAdapter = this.docsItemInsertAdapter;
            k1.f_2 statement = docsItemInsertAdapter.a();
            try {
                docsItemInsertAdapter.e(statement, docModel);
                // This path executes with W(), as insertItemsIgnore does. The paths that use
                // DocsItemDeleteAdapter and DocsItemUpdateAdapter call j() instead.
                statement.W();
                docsItemInsertAdapter.d(statement);
                database.m();
            } catch (Throwable error) {
                docsItemInsertAdapter.d(statement);
                throw error;
            }
        } finally {
            database.j();
        }
    }

    @Override
    public final void deleteDoc(DocModel docModel) {
        g1.o_2 database = this.database;
        database.b();
        database.c();
        try {
            DocsItemUpdateAdapter docsItemUpdateAdapter = this.docsItemUpdateAdapter;
            k1.f_2 statement = docsItemUpdateAdapter.a();
            try {
                docsItemUpdateAdapter.e(statement, docModel);
                statement.j();
                docsItemUpdateAdapter.d(statement);
                database.m();
            } catch (Throwable error) {
                docsItemUpdateAdapter.d(statement);
                throw error;
            }
        } finally {
            database.j();
        }
    }

    @Override
    public final g1.s_2 getDocByIdLiveData(int sortOrder) {
        // Same mapping as getFavouriteByIdLiveData, but ascending on plain title: 0 dateSorting, 1
        // title, 2 sizeSorting.
        g1.q_2 query = g1.q_2.e(3, "SELECT * FROM DocsItem ORDER BY CASE WHEN ? = 0 THEN dateSorting WHEN ? = 1 THEN title WHEN ? = 2 THEN sizeSorting END COLLATE NOCASE ASC");
        long order = sortOrder;
        query.q(1, order);
        query.q(2, order);
        query.q(3, order);
        return database.e.b(new String[]{"DocsItem"}, new RecentItemRowsCallable(this, query));
    }

    @Override
    public final g1.s_2 getRecentLiveData() {
        // Reads one column only. Without DISTINCT, repeated extensions appear once per row.
        g1.q_2 query = g1.q_2.e(0, "SELECT extension FROM DocsItem");
        return database.e.b(new String[]{"DocsItem"}, new StringColumnCallable(this, query));
    }

    @Override
    public final void updateRecentSelection(String ext1, String ext2, String ext3, String ext4, String ext5, String ext6) {
        g1.o_2 database = this.database;
        database.b();
        DeselectByExtensionQuery deselectByExtensionQuery = this.updateExtensionStatement;
        k1.f_2 statement = deselectByExtensionQuery.a();
        if (ext1 == null) {
            statement.I(1);
        } else {
            statement.i(1, ext1);
        }
        if (ext2 == null) {
            statement.I(2);
        } else {
            statement.i(2, ext2);
        }
        if (ext3 == null) {
            statement.I(3);
        } else {
            statement.i(3, ext3);
        }
        if (ext4 == null) {
            statement.I(4);
        } else {
            statement.i(4, ext4);
        }
        if (ext5 == null) {
            statement.I(5);
        } else {
            statement.i(5, ext5);
        }
        if (ext6 == null) {
            statement.I(6);
        } else {
            statement.i(6, ext6);
        }
        database.c();
        try {
            statement.j();
            database.m();
        } finally {
            database.j();
            deselectByExtensionQuery.d(statement);
        }
    }

    @Override
    public final ArrayList getRecentByExtensions(String ext1, String ext2, String ext3, String ext4, String ext5, String ext6) {
        // A row matches when its extension equals any of the six values. Passing the same
        // extension twice does not duplicate rows.
        g1.q_2 query = g1.q_2.e(6, "SELECT * FROM DocsItem WHERE extension IN (?, ?, ?, ?, ?, ?)");
        if (ext1 == null) {
            query.I(1);
        } else {
            query.i(1, ext1);
        }
        if (ext2 == null) {
            query.I(2);
        } else {
            query.i(2, ext2);
        }
        if (ext3 == null) {
            query.I(3);
        } else {
            query.i(3, ext3);
        }
        if (ext4 == null) {
            query.I(4);
        } else {
            query.i(4, ext4);
        }
        if (ext5 == null) {
            query.I(5);
        } else {
            query.i(5, ext5);
        }
        if (ext6 == null) {
            query.I(6);
        } else {
            query.i(6, ext6);
        }
        g1.o_2 database = this.database;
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
            query.l();
        }
    }


    /**
     * Runs its own c()/j() pair, which nests inside the outer pair when called from
     * insertFavourites. One statement is rebound with e() for each item and executed before the
     * next item is bound.
     */
    public final void insertItemsReplace(List<DocModel> list) {
        g1.o_2 database = this.database;
        database.b();
        database.c();
        try {
            DocsItemDeleteAdapter docsItemDeleteAdapter = this.docsItemReplaceAdapter;
            k1.f_2 statement = docsItemDeleteAdapter.a();
            try {
                Iterator<DocModel> it = list.iterator();
                while (it.hasNext()) {
                    docsItemDeleteAdapter.e(statement, it.next());
                    // An exception here stops the loop at that item, skips m(), and is rethrown
                    // after d().
                    statement.j();
                }
                // An empty list executes nothing but still reaches m().
                docsItemDeleteAdapter.d(statement);
                database.m();
            } catch (Throwable error) {
                docsItemDeleteAdapter.d(statement);
                throw error;
            }
        } finally {
            database.j();
        }
    }

    /**
     * Same shape as insertItemsReplace, but goes through docsItemInsertAdapter and executes with
     * W().
     */
    public final void insertItemsIgnore(List<DocModel> list) {
        g1.o_2 database = this.database;
        database.b();
        database.c();
        try {
            DocsItemInsertAdapter docsItemInsertAdapter = this.docsItemInsertAdapter;
            k1.f_2 statement = docsItemInsertAdapter.a();
            try {
                Iterator<DocModel> it = list.iterator();
                while (it.hasNext()) {
                    docsItemInsertAdapter.e(statement, it.next());
                    statement.W();
                }
                docsItemInsertAdapter.d(statement);
                database.m();
            } catch (Throwable error) {
                docsItemInsertAdapter.d(statement);
                throw error;
            }
        } finally {
            database.j();
        }
    }
}
