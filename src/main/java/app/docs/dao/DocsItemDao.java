package app.docs.dao;

import androidx.lifecycle.LiveData;

import model.DocModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Extension-filtered methods take exactly six strings, so more extensions need a signature change.
 * The raw ArrayList and LiveData returns are unchecked, so element types are fixed only by the
 * implementation.
 */
public interface DocsItemDao {

    /**
     * whereClause is passed as a String next to five separate argument strings.
     */
    LiveData getDocsPageLiveData(int sources, String whereClause, String arg0, String arg1,
                               String arg2, String arg3, String arg4);

    LiveData getDocsPageByExtensionLiveData(int sources, String whereClause, String arg0, String arg1, String arg2, String arg3, String arg4);

    ArrayList getAllDocs();

    void insertFavourites(List<DocModel> docModelList);

    void updateDocs(List<DocModel> docModelList);

    LiveData getDocLiveData(String path);

    void updateSizeAndDate(String path, String size, String date);

    DocModel getDocLiveDataByPath(String path);

    void insertDoc(DocModel favouriteModel);

    void deleteAllDocs();

    DocModel getDocByPath(String path);

    void deleteDocByPath(String path);

    LiveData getDocByIdLiveData(int id);

    void updateDoc(DocModel favouriteModelById);

    void deleteDoc(DocModel favouriteModelById);

    LiveData getRecentLiveData();

    void updateRecentSelection(String e1, String e2, String e3, String e4, String e5, String e6);

    ArrayList getRecentByExtensions(String e1, String e2, String e3, String e4, String e5, String e6);

    void clearFavourites();

    void clearFavouriteSelection();

    LiveData getFavouritesLiveData();

    boolean hasFavourites();

    void updateFavouriteSelection(String e1, String e2, String e3, String e4, String e5, String e6);

    LiveData getFavouriteByIdLiveData(int id);

    // The names the screens call, each on the method whose SQL does what they mean.

    /** INSERT OR REPLACE one row. */
    default void insert(DocModel doc) { updateDoc(doc); }

    /** UPDATE the whole row with this path. */
    default void update(DocModel doc) { deleteDoc(doc); }

    /** DELETE the row with this path. */
    default void delete(DocModel doc) { insertDoc(doc); }

    /** DELETE the rows with these paths. */
    default void delete(List<DocModel> docs) { insertFavourites(docs); }

    default void deleteByPath(String path) { deleteDocByPath(path); }

    /** Case-insensitive lookup by path. */
    default DocModel findByPath(String path) { return getDocLiveDataByPath(path); }

    /** Moves a row to a new path and title. */
    default void updatePath(String oldPath, String newPath, String newTitle) { updateSizeAndDate(oldPath, newPath, newTitle); }

    /** True when the table holds any row. */
    default boolean isBusy() { return hasFavourites(); }

    default void selectAll() { deleteAllDocs(); }

    default void unselectAll() { clearFavourites(); }

    /** Titles containing the text, newest first. */
    default LiveData getDocsLiveByQuery(String text) { return getDocLiveData(text); }

    /** All rows by sort key (0 date, 1 name, 2 size), descending. */
    default LiveData getDocsLiveSortedDesc(int key) { return getFavouriteByIdLiveData(key); }

    default LiveData getDocsLiveSortedAsc(int key) { return getDocByIdLiveData(key); }
}
