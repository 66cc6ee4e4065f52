/*
 * Reads favourite DocsItem rows into DocModel lists, either once through a pooled query and cursor
 * or as LiveData that Room re-runs whenever the DocsItem table changes, and writes through four
 * shared statements built once in the constructor. Every blocking method first asserts it is not
 * inside a suspending transaction, and every write runs its statement in a transaction that
 * commits only if the update returns normally. Queries and statements are acquired and released in
 * pairs, except that the two LiveData methods hand their query to a callable instead of releasing
 * it.
 */
package app.docs.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.DocModel;
import arr.documentreadertwo.data.database.DocsDatabase;

import java.util.ArrayList;

/**
 * DAO over favourite DocsItem rows (isFavourite = 1). Reads build DocModel lists and writes change
 * isSelected.
 */
public final class DocsItemQueryImpl implements DocsItemQuery {
  /**
   * The Room database behind every query, statement and invalidation tracker in this class, held
   * as the RoomDatabase supertype of the DocsDatabase passed in.
   */
  public final RoomDatabase database;

  /**
   * Each of these four updaters lends out a statement through acquire and must get it back through
   * release after the transaction ends, which the finally blocks below do.
   */
  public final SelectFavouritesStatement selectFavouritesStatement;

  public final DeselectFavouritesByExtensionStatement deselectFavouritesByExtensionStatement;

  public final SelectFavouritesByExtensionStatement selectFavouritesByExtensionStatement;

  public final ClearSelectionStatement clearSelectionStatement;

  /**
   * Builds every updater once; each write method reuses its updater for the life of this object.
   */
  public DocsItemQueryImpl(final DocsDatabase database) {
    this.database = database;
    new FavouriteSortingStatement(database);
    this.clearSelectionStatement = new ClearSelectionStatement(database);
    this.selectFavouritesStatement = new SelectFavouritesStatement(database);
    this.selectFavouritesByExtensionStatement = new SelectFavouritesByExtensionStatement(database);
    this.deselectFavouritesByExtensionStatement = new DeselectFavouritesByExtensionStatement(database);
  }

  /**
   * Runs the same favourites query as getAll, but as LiveData: Room runs the callable off the main
   * thread when the LiveData becomes active and again after each change to DocsItem.
   */
  @Override
  public final LiveData observeAll() {
    final String _sql = "SELECT * FROM DocsItem WHERE isFavourite = 1  ORDER BY dateFavouriteSorting DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is handed to FavouriteDocsCallable, which releases it in finalize(), so it
    // must not be released here.
    return database.getInvalidationTracker().createLiveData(new String[] {"DocsItem"}, new FavouriteDocsCallable(this, _statement));
  }

  /**
   * Blocking read of all favourites, largest dateFavouriteSorting first; Room throws if it runs on
   * the main thread unless the database allows main-thread queries.
   */
  @Override
  public final ArrayList<DocModel> getAll() {
    final String _sql = "SELECT * FROM DocsItem WHERE isFavourite = 1  ORDER BY dateFavouriteSorting DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when called from within a Room suspending transaction.
    database.assertNotSuspendingTransaction();
    // The false argument asks for the live cursor rather than a copied one, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter, but a missing or
      // renamed column makes getColumnIndexOrThrow throw IllegalArgumentException.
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
      // Sized from the row count; an empty result gives an empty list, never null.
      final ArrayList<DocModel> _result = new ArrayList<DocModel>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and ends when it
      // returns false after the last.
      while (_cursor.moveToNext()) {
        final DocModel _item;
        final String _tmpPath;
        // Text columns are null-checked and may reach DocModel as null; the long and int columns
        // are read directly.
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
        // Arguments are positional and must stay in DocModel's constructor order, which here is
        // the order the columns are read above.
        _item = new DocModel(_tmpPath,_tmpTitle,_tmpExtension,_tmpSize,_tmpSizeSorting,_tmpDate,_tmpDateSorting,_tmpIsFavourite,_tmpIsRecent,_tmpDateRecentSorting,_tmpDateFavouriteSorting,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the selectFavouritesStatement update with nothing bound, in a transaction of its own.
   */
  @Override
  public final void resetState() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = selectFavouritesStatement.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the update back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement goes back to its updater whether the update committed or rolled back.
      selectFavouritesStatement.release(_stmt);
    }
  }

  /**
   * Despite the name, this sets isSelected = '1' on favourites whose extension equals one of
   * e1..e6.
   */
  @Override
  public final void setSelectedExtensions(final String e1, final String e2, final String e3, final String e4,
      final String e5, final String e6) {
    database.assertNotSuspendingTransaction();
    // Taken from the updater before binding; it must return through release in the finally below
    // so the updater can lend it out again.
    final SupportSQLiteStatement _stmt = selectFavouritesByExtensionStatement.acquire();
    int _argIndex = 1;
    // A null slot binds SQL NULL, and extension IN (..., NULL) is never true for it. For example,
    // e1 = "pdf" with five nulls touches only pdf favourites.
    if (e1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e1);
    }
    // The index is set anew for each slot, so the six arguments go to positions 1 to 6 in argument
    // order.
    _argIndex = 2;
    if (e2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e2);
    }
    _argIndex = 3;
    if (e3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e3);
    }
    _argIndex = 4;
    if (e4 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e4);
    }
    _argIndex = 5;
    if (e5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e5);
    }
    _argIndex = 6;
    if (e6 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e6);
    }
    // All six values are bound before database.beginTransaction(). The finally pairs database.endTransaction() with handing
    // the statement back to its owner.
    database.beginTransaction();
    try {
      // The changed-row count it returns is discarded.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful ran and rolls back otherwise.
      database.endTransaction();
      selectFavouritesByExtensionStatement.release(_stmt);
    }
  }

  /**
   * Despite the name, this sets isSelected = '0' on favourites with one of the six extensions.
   * Null slots match nothing, as in updateExtensions.
   */
  @Override
  public final void clearSelectedExtensions(final String e1, final String e2, final String e3, final String e4,
      final String e5, final String e6) {
    // Same order of steps as setSelectedExtensions: assert, acquire, bind six slots, run the
    // update in a transaction, then release.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deselectFavouritesByExtensionStatement.acquire();
    int _argIndex = 1;
    // For example, ("doc", "docx", null, null, null, null) binds two strings and four NULLs.
    if (e1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e1);
    }
    _argIndex = 2;
    if (e2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e2);
    }
    _argIndex = 3;
    if (e3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e3);
    }
    _argIndex = 4;
    if (e4 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e4);
    }
    _argIndex = 5;
    if (e5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e5);
    }
    _argIndex = 6;
    if (e6 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e6);
    }
    // Opened only after all six binds, so the transaction covers the update alone.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Returned to its updater after the transaction ends, on commit or rollback.
      deselectFavouritesByExtensionStatement.release(_stmt);
    }
  }

  /**
   * Executes the ClearSelectionStatement held in clearSelectionStatement.
   */
  @Override
  public final void clearRecent() {
    // Acquire, transaction and release follow resetState exactly; only the updater differs, and
    // nothing is bound.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearSelectionStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearSelectionStatement.release(_stmt);
    }
  }

  /**
   * Favourites with one of six extensions, newest first. In this package the second argument to
   * RoomSQLiteQuery.acquire follows the placeholder count (0, 1 or 6), so change both together.
   */
  @Override
  public final ArrayList<DocModel> findByExtensions(final String e1, final String e2, final String e3,
      final String e4, final String e5, final String e6) {
    // Same query as getAll with an IN filter; the six placeholders are fixed, so a caller with
    // fewer extensions pads with null and more than six cannot be passed.
    final String _sql = "SELECT * FROM DocsItem WHERE isFavourite = 1 AND extension IN (?, ?, ?, ?, ?, ?) ORDER BY dateFavouriteSorting DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // For example, ("xls", "xlsx", null, null, null, null) returns only favourite rows whose
    // extension is xls or xlsx.
    int _argIndex = 1;
    if (e1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e1);
    }
    _argIndex = 2;
    if (e2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e2);
    }
    _argIndex = 3;
    if (e3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e3);
    }
    _argIndex = 4;
    if (e4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e4);
    }
    _argIndex = 5;
    if (e5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e5);
    }
    _argIndex = 6;
    if (e6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e6);
    }
    // This row mapping repeats the one in getAll and in both callables. A column change must be
    // made in all four.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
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
      // No match, or all six arguments null, gives an empty list rather than null.
      final ArrayList<DocModel> _result = new ArrayList<DocModel>(_cursor.getCount());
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
        _item = new DocModel(_tmpPath,_tmpTitle,_tmpExtension,_tmpSize,_tmpSizeSorting,_tmpDate,_tmpDateSorting,_tmpIsFavourite,_tmpIsRecent,_tmpDateRecentSorting,_tmpDateFavouriteSorting,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and then the query is released; this method owns its query,
      // unlike observeByExtensions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the same way as findByExtensions but keeps the statement open.
   * FavouriteDocsByExtensionCallable takes ownership and reuses these bindings on every call().
   */
  @Override
  public final LiveData observeByExtensions(final String e1, final String e2,
      final String e3, final String e4, final String e5, final String e6) {
    final String _sql = "SELECT * FROM DocsItem WHERE isFavourite = 1 AND extension IN (?, ?, ?, ?, ?, ?) ORDER BY dateFavouriteSorting DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (e1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e1);
    }
    _argIndex = 2;
    if (e2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e2);
    }
    _argIndex = 3;
    if (e3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e3);
    }
    _argIndex = 4;
    if (e4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e4);
    }
    _argIndex = 5;
    if (e5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e5);
    }
    _argIndex = 6;
    if (e6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e6);
    }
    // Only the DocsItem table is watched, so changes to any other table never refresh this
    // LiveData.
    return database.getInvalidationTracker().createLiveData(new String[] {"DocsItem"}, new FavouriteDocsByExtensionCallable(this, _statement));
  }
}
