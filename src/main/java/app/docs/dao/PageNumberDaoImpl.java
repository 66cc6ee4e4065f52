package app.docs.dao;

import android.database.Cursor;

import entity.CapturedItem;
import arr.documentreadertwo.data.database.DocsDatabase;

/**
 * DAO over PageNumberFile. In each write, __db.m() is reached only if execution returns normally,
 * and __db.j() runs in every case.
 */
public final class PageNumberDaoImpl implements PageNumberDao {
  public final g1.o_2 __db;

  public final PageNumberFileInsertAdapter __insertAdapterOfCapturedItem;

  public final DeletePageNumberStatement __deletePageNumberStatement;

  public final UpdatePageFilePathStatement __updatePageFilePathStatement;

  public final UpdatePageNumberStatement __updatePageNumberStatement;

  public PageNumberDaoImpl(final DocsDatabase database) {
    this.__db = database;
    this.__insertAdapterOfCapturedItem = new PageNumberFileInsertAdapter(database);
    this.__deletePageNumberStatement = new DeletePageNumberStatement(database);
    this.__updatePageFilePathStatement = new UpdatePageFilePathStatement(database);
    this.__updatePageNumberStatement = new UpdatePageNumberStatement(database);
  }

  @Override
  public final void insertPageNumber(final CapturedItem capturedItem) {
    __db.b();
    __db.c();
    try {
      final k1.f_2 _stmt = __insertAdapterOfCapturedItem.a();
      try {
        __insertAdapterOfCapturedItem.e(_stmt, capturedItem);
        _stmt.W();
      } finally {
        // The insert statement goes back to the adapter in this inner finally even if binding or
        // W() throws.
        __insertAdapterOfCapturedItem.d(_stmt);
      }
      __db.m();
    } finally {
      __db.j();
    }
  }

  /**
   * siope is bound to index 1 as the new page number and filePath to index 2. There is no null
   * branch here, unlike the two read queries.
   */
  @Override
  public final void updatePageNumber(final int siope, final String filePath) {
    __db.b();
    final k1.f_2 _stmt = __updatePageNumberStatement.a();
    int _argIndex = 1;
    _stmt.q(_argIndex, siope);
    _argIndex = 2;
    _stmt.i(_argIndex, filePath);
    __db.c();
    try {
      _stmt.j();
      __db.m();
    } finally {
      __db.j();
      __updatePageNumberStatement.d(_stmt);
    }
  }

  @Override
  public final void updatePath(final String oldPath, final String newPath) {
    __db.b();
    final k1.f_2 _stmt = __updatePageFilePathStatement.a();
    int _argIndex = 1;
    _stmt.i(_argIndex, newPath);
    _argIndex = 2;
    _stmt.i(_argIndex, oldPath);
    __db.c();
    try {
      _stmt.j();
      __db.m();
    } finally {
      __db.j();
      __updatePageFilePathStatement.d(_stmt);
    }
  }

  /**
   * Returns 0 when no row matches, so a missing row and a stored page 0 look the same. Only the
   * first matching row is read.
   */
  @Override
  public final int getPageNumber(final String filePath) {
    final String _sql = "SELECT pageNumber FROM PageNumberFile WHERE filePath IN (?)";
    final g1.q_2 _statement = g1.q_2.e(1, _sql);
    int _argIndex = 1;
    // A null path binds SQL NULL, which IN (?) never matches, so the result is 0.
    if (filePath == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, filePath);
    }
    __db.b();
    final Cursor _cursor = w5.a_2.R(__db, _statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  /**
   * Returns null when no row matches. Any extra matching rows are ignored.
   */
  @Override
  public final CapturedItem findPageNumberFile(final String filePath) {
    final String _sql = "SELECT * FROM PageNumberFile WHERE filePath IN (?)";
    final g1.q_2 _statement = g1.q_2.e(1, _sql);
    int _argIndex = 1;
    if (filePath == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, filePath);
    }
    __db.b();
    final Cursor _cursor = w5.a_2.R(__db, _statement);
    try {
      final int _cursorIndexOfFilePath = q7.b_2.w(_cursor, "filePath");
      final int _cursorIndexOfPageNumber = q7.b_2.w(_cursor, "pageNumber");
      final CapturedItem _result;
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
      _statement.l();
    }
  }

  @Override
  public final void deletePageNumberFile(final String filePath) {
    __db.b();
    final k1.f_2 _stmt = __deletePageNumberStatement.a();
    int _argIndex = 1;
    _stmt.i(_argIndex, filePath);
    __db.c();
    try {
      _stmt.j();
      __db.m();
    } finally {
      __db.j();
      __deletePageNumberStatement.d(_stmt);
    }
  }
}
