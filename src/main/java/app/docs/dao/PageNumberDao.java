/*
 * Declares storage of one page number per file path: lookups, updates and deletes are keyed by
 * that path, and CapturedItem is the record that is inserted or found.
 */
package app.docs.dao;

import entity.CapturedItem;

public interface PageNumberDao {

    int getPageNumber(String filePath);

    void deletePageNumberFile(String filePath);

    void updatePageNumber(int pageNumber, String filePath);

    void updatePath(String oldFilePath, String newFilePath);

    CapturedItem findPageNumberFile(String filePath);

    void insertPageNumber(CapturedItem capturedItem);

}
