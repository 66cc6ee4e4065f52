/*
 * Runs a prepared Room query and collects the first column of each row as a string list, keeping
 * SQL NULL as null.
 */
package app.docs.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StringColumnCallable implements Callable<List<String>> {
  public final RoomSQLiteQuery __statement;

  public final DocsItemDaoImpl dao;

  public StringColumnCallable(final DocsItemDaoImpl dao, final RoomSQLiteQuery __statement) {
    this.dao = dao;
    this.__statement = __statement;
  }

  @Override
  public final List<String> call() {
    final Cursor _cursor = DBUtil.query(dao.database, __statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only column 0 is read, so the query must select the wanted column first; any other
        // columns are ignored.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // Released only at finalization, so call() can be repeated with the same query.
    __statement.release();
  }
}
