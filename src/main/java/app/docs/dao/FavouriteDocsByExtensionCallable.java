package app.docs.dao;

import android.database.Cursor;

import model.DocModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of its statement to a DocModel. This object owns the statement: call() leaves it
 * open so it can run again with the same bindings, and only finalize() releases it. The caller
 * must not release it.
 */
public final class FavouriteDocsByExtensionCallable implements Callable<List<DocModel>> {
  public final g1.q_2 __statement;

  public final DocsItemDaoImpl2 dao;

  public FavouriteDocsByExtensionCallable(final DocsItemDaoImpl2 dao,
      final g1.q_2 __statement) {
    this.dao = dao;
    this.__statement = __statement;
  }

  @Override
  public final List<DocModel> call() {
    final Cursor _cursor = w5.a_2.R(dao.database, __statement);
    try {
      final int _cursorIndexOfPath = q7.b_2.w(_cursor, "path");
      final int _cursorIndexOfTitle = q7.b_2.w(_cursor, "title");
      final int _cursorIndexOfExtension = q7.b_2.w(_cursor, "extension");
      final int _cursorIndexOfSize = q7.b_2.w(_cursor, "size");
      final int _cursorIndexOfSizeSorting = q7.b_2.w(_cursor, "sizeSorting");
      final int _cursorIndexOfDate = q7.b_2.w(_cursor, "date");
      final int _cursorIndexOfDateSorting = q7.b_2.w(_cursor, "dateSorting");
      final int _cursorIndexOfIsFavourite = q7.b_2.w(_cursor, "isFavourite");
      final int _cursorIndexOfIsRecent = q7.b_2.w(_cursor, "isRecent");
      final int _cursorIndexOfDateRecentSorting = q7.b_2.w(_cursor, "dateRecentSorting");
      final int _cursorIndexOfDateFavouriteSorting = q7.b_2.w(_cursor, "dateFavouriteSorting");
      final int _cursorIndexOfIsSelected = q7.b_2.w(_cursor, "isSelected");
      // getCount() only presizes the list. moveToNext() still drives the loop.
      final List<DocModel> _result = new ArrayList<DocModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocModel _item;
        final String _tmpPath;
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
        // Numeric columns are read without an isNull check, unlike the string columns above.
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
        // Argument order must match the DocModel constructor. Neighbouring longs and ints share
        // types, so a swap still compiles.
        _item = new DocModel(_tmpPath,_tmpTitle,_tmpExtension,_tmpSize,_tmpSizeSorting,_tmpDate,_tmpDateSorting,_tmpIsFavourite,_tmpIsRecent,_tmpDateRecentSorting,_tmpDateFavouriteSorting,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    __statement.l();
  }
}
