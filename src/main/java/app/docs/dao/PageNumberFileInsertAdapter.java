package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;
import entity.CapturedItem;

public final class PageNumberFileInsertAdapter extends g1.d_2 {
    /**
     * Binds filePath, then pageNumber, matching the column order in c(). Because of INSERT OR
     * REPLACE, a conflicting row is replaced instead of making the insert fail.
     */
    public final void e(k1.f_2 statement, Object item) {
        CapturedItem capturedItem = (CapturedItem) item;
        String filePath = capturedItem.filePath;
        if (filePath == null) {
            statement.I(1);
        } else {
            statement.i(1, filePath);
        }
        statement.q(2, capturedItem.pageNumber);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `PageNumberFile` (`filePath`,`pageNumber`) VALUES (?,?)";
    }

    public PageNumberFileInsertAdapter(DocsDatabase docsDatabase) {
        super(docsDatabase, 1);
    }

}
