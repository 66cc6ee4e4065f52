/*
 * Declares document reads and writes, several of which take six strings in fixed positions,
 * alongside whole-set reads returned as a list or LiveData. The two default methods add no logic
 * and only forward to getAll and observeAll under other names.
 */
package app.docs.dao;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

public interface DocsItemQuery {

    void clearRecent();

    LiveData observeAll();

    ArrayList getAll();

    ArrayList findByExtensions(String ppt, String doc, String docx, String pot, String dot, String dotx);

    LiveData observeByExtensions(String ppt, String doc, String docx, String pot, String dot, String dotx);

    void setSelectedExtensions(String ppt, String doc, String docx, String pot, String dot, String dotx);

    void clearSelectedExtensions(String ppt, String doc, String docx, String pot, String dot, String dotx);

    void resetState();

    /** The view model's names: the bookmarked documents, newest first. */
    default ArrayList getRecentDocs() { return getAll(); }

    /**
     * Alias for observeAll, in the same way that getRecentDocs forwards to getAll.
     */
    default LiveData getRecentDocsLiveData() { return observeAll(); }
}
