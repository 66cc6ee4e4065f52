/*
 * Does the same query-to-DocModel conversion as DocsItemsFetcher, as a separate Callable. The
 * constructor keeps a prepared Room query and the DAO whose database runs it. call() opens a
 * cursor, resolves twelve column indexes by name, builds one DocModel per row into a list and
 * closes the cursor. The query stays unreleased after call() returns and is released only in
 * finalize.
 */
package app.docs.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.DocModel;

public final class DocsItemsFetcherAlt implements Callable<List<DocModel>>{
    /**
     * The prepared statement this fetcher runs. It is released in finalize, so no other code
     * should release it while call() can still be invoked.
     */
    public final RoomSQLiteQuery query;
    /**
     * Its database field is the database that DBUtil queries.
     */
    public final DocsItemDaoImpl dao;

    public DocsItemsFetcherAlt(DocsItemDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public ArrayList<DocModel> call() {
        // With false, the cursor is not copied into memory before reading, and with a null
        // cancellation signal the read cannot be cancelled.
        final Cursor _cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            // Columns are found by name, once per call. If one is absent, getColumnIndexOrThrow
            // throws, and the cursor is still closed in finally.
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfSizeSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeSorting");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDateSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSorting");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            final int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecent");
            final int _cursorIndexOfDateRecentSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "dateRecentSorting");
            final int _cursorIndexOfDateFavouriteSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFavouriteSorting");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            // The initial capacity equals the row count. When no rows match, the caller gets an
            // empty list rather than null.
            final ArrayList<DocModel> _cresult = new ArrayList<>(_cursor.getCount());
            DocModel _item;
            // The first moveToNext lands on row one, and it returns false after the last row,
            // which ends the loop.
            while (_cursor.moveToNext()) {
                final String _tmpPath;
                // isNull is checked before getString, so NULL text columns become null fields.
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                final String _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getString(_cursorIndexOfSize);
                }
                final long _tmpSizeSorting;
                // Number columns skip the null check, leaving the value returned for a NULL to the
                // cursor's getLong and getInt.
                _tmpSizeSorting = _cursor.getLong(_cursorIndexOfSizeSorting);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final long _tmpDateSorting;
                _tmpDateSorting = _cursor.getLong(_cursorIndexOfDateSorting);
                final int _tmpFavourite;
                _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite);
                final int _tmpRecent;
                _tmpRecent = _cursor.getInt(_cursorIndexOfRecent);
                final long _tmpDateRecentSorting;
                _tmpDateRecentSorting = _cursor.getLong(_cursorIndexOfDateRecentSorting);
                final long _tmpDateFavouriteSorting;
                _tmpDateFavouriteSorting = _cursor.getLong(_cursorIndexOfDateFavouriteSorting);
                final int _tmpIsSelected;
                _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
                // Arguments are passed in table column order, twelve in all, and must stay aligned
                // with the index lookups above.
                _item = new DocModel(_tmpPath,_tmpTitle,_tmpExtension,_tmpSize,_tmpSizeSorting,_tmpDate,_tmpDateSorting,_tmpFavourite,_tmpRecent,_tmpDateRecentSorting,_tmpDateFavouriteSorting,_tmpIsSelected);
                _cresult.add(_item);
            }
            return _cresult;
        } finally {
            // The finally block closes the cursor whether the loop finishes or throws.
            _cursor.close();
        }
    }

    /**
     * Called only at garbage collection, so query.release() does not run when call() returns.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
