/*
 * Converts the rows of a bound Room statement into DocModel objects, querying the database owned
 * by a DocsSelectionDaoImpl. call() can run many times. Each run opens a new cursor, resolves
 * twelve column indexes by name, builds the list in cursor order and always closes the cursor in a
 * finally block. Because the result is typed Object, callers cast it to an ArrayList of DocModel.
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
 * Pairs one DAO with one statement for its whole lifetime; neither field can be reassigned.
 */
public final class RecentItemsCallable implements Callable {
    public final DocsSelectionDaoImpl dao;
    public final RoomSQLiteQuery statement;
    public RecentItemsCallable(DocsSelectionDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The only call to release() is here, so call() never sees a statement that release() has already touched.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final Object call()  {
        // No cursor copy is requested and no cancellation signal is given, so this live cursor is
        // what the loop reads.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // If any of these names is missing from the query result, the lookup throws, no list
            // is returned, and the cursor is still closed.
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
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String date;
                // The text columns are null-checked, so a NULL extension yields a DocModel whose
                // extension is null.
                String path = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String title = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String extension = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String size = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                long sizeSorting = cursor.getLong(columnIndexOrThrow5);
                if (cursor.isNull(columnIndexOrThrow6)) {
                    date = null;
                } else {
                    date = cursor.getString(columnIndexOrThrow6);
                }
                // Argument position decides which field gets each value. After date come
                // dateSorting, isFavourite, isRecent, dateRecentSorting, dateFavouriteSorting and
                // isSelected, in that order.
                arrayList.add(new DocModel(path, title, extension, size, sizeSorting, date, cursor.getLong(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8), cursor.getInt(columnIndexOrThrow9), cursor.getLong(columnIndexOrThrow10), cursor.getLong(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            // Runs on return and on any exception, so no cursor survives past one call().
            cursor.close();
        }
    }
}
