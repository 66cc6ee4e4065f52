package app.docs.dao;

import android.database.Cursor;

import model.DocModel;
import arr.documentreadertwo.data.database.DocsDatabase;

import java.util.ArrayList;

/**
 * DAO over favourite DocsItem rows (isFavourite = 1). Reads build DocModel lists and writes change
 * isSelected.
 */
public final class DocsItemDaoImpl2 implements DocsItemQuery {
  public final g1.o_2 database;

  /**
   * Field names don't match their types: this field holds a SelectFavouritesStatement, and
   * clearRecentStatement holds a ClearSelectionStatement. Go by the type.
   */
  public final SelectFavouritesStatement clearSelectionStatement;

  public final DeselectFavouritesByExtensionStatement deselectFavouritesByExtensionStatement;

  public final SelectFavouritesByExtensionStatement selectFavouritesByExtensionStatement;

  public final ClearSelectionStatement clearRecentStatement;

  public DocsItemDaoImpl2(final DocsDatabase database) {
    this.database = database;
    new FavouriteSortingStatement(database);
    this.clearRecentStatement = new ClearSelectionStatement(database);
    this.clearSelectionStatement = new SelectFavouritesStatement(database);
    this.selectFavouritesByExtensionStatement = new SelectFavouritesByExtensionStatement(database);
    this.deselectFavouritesByExtensionStatement = new DeselectFavouritesByExtensionStatement(database);
  }

  @Override
  public final g1.s_2 observeAll() {
    final String _sql = "SELECT * FROM DocsItem WHERE isFavourite = 1  ORDER BY dateFavouriteSorting DESC";
    final g1.q_2 _statement = g1.q_2.e(0, _sql);
    // The statement is handed to FavouriteDocsCallable, which releases it in finalize(), so it
    // must not be released here.
    return database.e.b(new String[] {"DocsItem"}, new FavouriteDocsCallable(this, _statement));
  }

  @Override
  public final ArrayList<DocModel> getAll() {
    final String _sql = "SELECT * FROM DocsItem WHERE isFavourite = 1  ORDER BY dateFavouriteSorting DESC";
    final g1.q_2 _statement = g1.q_2.e(0, _sql);
    database.b();
    final Cursor _cursor = w5.a_2.R(database, _statement);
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
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public final void resetState() {
    database.b();
    final k1.f_2 _stmt = clearSelectionStatement.a();
    database.c();
    try {
      _stmt.j();
      database.m();
    } finally {
      database.j();
      clearSelectionStatement.d(_stmt);
    }
  }

  /**
   * Despite the name, this sets isSelected = '1' on favourites whose extension equals one of
   * e1..e6.
   */
  @Override
  public final void setSelectedExtensions(final String e1, final String e2, final String e3, final String e4,
      final String e5, final String e6) {
    database.b();
    final k1.f_2 _stmt = selectFavouritesByExtensionStatement.a();
    int _argIndex = 1;
    // A null slot binds SQL NULL, and extension IN (..., NULL) is never true for it. For example,
    // e1 = "pdf" with five nulls touches only pdf favourites.
    if (e1 == null) {
      _stmt.I(_argIndex);
    } else {
      _stmt.i(_argIndex, e1);
    }
    _argIndex = 2;
    if (e2 == null) {
      _stmt.I(_argIndex);
    } else {
      _stmt.i(_argIndex, e2);
    }
    _argIndex = 3;
    if (e3 == null) {
      _stmt.I(_argIndex);
    } else {
      _stmt.i(_argIndex, e3);
    }
    _argIndex = 4;
    if (e4 == null) {
      _stmt.I(_argIndex);
    } else {
      _stmt.i(_argIndex, e4);
    }
    _argIndex = 5;
    if (e5 == null) {
      _stmt.I(_argIndex);
    } else {
      _stmt.i(_argIndex, e5);
    }
    _argIndex = 6;
    if (e6 == null) {
      _stmt.I(_argIndex);
    } else {
      _stmt.i(_argIndex, e6);
    }
    // All six values are bound before database.c(). The finally pairs database.j() with handing
    // the statement back to its owner.
    database.c();
    try {
      _stmt.j();
      database.m();
    } finally {
      database.j();
      selectFavouritesByExtensionStatement.d(_stmt);
    }
  }

  /**
   * Despite the name, this sets isSelected = '0' on favourites with one of the six extensions.
   * Null slots match nothing, as in updateExtensions.
   */
  @Override
  public final void clearSelectedExtensions(final String e1, final String e2, final String e3, final String e4,
      final String e5, final String e6) {
    database.b();
    final k1.f_2 _stmt = deselectFavouritesByExtensionStatement.a();
    int _argIndex = 1;
    if (e1 == null) {
      _stmt.I(_argIndex);
    } else {
      _stmt.i(_argIndex, e1);
    }
    _argIndex = 2;
    if (e2 == null) {
      _stmt.I(_argIndex);
    } else {
      _stmt.i(_argIndex, e2);
    }
    _argIndex = 3;
    if (e3 == null) {
      _stmt.I(_argIndex);
    } else {
      _stmt.i(_argIndex, e3);
    }
    _argIndex = 4;
    if (e4 == null) {
      _stmt.I(_argIndex);
    } else {
      _stmt.i(_argIndex, e4);
    }
    _argIndex = 5;
    if (e5 == null) {
      _stmt.I(_argIndex);
    } else {
      _stmt.i(_argIndex, e5);
    }
    _argIndex = 6;
    if (e6 == null) {
      _stmt.I(_argIndex);
    } else {
      _stmt.i(_argIndex, e6);
    }
    database.c();
    try {
      _stmt.j();
      database.m();
    } finally {
      database.j();
      deselectFavouritesByExtensionStatement.d(_stmt);
    }
  }

  /**
   * Executes the ClearSelectionStatement held in clearRecentStatement.
   */
  @Override
  public final void clearRecent() {
    database.b();
    final k1.f_2 _stmt = clearRecentStatement.a();
    database.c();
    try {
      _stmt.j();
      database.m();
    } finally {
      database.j();
      clearRecentStatement.d(_stmt);
    }
  }

  /**
   * Favourites with one of six extensions, newest first. In this package the first argument to
   * g1.q_2.e follows the placeholder count (0, 1 or 6), so change both together.
   */
  @Override
  public final ArrayList<DocModel> findByExtensions(final String e1, final String e2, final String e3,
      final String e4, final String e5, final String e6) {
    final String _sql = "SELECT * FROM DocsItem WHERE isFavourite = 1 AND extension IN (?, ?, ?, ?, ?, ?) ORDER BY dateFavouriteSorting DESC";
    final g1.q_2 _statement = g1.q_2.e(6, _sql);
    int _argIndex = 1;
    if (e1 == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, e1);
    }
    _argIndex = 2;
    if (e2 == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, e2);
    }
    _argIndex = 3;
    if (e3 == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, e3);
    }
    _argIndex = 4;
    if (e4 == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, e4);
    }
    _argIndex = 5;
    if (e5 == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, e5);
    }
    _argIndex = 6;
    if (e6 == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, e6);
    }
    // This row mapping repeats the one in getAll and in both callables. A column change must be
    // made in all four.
    database.b();
    final Cursor _cursor = w5.a_2.R(database, _statement);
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
      _cursor.close();
      _statement.l();
    }
  }

  /**
   * Binds the same way as findByExtensions but keeps the statement open.
   * FavouriteDocsByExtensionCallable takes ownership and reuses these bindings on every call().
   */
  @Override
  public final g1.s_2 observeByExtensions(final String e1, final String e2,
      final String e3, final String e4, final String e5, final String e6) {
    final String _sql = "SELECT * FROM DocsItem WHERE isFavourite = 1 AND extension IN (?, ?, ?, ?, ?, ?) ORDER BY dateFavouriteSorting DESC";
    final g1.q_2 _statement = g1.q_2.e(6, _sql);
    int _argIndex = 1;
    if (e1 == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, e1);
    }
    _argIndex = 2;
    if (e2 == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, e2);
    }
    _argIndex = 3;
    if (e3 == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, e3);
    }
    _argIndex = 4;
    if (e4 == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, e4);
    }
    _argIndex = 5;
    if (e5 == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, e5);
    }
    _argIndex = 6;
    if (e6 == null) {
      _statement.I(_argIndex);
    } else {
      _statement.i(_argIndex, e6);
    }
    return database.e.b(new String[] {"DocsItem"}, new FavouriteDocsByExtensionCallable(this, _statement));
  }
}
