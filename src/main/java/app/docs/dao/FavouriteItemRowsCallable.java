/*
 * Maps the rows returned by a bound Room statement into DocModel objects, using the database
 * reference of a DocsItemDaoImpl. Every call() reads the same statement through a new cursor,
 * builds an ArrayList in cursor order and closes the cursor on the way out, even when an exception
 * is thrown. The statement stays bound between runs, so repeated calls see the same arguments. All
 * twelve columns are looked up by name and must exist in the result.
 */
package app.docs.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import model.DocModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The raw Callable type makes call() return Object. Callers get an ArrayList of DocModel and must
 * cast it themselves.
 */
public final class FavouriteItemRowsCallable implements Callable {
    public final DocsItemDaoImpl dao;
    public final RoomSQLiteQuery statement;
    public FavouriteItemRowsCallable(DocsItemDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * release() runs only from finalize, not from call(), so repeated call() runs share the statement.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final Object call()  {
        // A new cursor is opened on every run, so results reflect the database at the moment of
        // the call.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "sizeSorting");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "dateSorting");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "isRecent");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "dateRecentSorting");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "dateFavouriteSorting");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // The list is presized to the row count. With zero rows the loop never runs and an
            // empty list is returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String date;
                String path = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String title = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String extension = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String size = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                // Numeric columns are read with getLong or getInt directly, without the isNull
                // check used for the text columns.
                long sizeSorting = cursor.getLong(columnIndexOrThrow5);
                if (cursor.isNull(columnIndexOrThrow6)) {
                    date = null;
                } else {
                    date = cursor.getString(columnIndexOrThrow6);
                }
                // Rows are appended in cursor order, so three rows give a three-element list in
                // the order the query returned them.
                arrayList.add(new DocModel(path, title, extension, size, sizeSorting, date, cursor.getLong(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8), cursor.getInt(columnIndexOrThrow9), cursor.getLong(columnIndexOrThrow10), cursor.getLong(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
