package app.docs.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import arr.documentreadertwo.data.database.DocsDatabase;
import entity.CapturedItem;

public final class PageNumberFileInsertAdapter extends EntityInsertionAdapter {
    /**
     * Binds filePath, then pageNumber, matching the column order in c(). Because of INSERT OR
     * REPLACE, a conflicting row is replaced instead of making the insert fail.
     */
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

    public final String c() {
        return "INSERT OR REPLACE INTO `PageNumberFile` (`filePath`,`pageNumber`) VALUES (?,?)";
    }

    public PageNumberFileInsertAdapter(DocsDatabase docsDatabase) {
        super(docsDatabase);
    }

    @Override
    protected final String createQuery() {
        return c();
    }
}
