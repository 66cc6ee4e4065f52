package app.docs.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import arr.documentreadertwo.data.database.DocsDatabase;
import entity.CapturedItem;

public final class PageNumberFileInsertAdapter extends EntityInsertionAdapter {
    /**
     * Binds filePath, then pageNumber, matching the column order in createQuery(). Because of INSERT OR
     * REPLACE, a conflicting row is replaced instead of making the insert fail.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        CapturedItem capturedItem = (CapturedItem) item;
        String filePath = capturedItem.filePath;
        if (filePath == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, filePath);
        }
        statement.bindLong(2, capturedItem.pageNumber);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `PageNumberFile` (`filePath`,`pageNumber`) VALUES (?,?)";
    }

    public PageNumberFileInsertAdapter(DocsDatabase docsDatabase) {
        super(docsDatabase);
    }

}
