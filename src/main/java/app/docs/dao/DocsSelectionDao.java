/*
 * Declares the reads and writes of DocsItem selection, with extension filters fixed at six
 * strings; the two default methods forward the view model's names to these queries.
 */
package app.docs.dao;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

public interface DocsSelectionDao {

    ArrayList getSelectedDocs();

    LiveData getSelectedLiveData();

    void resetSelection();

    void clearSelectedRecent();

    ArrayList getSelectedByExtensions(String e1, String e2, String e3, String e4, String e5, String e6);

    LiveData getSelectedByExtensionsLiveData(String e1, String e2, String e3, String e4, String e5, String e6);

    void selectRecentByExtensions(String e1, String e2, String e3, String e4, String e5, String e6);

    void deselectRecentByExtensions(String e1, String e2, String e3, String e4, String e5, String e6);

    /** The view model's names: the recent documents, newest first. */
    default ArrayList getAllDocs() { return getSelectedDocs(); }

    /**
     * Same forwarding as getAllDocs, but returns the observable form of the result.
     */
    default LiveData getAllDocsLiveData() { return getSelectedLiveData(); }
}
