package app.docs.dao;

import android.database.Cursor;
import g1.q_2;

import model.DocModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Builds one DocModel per row of the statement's result. The statement is held for this object's
 * whole life, so call() may run repeatedly.
 */
public final class FavouriteItemRowsCallable implements Callable {
    public final DocsItemDaoImpl database;
    public final q_2 statement;
    public FavouriteItemRowsCallable(DocsItemDaoImpl docsItemDao_Impl, q_2 statement) {
        database = docsItemDao_Impl;
        this.statement = statement;
    }

    /**
     * l() runs only from finalize, not from call(), so repeated call() runs share the statement.
     */
    @Override
    public final void finalize() {
        statement.l();
    }

    @Override
    public final Object call()  {
        Cursor cursor = w5.a_2.R(database.database, statement);
        try {
            int columnIndexOrThrow = q7.b_2.w(cursor, "path");
            int columnIndexOrThrow2 = q7.b_2.w(cursor, "title");
            int columnIndexOrThrow3 = q7.b_2.w(cursor, "extension");
            int columnIndexOrThrow4 = q7.b_2.w(cursor, "size");
            int columnIndexOrThrow5 = q7.b_2.w(cursor, "sizeSorting");
            int columnIndexOrThrow6 = q7.b_2.w(cursor, "date");
            int columnIndexOrThrow7 = q7.b_2.w(cursor, "dateSorting");
            int columnIndexOrThrow8 = q7.b_2.w(cursor, "isFavourite");
            int columnIndexOrThrow9 = q7.b_2.w(cursor, "isRecent");
            int columnIndexOrThrow10 = q7.b_2.w(cursor, "dateRecentSorting");
            int columnIndexOrThrow11 = q7.b_2.w(cursor, "dateFavouriteSorting");
            int columnIndexOrThrow12 = q7.b_2.w(cursor, "isSelected");
            // Sized from the row count. With no rows the result is an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String date;
                String path = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String title = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String extension = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String size = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                // Numeric columns are read with no isNull check, so a NULL there does not become
                // null.
                long sizeSorting = cursor.getLong(columnIndexOrThrow5);
                if (cursor.isNull(columnIndexOrThrow6)) {
                    date = null;
                } else {
                    date = cursor.getString(columnIndexOrThrow6);
                }
                // Arguments are positional. Reordering DocModel's parameters would silently swap
                // same-typed values, such as the longs dateSorting and dateRecentSorting.
                arrayList.add(new DocModel(path, title, extension, size, sizeSorting, date, cursor.getLong(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8), cursor.getInt(columnIndexOrThrow9), cursor.getLong(columnIndexOrThrow10), cursor.getLong(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
