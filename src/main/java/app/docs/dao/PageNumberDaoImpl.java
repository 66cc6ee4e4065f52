/*
 * Reads and writes the page number stored for each file path in the PageNumberFile table through
 * Room. Writes reuse one compiled statement per operation from holders built in the constructor:
 * bind, run inside a transaction, then release. Reads build a fresh query each call, look only at
 * the first matching row, and fall back to 0 or null when nothing matches.
 */
package app.docs.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.CapturedItem;
import arr.documentreadertwo.data.database.DocsDatabase;

/**
 * DAO over PageNumberFile. In each write, __db.setTransactionSuccessful() is reached only if execution returns normally,
 * and __db.endTransaction() runs in every case.
 */
public final class PageNumberDaoImpl implements PageNumberDao {
  /**
   * Typed as RoomDatabase for its transaction and query helpers; it is the same DocsDatabase the
   * statement holders wrap.
   */
  public final RoomDatabase __db;

  /**
   * Binds a CapturedItem into the insert statement that insertPageNumber runs.
   */
  public final PageNumberFileInsertAdapter __insertAdapterOfCapturedItem;

  public final DeletePageNumberStatement __deletePageNumberStatement;

  public final UpdatePageFilePathStatement __updatePageFilePathStatement;

  public final UpdatePageNumberStatement __updatePageNumberStatement;

  /**
   * All four holders wrap the same database, so their writes join the transactions begun on __db.
   */
  public PageNumberDaoImpl(final DocsDatabase database) {
    this.__db = database;
    this.__insertAdapterOfCapturedItem = new PageNumberFileInsertAdapter(database);
    this.__deletePageNumberStatement = new DeletePageNumberStatement(database);
    this.__updatePageFilePathStatement = new UpdatePageFilePathStatement(database);
    this.__updatePageNumberStatement = new UpdatePageNumberStatement(database);
  }

  @Override
  public final void insertPageNumber(final CapturedItem capturedItem) {
    // Room's check that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Acquired inside the transaction, unlike the update and delete methods, which bind before
      // beginTransaction.
      final SupportSQLiteStatement _stmt = __insertAdapterOfCapturedItem.acquire();
      try {
        __insertAdapterOfCapturedItem.bind(_stmt, capturedItem);
        _stmt.executeInsert();
      } finally {
        // The insert statement goes back to the adapter in this inner finally even if binding or
        // executeInsert() throws.
        __insertAdapterOfCapturedItem.release(_stmt);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * pageNumber is bound to index 1 as the new page number and filePath to index 2. There is no null
   * branch here, unlike the two read queries.
   */
  @Override
  public final void updatePageNumber(final int pageNumber, final String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updatePageNumberStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pageNumber);
    _argIndex = 2;
    _stmt.bindString(_argIndex, filePath);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement goes back even when the update
      // throws.
      __updatePageNumberStatement.release(_stmt);
    }
  }

  @Override
  public final void updatePath(final String oldPath, final String newPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updatePageFilePathStatement.acquire();
    int _argIndex = 1;
    // The SQL sets filePath from index 1 and matches on index 2, so the new path is bound first;
    // swapped, rows at the new path would be renamed to the old one.
    _stmt.bindString(_argIndex, newPath);
    _argIndex = 2;
    _stmt.bindString(_argIndex, oldPath);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updatePageFilePathStatement.release(_stmt);
    }
  }

  @Override
  public final int getPageNumber(final String filePath) {
    // IN with one placeholder acts as equality; a null path binds NULL, which matches no row, so
    // the method then returns 0.
    final String _sql = "SELECT pageNumber FROM PageNumberFile WHERE filePath IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row counts: with several rows for one path the rest are ignored, and with
      // none the result is 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use, because this query is built fresh for each call.
      _statement.release();
    }
  }

  @Override
  public final CapturedItem findPageNumberFile(final String filePath) {
    final String _sql = "SELECT * FROM PageNumberFile WHERE filePath IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final CapturedItem _result;
      // Yields null, not an empty item, when no row has this path, so callers must check before
      // reading it.
      if (_cursor.moveToFirst()) {
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final int _tmpPageNumber;
        _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
        _result = new CapturedItem(_tmpFilePath,_tmpPageNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final void deletePageNumberFile(final String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deletePageNumberStatement.acquire();
    int _argIndex = 1;
    // Bound before the transaction begins; executeUpdateDelete() removes every row with this path,
    // which may be none.
    _stmt.bindString(_argIndex, filePath);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deletePageNumberStatement.release(_stmt);
    }
  }
}
