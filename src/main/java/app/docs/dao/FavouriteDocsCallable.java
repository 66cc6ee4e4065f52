/*
 * Executes a prepared Room query on the DAO's database and maps every row into a DocModel, keeping
 * cursor order in the returned list. Column positions are found by name once per call, rows are
 * read one field at a time, and the cursor is closed afterwards. The bound query is kept until
 * finalization, so the same callable may be run repeatedly.
 */
package app.docs.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import model.DocModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavouriteDocsCallable implements Callable<List<DocModel>> {
  /**
   * Bound by whoever creates this callable; call() only executes it.
   */
  public final RoomSQLiteQuery __statement;

  /**
   * Used solely for its database field, the connection the query runs on.
   */
  public final DocsItemQueryImpl dao;

  public FavouriteDocsCallable(final DocsItemQueryImpl dao, final RoomSQLiteQuery __statement) {
    this.dao = dao;
    this.__statement = __statement;
  }

  @Override
  public final List<DocModel> call() {
    // Blocking query on the current thread; false means no cursor copy and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.database, __statement, false, null);
    try {
      // Throws if a column name is absent from the result, so every query given here must return
      // all twelve DocsItem columns.
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSizeSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeSorting");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDateSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSorting");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecent");
      final int _cursorIndexOfDateRecentSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "dateRecentSorting");
      final int _cursorIndexOfDateFavouriteSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFavouriteSorting");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // Capacity set from the row count, so no resizing happens in the loop.
      final List<DocModel> _result = new ArrayList<DocModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocModel _item;
        final String _tmpPath;
        // String fields map SQL NULL to null; the long and int fields further down take whatever
        // the cursor returns with no null branch.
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
        _tmpSizeSorting = _cursor.getLong(_cursorIndexOfSizeSorting);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final long _tmpDateSorting;
        _tmpDateSorting = _cursor.getLong(_cursorIndexOfDateSorting);
        final int _tmpIsFavourite;
        _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        final long _tmpDateRecentSorting;
        _tmpDateRecentSorting = _cursor.getLong(_cursorIndexOfDateRecentSorting);
        final long _tmpDateFavouriteSorting;
        _tmpDateFavouriteSorting = _cursor.getLong(_cursorIndexOfDateFavouriteSorting);
        final int _tmpIsSelected;
        _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
        // Argument order must match the DocModel constructor exactly; swapping two same-typed
        // values would compile and silently fill the wrong fields.
        _item = new DocModel(_tmpPath,_tmpTitle,_tmpExtension,_tmpSize,_tmpSizeSorting,_tmpDate,_tmpDateSorting,_tmpIsFavourite,_tmpIsRecent,_tmpDateRecentSorting,_tmpDateFavouriteSorting,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs in finally, so an exception during mapping still closes the cursor.
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // Releases the query only at finalization, so repeated call() runs share the same bound
    // statement.
    __statement.release();
  }
}
